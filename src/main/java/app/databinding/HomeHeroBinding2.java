/*
 * Binds the home_hero_layout to a HomeHeroVM and a LifecycleOwner, and exposes four of that
 * layout's views as final fields. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with home_hero_layout. They pass either
 * the caller's component or DataBindingUtil.getDefaultComponent(), then cast the result to this
 * type. The protected constructor hands the component, root and local field count to
 * ViewDataBinding before it stores the view references it receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.view.HomeHeroVM;

@SuppressWarnings("unchecked")
public abstract class HomeHeroBinding2 extends ViewDataBinding {
    /**
     * This shortcut supplies the default component; root and attachToRoot are passed through
     * unchanged to the overload that inflates.
     */
    @NonNull
    public static HomeHeroBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeHeroBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeHeroBinding2) ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.home_hero_layout, root, attachToRoot, component);
    }

    @NonNull
    public static HomeHeroBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeHeroBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomeHeroBinding2) ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.home_hero_layout, null, false, component);
    }

    @Nullable
    public static HomeHeroBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static HomeHeroBinding2 bind(@NonNull View view, @Nullable Object component) {
        return (HomeHeroBinding2) ViewDataBinding.bind(component, view, app.resources.LayoutIds.home_hero_layout);
    }

    protected HomeHeroBinding2(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout lytDescriptionWrapper, LinearLayout lytHero, ViewPager2 pgrHero, AimTextView txtVwDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytDescriptionWrapper = lytDescriptionWrapper;
        this.lytHero = lytHero;
        this.pgrHero = pgrHero;
        this.txtVwDescription = txtVwDescription;
    }

    public abstract void setLso(@Nullable LifecycleOwner lso);

    @Nullable
    public LifecycleOwner getLso() {
        return lso;
    }

    public abstract void setViewModel(@Nullable HomeHeroVM viewModel);

    @Nullable
    public HomeHeroVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public final FrameLayout lytDescriptionWrapper;
    @NonNull
    public final LinearLayout lytHero;
    @NonNull
    public final ViewPager2 pgrHero;
    @NonNull
    public final AimTextView txtVwDescription;
    /**
     * lso and viewModel are never assigned here, so getLso and getViewModel return null until a
     * subclass or code in this package writes them.
     */
    protected LifecycleOwner lso;


    protected HomeHeroVM viewModel;


}
