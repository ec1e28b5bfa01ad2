/*
 * Binds the layout LayoutIds.fragment_on_demand_downloads to an IxriRiaFragmentVM view model and
 * to a LifecycleOwner stored in mLso, and exposes no child views. Subclass setters fill both
 * protected fields, and the getters return them, null before any set. Every factory method
 * resolves to that same layout id, either inflating a new tree or wrapping an existing one through
 * bind. The short overloads add the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.LayoutIds;

import com.renvolia.templateapp.viewmodel.fragment.ondemand.ixriria.IxriRiaFragmentVM;

public abstract class FragmentIxriRiaBinding extends ViewDataBinding {
    /**
     * Whatever LifecycleOwner a subclass's setLso stores here; getLso hands it back unchanged.
     */
    protected LifecycleOwner mLso;
    protected IxriRiaFragmentVM mViewModel;

    protected FragmentIxriRiaBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setLso(LifecycleOwner lso);
    public LifecycleOwner getLso() {
        return mLso;
    }

    public abstract void setViewModel(IxriRiaFragmentVM viewModel);
    public IxriRiaFragmentVM getViewModel() {
        return mViewModel;
    }

    public static FragmentIxriRiaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentIxriRiaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view passed in must come from the fragment_on_demand_downloads layout, because the
     * two-argument bind looks up the binding by that id and casts the result.
     */
    public static FragmentIxriRiaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentIxriRiaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentIxriRiaBinding>inflateInternal(inflater, LayoutIds.fragment_on_demand_downloads, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentIxriRiaBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentIxriRiaBinding>inflateInternal(inflater, LayoutIds.fragment_on_demand_downloads, null, false, component);
    }
    @Deprecated
    public static FragmentIxriRiaBinding bind(View view, Object component) {
        return (FragmentIxriRiaBinding)bind(component, view, LayoutIds.fragment_on_demand_downloads);
    }
}
