/*
 * Provides a typed handle over the view tree of home_drawer_layout_content. Callers obtain it from
 * one of the static inflate or bind factories, each of which hands the layout id to the
 * ViewDataBinding base and casts the result. The base then passes the eleven views with ids into
 * the constructor, which stores them in public final fields. The two bound variables sit in
 * protected fields behind plain getters, and their setters are left abstract for a subclass to
 * implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.view.view.DrawerRecyclerView;
import com.renvolia.templateapp.viewmodel.view.DrawerVM;

/**
 * Binds home_drawer_layout_content with two variables: lso, of type LifecycleOwner, and a DrawerVM view
 * model. Both getters return null until the matching abstract setter on a subclass stores a value.
 */
public abstract class DrawerLayoutContentBinding extends ViewDataBinding {

    protected LifecycleOwner lso;
    protected DrawerVM viewModel;

    public final AIMImageView backButton;
    public final AIMImageView imgVwAlarm;
    public final ImageView imgVwMenuLogo;
    public final AIMImageView imgVwSettings;
    public final FrameLayout lytDrawerHeader;
    public final ConstraintLayout lytDrawerWrapper;
    /**
     * Unlike the other fields this is a proxy, not a view: the stubbed layout is only inflated on
     * demand, so its real view or binding is reached through the proxy and may not exist yet.
     */
    public final ViewStubProxy lytStationSwitcherWrapper;
    public final DrawerRecyclerView recyclerDrawer;
    public final FrameLayout vwDrawerDividerFooter;
    public final View vwDrawerDividerHeader;
    public final View vwDrawerFadeOverlay;

    protected DrawerLayoutContentBinding(Object component, View view, int localFieldCount, AIMImageView backButton,
            AIMImageView imgVwAlarm, ImageView imgVwMenuLogo, AIMImageView imgVwSettings, FrameLayout lytDrawerHeader,
            ConstraintLayout lytDrawerWrapper, ViewStubProxy lytStationSwitcherWrapper,
            DrawerRecyclerView recyclerDrawer, FrameLayout vwDrawerDividerFooter, View vwDrawerDividerHeader,
            View vwDrawerFadeOverlay) {
        // The base keeps the component and root view and sizes its observer slots from
        // localFieldCount; Java requires this call before the view fields are assigned.
        super(component, view, localFieldCount);
        this.backButton = backButton;
        this.imgVwAlarm = imgVwAlarm;
        this.imgVwMenuLogo = imgVwMenuLogo;
        this.imgVwSettings = imgVwSettings;
        this.lytDrawerHeader = lytDrawerHeader;
        this.lytDrawerWrapper = lytDrawerWrapper;
        this.lytStationSwitcherWrapper = lytStationSwitcherWrapper;
        this.recyclerDrawer = recyclerDrawer;
        this.vwDrawerDividerFooter = vwDrawerDividerFooter;
        this.vwDrawerDividerHeader = vwDrawerDividerHeader;
        this.vwDrawerFadeOverlay = vwDrawerFadeOverlay;
    }

    public LifecycleOwner getLso() {
        return this.lso;
    }

    public DrawerVM getViewModel() {
        return this.viewModel;
    }

    public abstract void setLso(LifecycleOwner lso);

    public abstract void setViewModel(DrawerVM viewModel);

    public static DrawerLayoutContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Takes the process-wide default DataBindingComponent, which stays null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DrawerLayoutContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding created for it. The cast
        // throws ClassCastException if that layout id yields a different binding class.
        return (DrawerLayoutContentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_drawer_layout_content, root, attachToRoot, component);
    }

    public static DrawerLayoutContentBinding inflate(LayoutInflater inflater) {
        // Goes through the overload below with no parent, so the inflated tree is returned
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DrawerLayoutContentBinding inflate(LayoutInflater inflater, Object component) {
        // With a null root and attachToRoot false, the root view gets no layout params from a
        // parent, and the caller must add it to a hierarchy.
        return (DrawerLayoutContentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_drawer_layout_content, null, false, component);
    }

    public static DrawerLayoutContentBinding bind(View view) {
        // Use this instead of inflate when the views already exist, for example a root inflated
        // elsewhere from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DrawerLayoutContentBinding bind(View view, Object component) {
        // Wraps the existing tree under this layout id instead of inflating, and casts the
        // returned binding to this type.
        return (DrawerLayoutContentBinding) ViewDataBinding.bind(component, view, LayoutIds.home_drawer_layout_content);
    }
}
