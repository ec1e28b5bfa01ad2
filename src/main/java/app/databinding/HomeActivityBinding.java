/*
 * Exposes the views of the activity_home layout, one of them an included binding, plus two
 * bindable slots: a LifecycleOwner called lso and a HomeActivityVM. Instances come from inflate,
 * which inflates activity_home, or from bind, which attaches to an existing root. In both cases
 * ViewDataBinding creates the concrete subclass. Subclasses implement both setters and must store
 * into mLso and mViewModel, because the getters read those fields back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.resources.LayoutIds;
import com.google.android.material.navigation.NavigationView;
import com.renvolia.framework.mvvvm.view.AIMAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar;
import com.renvolia.framework.mvvvm.view.AIMSearchView;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.view.view.HomeDrawerLayout;
import com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM;

/**
 * Abstract binding for the activity_home layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class HomeActivityBinding extends ViewDataBinding {

    @NonNull
    public final AIMAppBarLayout appBarLayout;

    @NonNull
    public final HomeDrawerLayout drawerLayout;

    @NonNull
    public final AIMExpandablePlayBar expPlayBar;

    @NonNull
    public final ImageView imgVwToolbarLogo;

    @NonNull
    public final FrameLayout lytContent;

    @NonNull
    public final AIMSearchView searchView;

    @NonNull
    public final NavigationView sideNavView;

    @NonNull
    public final AIMToolbar toolbar;

    /**
     * Unlike the other fields, its type is a binding class for an included layout rather than a
     * view.
     */
    @NonNull
    public final ToolbarCommonActionsBinding toolbarActions;

    /**
     * Bindable, so data binding generates a BR property id for it; null until setLso runs.
     */
    @Bindable
    protected LifecycleOwner mLso;

    @Bindable
    protected HomeActivityVM mViewModel;

    /**
     * The nine view arguments are stored as given; ViewDataBinding itself receives only the
     * component, the root and the local field count.
     */
    protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AIMAppBarLayout appBarLayout,
            HomeDrawerLayout drawerLayout,
            AIMExpandablePlayBar expPlayBar,
            ImageView imgVwToolbarLogo,
            FrameLayout lytContent,
            AIMSearchView searchView,
            NavigationView sideNavView,
            AIMToolbar toolbar,
            ToolbarCommonActionsBinding toolbarActions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.drawerLayout = drawerLayout;
        this.expPlayBar = expPlayBar;
        this.imgVwToolbarLogo = imgVwToolbarLogo;
        this.lytContent = lytContent;
        this.searchView = searchView;
        this.sideNavView = sideNavView;
        this.toolbar = toolbar;
        this.toolbarActions = toolbarActions;
    }

    public abstract void setLso(@Nullable LifecycleOwner lso);

    public abstract void setViewModel(@Nullable HomeActivityVM viewModel);

    @Nullable
    public LifecycleOwner getLso() {
        return mLso;
    }

    @Nullable
    public HomeActivityVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; passing attachToRoot true adds the inflated root
        // to the given parent during inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, LayoutIds.activity_home, root, attachToRoot, component);
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root stays detached
        // until the caller adds it.
        return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, LayoutIds.activity_home, null, false, component);
    }

    /**
     * The view must be the root of a activity_home layout.
     */
    public static HomeActivityBinding bind(@NonNull View view) {
        // Uses the default component, which may be null if the app never set one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this root by the activity_home layout id and narrows it to this
        // type.
        return (HomeActivityBinding) bind(component, view, LayoutIds.activity_home);
    }
}
