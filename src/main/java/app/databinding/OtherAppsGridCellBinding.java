/*
 * Binds the other_apps_grid_cell layout to an OtherAppVM and exposes its imgVwArt and txtVwTitle
 * views. Each inflate or bind factory ends in ViewDataBinding with that layout id and casts the
 * result to this class. It supplies DataBindingUtil.getDefaultComponent() when no component is
 * given. No LifecycleOwner is held, and viewModel is the only data field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.otherapps.OtherAppVM;

@SuppressWarnings("unchecked")
public abstract class OtherAppsGridCellBinding extends ViewDataBinding {
    /**
     * root lends layout params, and attachToRoot decides whether the inflated cell is also added
     * to root.
     */
    @NonNull
    public static OtherAppsGridCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OtherAppsGridCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (OtherAppsGridCellBinding) ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.other_apps_grid_cell, root, attachToRoot, component);
    }

    @NonNull
    public static OtherAppsGridCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false, so the cell comes back with no parent and no parent layout
     * params.
     */
    @Deprecated
    @NonNull
    public static OtherAppsGridCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (OtherAppsGridCellBinding) ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.other_apps_grid_cell, null, false, component);
    }

    @Nullable
    public static OtherAppsGridCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds the binding around an existing view rather than inflating one, and callers must
     * handle a null result.
     */
    @Deprecated
    @Nullable
    public static OtherAppsGridCellBinding bind(@NonNull View view, @Nullable Object component) {
        return (OtherAppsGridCellBinding) ViewDataBinding.bind(component, view, app.resources.LayoutIds.other_apps_grid_cell);
    }

    /**
     * Stores the two view arguments once, after the super call, in final fields.
     */
    protected OtherAppsGridCellBinding(Object _bindingComponent, View _root, int _localFieldCount, AIMImageView imgVwArt, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.txtVwTitle = txtVwTitle;
    }

    public abstract void setViewModel(@Nullable OtherAppVM viewModel);

    @Nullable
    public OtherAppVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public final AIMImageView imgVwArt;
    @NonNull
    public final AimTextView txtVwTitle;
    /**
     * Never written in this class, so getViewModel returns null until a subclass or code in this
     * package sets it.
     */
    protected OtherAppVM viewModel;


}
