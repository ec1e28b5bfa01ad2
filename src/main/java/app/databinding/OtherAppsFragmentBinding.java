/*
 * Base binding for the other-apps fragment layout; it exposes no view references of its own, only
 * a lifecycle owner and a view model variable. Every static factory resolves to bind or
 * inflateInternal with the fragment_other_apps layout id, using the default binding component
 * unless one is passed in. The subclass implements the two setters, and the getters read the
 * protected fields back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.templateapp.viewmodel.fragment.otherapps.OtherAppsFragmentVM;

public abstract class OtherAppsFragmentBinding extends ViewDataBinding {
    protected androidx.lifecycle.LifecycleOwner lso;
    protected OtherAppsFragmentVM viewModel;

    protected OtherAppsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // No view fields to assign, so construction only forwards the component, the root and the
        // count of observed local fields to the superclass.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static OtherAppsFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtherAppsFragmentBinding bind(View view, Object component) {
        return (OtherAppsFragmentBinding) bind(component, view, LayoutIds.fragment_other_apps);
    }

    public static OtherAppsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OtherAppsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtherAppsFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the returned root is detached and gets no layout parameters from
        // a parent.
        return (OtherAppsFragmentBinding) inflateInternal(inflater, LayoutIds.fragment_other_apps, null, false, component);
    }

    @Deprecated
    public static OtherAppsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (OtherAppsFragmentBinding) inflateInternal(inflater, LayoutIds.fragment_other_apps, root, attachToRoot, component);
    }

    public abstract void setLso(androidx.lifecycle.LifecycleOwner lso);

    public androidx.lifecycle.LifecycleOwner getLso() {
        // Null until a lifecycle owner is assigned to the protected field.
        return lso;
    }

    public abstract void setViewModel(OtherAppsFragmentVM viewModel);

    public OtherAppsFragmentVM getViewModel() {
        // Null until a view model is assigned to the protected field.
        return viewModel;
    }
}
