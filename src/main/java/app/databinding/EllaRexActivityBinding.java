/*
 * Declares the binding for the activity_station_change layout, which exposes one station image
 * view and an EllaRexActivityVM input. Callers get an instance from inflate, which builds the
 * layout, or from bind on an already inflated root. Overloads without a component forward to the
 * deprecated ones with the default component, and the implementing class applies the model in
 * setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.viewmodel.activity.ellarex.EllaRexActivityVM;

/**
 * Abstract binding for the activity_station_change layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class EllaRexActivityBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view that the subclass maps for the layout.
     */
    @NonNull
    public final AIMImageView imgVwStation;

    /**
     * Stores the model last passed to setViewModel; getViewModel returns it, and it is null until
     * set.
     */
    @Bindable
    protected EllaRexActivityVM mViewModel;

    protected EllaRexActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AIMImageView imgVwStation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwStation = imgVwStation;
    }

    public abstract void setViewModel(@Nullable EllaRexActivityVM viewModel);

    @Nullable
    public EllaRexActivityVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static EllaRexActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EllaRexActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_station_change into root and, when attachToRoot is
        // true, adds the result to it.
        return ViewDataBinding.<EllaRexActivityBinding>inflateInternal(inflater, LayoutIds.activity_station_change, root, attachToRoot, component);
    }

    @NonNull
    public static EllaRexActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EllaRexActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is not yet part of any
        // hierarchy.
        return ViewDataBinding.<EllaRexActivityBinding>inflateInternal(inflater, LayoutIds.activity_station_change, null, false, component);
    }

    /**
     * The view must be the root of a activity_station_change layout.
     */
    public static EllaRexActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EllaRexActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the view as an activity_station_change root and casts the result to this type.
        return (EllaRexActivityBinding) bind(component, view, LayoutIds.activity_station_change);
    }
}
