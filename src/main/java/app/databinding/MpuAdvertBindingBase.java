/*
 * Abstract base binding for the on_demand_item_advert layout: it holds no view fields, only the
 * bindable ODListItemVM, and offers the static inflate and bind factories. The factories all pass
 * the on_demand_item_advert layout id to ViewDataBinding, and the overloads without a component
 * use DataBindingUtil's default component. The subclass implements setViewModel and whatever
 * binding the layout needs.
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
import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;

/**
 * Abstract binding for the on_demand_item_advert layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class MpuAdvertBindingBase extends ViewDataBinding {

    @Bindable
    protected ODListItemVM viewModel;

    /**
     * With no views to keep, the constructor only passes the component, root and number of
     * observed slots to ViewDataBinding.
     */
    protected MpuAdvertBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ODListItemVM viewModel);

    @Nullable
    public ODListItemVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static MpuAdvertBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MpuAdvertBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates on_demand_item_advert into the optional parent and returns its
        // binding cast to this type.
        return ViewDataBinding.<MpuAdvertBindingBase>inflateInternal(inflater, LayoutIds.on_demand_item_advert, root, attachToRoot, component);
    }

    @NonNull
    public static MpuAdvertBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MpuAdvertBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root view.
        return ViewDataBinding.<MpuAdvertBindingBase>inflateInternal(inflater, LayoutIds.on_demand_item_advert, null, false, component);
    }

    /**
     * The view must be the root of a on_demand_item_advert layout.
     */
    public static MpuAdvertBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MpuAdvertBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view as on_demand_item_advert; the cast expects
        // that binding to be an MpuAdvertBindingBase.
        return (MpuAdvertBindingBase) bind(component, view, LayoutIds.on_demand_item_advert);
    }
}
