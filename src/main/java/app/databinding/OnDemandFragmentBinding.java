/*
 * Binds the fragment_on_demand layout to an OnDemandFragmentVM and a LifecycleOwner. It exposes
 * fourteen of that layout's views, from the app bar, toolbar and search view to the title,
 * subtitle, description and episode text views. Every static factory reaches ViewDataBinding with
 * that layout id: inflate overloads go through inflateInternal, bind overloads go through
 * ViewDataBinding.bind, and overloads that lack a component pass
 * DataBindingUtil.getDefaultComponent(). The result is cast to this class, so the layout id and
 * this type must stay paired. The protected constructor is the only place where the view fields
 * are set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMSearchView;
import com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.fragment.ondemand.OnDemandFragmentVM;

@SuppressWarnings("unchecked")
public abstract class OnDemandFragmentBinding extends ViewDataBinding {
    /**
     * This shortcut uses the default component. With attachToRoot true the inflated view is added
     * to root; otherwise root only supplies layout params.
     */
    @NonNull
    public static OnDemandFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OnDemandFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (OnDemandFragmentBinding) ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.fragment_on_demand, root, attachToRoot, component);
    }

    @NonNull
    public static OnDemandFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * null and false are fixed here, so the view comes back unattached.
     */
    @Deprecated
    @NonNull
    public static OnDemandFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (OnDemandFragmentBinding) ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.fragment_on_demand, null, false, component);
    }

    @Nullable
    public static OnDemandFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static OnDemandFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (OnDemandFragmentBinding) ViewDataBinding.bind(component, view, app.resources.LayoutIds.fragment_on_demand);
    }

    /**
     * Fourteen view arguments arrive in a fixed order and are copied one-for-one into final fields
     * of the same names. Reordering the parameters without matching every caller would mix up
     * views of the same type, such as the four AimTextView ones.
     */
    protected OnDemandFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AIMImageView imgVwArt, ImageView imgVwHeroBackground, ImageView imgVwOverlay, AppBarLayout lytAppBar, CoordinatorLayout lytBackground, RelativeLayout lytFragBackground, AIMAspectRatioFrameLayout lytHeader, AIMSwipeToRefreshLayout sTROnDemand, AIMSearchView searchView, Toolbar toolbar, AimTextView txtVwDescription, AimTextView txtVwEpisodes, AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwHeroBackground = imgVwHeroBackground;
        this.imgVwOverlay = imgVwOverlay;
        this.lytAppBar = lytAppBar;
        this.lytBackground = lytBackground;
        this.lytFragBackground = lytFragBackground;
        this.lytHeader = lytHeader;
        this.sTROnDemand = sTROnDemand;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.txtVwDescription = txtVwDescription;
        this.txtVwEpisodes = txtVwEpisodes;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    public abstract void setLso(@Nullable LifecycleOwner lso);

    @Nullable
    public LifecycleOwner getLso() {
        return lso;
    }

    public abstract void setViewModel(@Nullable OnDemandFragmentVM viewModel);

    @Nullable
    public OnDemandFragmentVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public final AIMImageView imgVwArt;
    @NonNull
    public final ImageView imgVwHeroBackground;
    @NonNull
    public final ImageView imgVwOverlay;
    @NonNull
    public final AppBarLayout lytAppBar;
    @NonNull
    public final CoordinatorLayout lytBackground;
    @NonNull
    public final RelativeLayout lytFragBackground;
    @NonNull
    public final AIMAspectRatioFrameLayout lytHeader;
    @NonNull
    public final AIMSwipeToRefreshLayout sTROnDemand;
    @NonNull
    public final AIMSearchView searchView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AimTextView txtVwDescription;
    @NonNull
    public final AimTextView txtVwEpisodes;
    @NonNull
    public final AimTextView txtVwSubTitle;
    @NonNull
    public final AimTextView txtVwTitle;
    /**
     * lso and viewModel are only read in this class, so they stay null until a subclass or other
     * code in this package assigns them.
     */
    protected LifecycleOwner lso;


    protected OnDemandFragmentVM viewModel;


}
