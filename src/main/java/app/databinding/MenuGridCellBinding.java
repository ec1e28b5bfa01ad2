/*
 * Binds the menu_grid_cell layout to a MenuItemViewModel and exposes three of its views:
 * imgVwIcon, lytWrapper and navTextView. Every inflate and bind factory funnels into
 * ViewDataBinding with that one layout id and casts the outcome to this type. When the caller
 * gives no component, the factory uses DataBindingUtil.getDefaultComponent(). No LifecycleOwner is
 * held; viewModel is the only data field of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.menu2.MenuItemViewModel;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

@SuppressWarnings("unchecked")
public abstract class MenuGridCellBinding extends ViewDataBinding {
    @NonNull
    public static MenuGridCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root and attachToRoot behave as in LayoutInflater.inflate, and component is handed to
     * inflateInternal as given, including null.
     */
    @Deprecated
    @NonNull
    public static MenuGridCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MenuGridCellBinding) ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.menu_grid_cell, root, attachToRoot, component);
    }

    @NonNull
    public static MenuGridCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null root and no attach, the cell view is returned detached and without parent layout
     * params.
     */
    @Deprecated
    @NonNull
    public static MenuGridCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MenuGridCellBinding) ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.menu_grid_cell, null, false, component);
    }

    @Nullable
    public static MenuGridCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static MenuGridCellBinding bind(@NonNull View view, @Nullable Object component) {
        return (MenuGridCellBinding) ViewDataBinding.bind(component, view, app.resources.LayoutIds.menu_grid_cell);
    }

    /**
     * Stores the three view arguments in final fields after passing the component, root and local
     * field count to ViewDataBinding.
     */
    protected MenuGridCellBinding(Object _bindingComponent, View _root, int _localFieldCount, AIMImageView imgVwIcon, FrameLayout lytWrapper, AimTextView navTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwIcon = imgVwIcon;
        this.lytWrapper = lytWrapper;
        this.navTextView = navTextView;
    }

    public abstract void setViewModel(@Nullable MenuItemViewModel viewModel);

    @Nullable
    public MenuItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public final AIMImageView imgVwIcon;
    @NonNull
    public final FrameLayout lytWrapper;
    @NonNull
    public final AimTextView navTextView;
    /**
     * No code here assigns viewModel, so getViewModel returns null until a subclass or code in
     * this package stores one.
     */
    protected MenuItemViewModel viewModel;


}
