/*
 * Typed holder for fragment_default_station_selection that exposes its background frame, progress
 * layout, StationsRecyclerView and progress bar. Besides the DefaultStationSelectionFragmentVM, it
 * keeps a LifecycleOwner in lso. Both values are stored by abstract setters that a subclass
 * implements and are read back through plain getters that add no checks. The inflate and bind
 * overloads resolve the layout through LayoutIds; when no component is given, they fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.templateapp.viewmodel.fragment.defaultstationselection.DefaultStationSelectionFragmentVM;

public abstract class FragmentDefaultStationSelectionBinding extends ViewDataBinding {
    // region Properties

    public final android.widget.FrameLayout lytBackground;
    public final android.widget.RelativeLayout lytProgress;
    public final com.renvolia.templateapp.view.view.StationsRecyclerView recViewStations;
    public final android.widget.ProgressBar splashProgress;
    /**
     * Kept next to the view model. getLso returns it unchanged, so it is null until a setLso
     * implementation stores it.
     */
    protected androidx.lifecycle.LifecycleOwner lso;
    protected DefaultStationSelectionFragmentVM viewModel;

    // endregion

    // region Constructors

    protected FragmentDefaultStationSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout lytBackground, android.widget.RelativeLayout lytProgress, com.renvolia.templateapp.view.view.StationsRecyclerView rec_view_stations, android.widget.ProgressBar splash_progress) {
        // The four views arrive already resolved from the layout, and each snake_case parameter is
        // copied into its camelCase final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.lytBackground = lytBackground;
        this.lytProgress = lytProgress;
        this.recViewStations = rec_view_stations;
        this.splashProgress = splash_progress;
    }

    //endregion

    // region Getter/Setter

    public abstract void setLso(androidx.lifecycle.LifecycleOwner lso);

    public androidx.lifecycle.LifecycleOwner getLso() {
        return lso;
    }

    public abstract void setViewModel(DefaultStationSelectionFragmentVM ViewModel);

    public DefaultStationSelectionFragmentVM getViewModel() {
        return viewModel;
    }

    //endregion

    // region Inflaters

    public static FragmentDefaultStationSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDefaultStationSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout into root, attaches it only when attachToRoot is
        // true, and returns the binding, which is cast to this type.
        return (FragmentDefaultStationSelectionBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_default_station_selection, root, attachToRoot, component);
    }

    public static FragmentDefaultStationSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDefaultStationSelectionBinding inflate(LayoutInflater inflater, Object component) {
        // A null root with attachToRoot false leaves the view unattached and without parent layout
        // params. The caller adds getRoot() to a container itself.
        return (FragmentDefaultStationSelectionBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_default_station_selection, null, false, component);
    }

    //endregion

    // region Binders

    public static FragmentDefaultStationSelectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDefaultStationSelectionBinding bind(View view, Object component) {
        // Works only for a view inflated from fragment_default_station_selection, since the cast
        // depends on that layout.
        return (FragmentDefaultStationSelectionBinding)bind(component, view, LayoutIds.fragment_default_station_selection);
    }

    //endregion
}
