/*
 * Typed holder for the drawer_station_view layout. It exposes the lock icon and the station image,
 * and carries a StationSwitcherItemVM that a subclass binds through setViewModel. Callers get an
 * instance from the inflate overloads, which pass LayoutIds.drawer_station_view to
 * ViewDataBinding.inflateInternal, or from bind for a view that is already inflated. The overloads
 * without a component hand DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.templateapp.viewmodel.adapter.drawer.stationswitcher.StationSwitcherItemVM;

public abstract class DrawerStationViewBinding extends ViewDataBinding {
    public final com.renvolia.framework.mvvvm.view.AIMImageView imgVwLockIcon;
    public final ImageView imgVwStation;
    /**
     * getViewModel returns this field unchanged, so it reads null until something assigns it.
     */
    protected StationSwitcherItemVM viewModel;

    protected DrawerStationViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.renvolia.framework.mvvvm.view.AIMImageView imgVwLockIcon
        , ImageView imgVwStation
    ) {
        // _localFieldCount tells the base class how many observable slots to reserve. The two
        // views arrive already resolved and stay fixed in final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwLockIcon = imgVwLockIcon;
        this.imgVwStation = imgVwStation;
    }

    //getters
    public StationSwitcherItemVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(StationSwitcherItemVM ViewModel);

    public static DrawerStationViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DrawerStationViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates drawer_station_view into root and attaches it only when attachToRoot is true.
        // The cast holds as long as that layout id maps to this binding type.
        return (DrawerStationViewBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.drawer_station_view, root, attachToRoot, component);
    }

    public static DrawerStationViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DrawerStationViewBinding inflate(LayoutInflater inflater, Object component) {
        // A null root with attachToRoot false leaves the view detached and without a parent's
        // layout params, so the caller must add getRoot() to a parent itself.
        return (DrawerStationViewBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.drawer_station_view, null, false, component);
    }

    public static DrawerStationViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DrawerStationViewBinding bind(View view, Object component) {
        // The view must have been inflated from drawer_station_view; otherwise the result cannot
        // be this binding type.
        return (DrawerStationViewBinding)bind(component, view, LayoutIds.drawer_station_view);
    }
}
