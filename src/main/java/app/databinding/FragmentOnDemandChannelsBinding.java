/*
 * Typed holder for fragment_on_demand_channels that names no child views, only the root. It
 * carries an OnDemandChannelsFragmentVM and a LifecycleOwner kept in lso. Storing and rebinding
 * are left to a subclass through the abstract setters, while the getters simply return the fields.
 * Inflation and binding go through ViewDataBinding with LayoutIds.fragment_on_demand_channels, and
 * the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentVM;

public abstract class FragmentOnDemandChannelsBinding extends ViewDataBinding {
    // region Properties

    protected androidx.lifecycle.LifecycleOwner lso;
    /**
     * getViewModel returns this field as is, so it is null until assigned.
     */
    protected OnDemandChannelsFragmentVM viewModel;

    // endregion

    // region Constructors

    protected FragmentOnDemandChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // There are no view fields to fill, so the base class only records the component, the root
        // and the number of observable slots.
        super(_bindingComponent, _root, _localFieldCount);
    }

    //endregion

    // region Getter/Setter

    public abstract void setLso(androidx.lifecycle.LifecycleOwner lso);

    public androidx.lifecycle.LifecycleOwner getLso() {
        return lso;
    }

    public abstract void setViewModel(OnDemandChannelsFragmentVM ViewModel);

    public OnDemandChannelsFragmentVM getViewModel() {
        return viewModel;
    }

    //endregion

    // region Inflaters

    public static FragmentOnDemandChannelsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnDemandChannelsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The root is attached to the given parent only when attachToRoot is true. The returned
        // binding is cast to this type, which fits only this layout id.
        return (FragmentOnDemandChannelsBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_on_demand_channels, root, attachToRoot, component);
    }

    public static FragmentOnDemandChannelsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnDemandChannelsBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the inflated view gets no parent layout params and stays detached until
        // the caller adds getRoot().
        return (FragmentOnDemandChannelsBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_on_demand_channels, null, false, component);
    }

    //endregion

    // region Binders

    public static FragmentOnDemandChannelsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnDemandChannelsBinding bind(View view, Object component) {
        // The view must have been inflated from fragment_on_demand_channels for the cast to this
        // type to hold.
        return (FragmentOnDemandChannelsBinding)bind(component, view, LayoutIds.fragment_on_demand_channels);
    }

    //endregion
}
