/*
 * Gives typed access to the fragment_areas layout: three view references fixed at construction,
 * plus a lifecycle owner and an areas view model held in protected fields that concrete subclasses
 * fill through the abstract setters. Callers get an instance from inflate, which builds the view
 * tree, or from bind, which wraps a tree that already exists. Every overload without a component
 * argument delegates with DataBindingUtil's default component, and each result is cast to this
 * type.
 */
package app.databinding;

import android.view.View;

public abstract class AreasFragmentBinding extends androidx.databinding.ViewDataBinding {

    protected androidx.lifecycle.LifecycleOwner mLso;
    protected com.renvolia.templateapp.viewmodel.fragment.areas.AreasFragmentVM viewModel;
    public final android.view.View listDivider;
    public final com.renvolia.templateapp.view.view.AreasRecyclerView recViewAreas;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwDescription;

    @SuppressWarnings("deprecation")
    protected AreasFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View listDivider
        , com.renvolia.templateapp.view.view.AreasRecyclerView recViewAreas
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwDescription
    ) {
        // The base class receives localFieldCount, the number of observable slots a concrete
        // subclass uses; the view fields below are final, so a binding never swaps its views after
        // construction.
        super(bindingComponent, root, localFieldCount);
        this.listDivider = listDivider;
        this.recViewAreas = recViewAreas;
        this.txtVwDescription = txtVwDescription;
    }
    public abstract void setLso(androidx.lifecycle.LifecycleOwner Lso);

    /**
     * Returns whatever a subclass last stored in mLso, or null until one does.
     */
    public androidx.lifecycle.LifecycleOwner getLso() {
        return mLso;
    }
    public abstract void setViewModel(com.renvolia.templateapp.viewmodel.fragment.areas.AreasFragmentVM ViewModel);

    public com.renvolia.templateapp.viewmodel.fragment.areas.AreasFragmentVM getViewModel() {
        return viewModel;
    }

    public static AreasFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AreasFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Root and attachToRoot pass through unchanged, so with attachToRoot false the container
        // only supplies layout parameters and the caller adds the view itself.
        return (AreasFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.fragment_areas, root, attachToRoot, bindingComponent);
    }
    public static AreasFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AreasFragmentBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (AreasFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.fragment_areas, null, false, bindingComponent);
    }
    public static AreasFragmentBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AreasFragmentBinding bind(View view, Object bindingComponent) {
        return (AreasFragmentBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, app.resources.LayoutIds.fragment_areas);
    }
}
