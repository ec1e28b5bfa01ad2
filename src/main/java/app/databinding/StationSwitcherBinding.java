/*
 * Declares the binding type for the station_switcher layout: a wrapper LinearLayout, a
 * StationSwitcherRecyclerView and a text view. A single StationSwitcherVM is the bindable input,
 * stored by the concrete subclass's setViewModel and read back through getViewModel. The static
 * methods inflate station_switcher or bind an existing view from it through the data binding
 * runtime. The runtime returns the concrete binding for the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.view.StationSwitcherRecyclerView;
import com.renvolia.templateapp.viewmodel.view.StationSwitcherVM;

/**
 * Abstract binding for the station_switcher layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class StationSwitcherBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout lytStationSwitcherWrapper;

    @NonNull
    public final StationSwitcherRecyclerView recyclerStationSwitcher;

    @NonNull
    public final AimTextView txtVwStationSwitcher;

    /**
     * Null until the subclass's setViewModel stores a value.
     */
    @Bindable
    protected StationSwitcherVM mViewModel;

    /**
     * The three views go into final fields; _localFieldCount is the number of observed fields the
     * subclass keeps.
     */
    protected StationSwitcherBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout lytStationSwitcherWrapper,
            StationSwitcherRecyclerView recyclerStationSwitcher,
            AimTextView txtVwStationSwitcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytStationSwitcherWrapper = lytStationSwitcherWrapper;
        this.recyclerStationSwitcher = recyclerStationSwitcher;
        this.txtVwStationSwitcher = txtVwStationSwitcher;
    }

    public abstract void setViewModel(@Nullable StationSwitcherVM viewModel);

    @Nullable
    public StationSwitcherVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static StationSwitcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StationSwitcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates station_switcher under root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<StationSwitcherBinding>inflateInternal(inflater, LayoutIds.station_switcher, root, attachToRoot, component);
    }

    @NonNull
    public static StationSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StationSwitcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation with no parent: the caller adds the root view itself.
        return ViewDataBinding.<StationSwitcherBinding>inflateInternal(inflater, LayoutIds.station_switcher, null, false, component);
    }

    /**
     * The view must be the root of a station_switcher layout.
     */
    public static StationSwitcherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StationSwitcherBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from station_switcher, whose layout id selects
        // the binding.
        return (StationSwitcherBinding) bind(component, view, LayoutIds.station_switcher);
    }
}
