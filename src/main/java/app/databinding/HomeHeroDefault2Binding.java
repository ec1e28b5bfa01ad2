/*
 * Holds the views of the home_hero_default2 layout and a bindable Default2VM slot, which
 * getViewModel exposes. setViewModel is left to the subclass that ViewDataBinding creates. Callers
 * obtain an instance from inflate, which inflates the layout by its id and can place it in a
 * parent, or from bind, which wraps a view already inflated from it.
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
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.view.view.HomeHeroOptionsHorizontal;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.default2.Default2VM;

/**
 * Abstract binding for the home_hero_default2 layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class HomeHeroDefault2Binding extends ViewDataBinding {

    @NonNull
    public final AIMImageView imgVwHeroBackground;

    @NonNull
    public final AIMImageView imgVwOverlay;

    @NonNull
    public final AIMAspectRatioFrameLayout lytHeader;

    @NonNull
    public final HomeHeroOptionsHorizontal lytOptionButtons;

    /**
     * Bindable, so a BR id is generated for it; stays null until the subclass's setViewModel runs.
     */
    @Bindable
    protected Default2VM viewModel;

    /**
     * The local field count goes to ViewDataBinding to size its observation slots; the four views
     * are stored as passed.
     */
    protected HomeHeroDefault2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            AIMImageView imgVwHeroBackground,
            AIMImageView imgVwOverlay,
            AIMAspectRatioFrameLayout lytHeader,
            HomeHeroOptionsHorizontal lytOptionButtons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwHeroBackground = imgVwHeroBackground;
        this.imgVwOverlay = imgVwOverlay;
        this.lytHeader = lytHeader;
        this.lytOptionButtons = lytOptionButtons;
    }

    public abstract void setViewModel(@Nullable Default2VM viewModel);

    @Nullable
    public Default2VM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static HomeHeroDefault2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; with attachToRoot true, the inflated root is added to
        // the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeHeroDefault2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When a parent is given, it still supplies layout parameters even if attachToRoot is
        // false.
        return ViewDataBinding.<HomeHeroDefault2Binding>inflateInternal(inflater, LayoutIds.home_hero_default2, root, attachToRoot, component);
    }

    @NonNull
    public static HomeHeroDefault2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeHeroDefault2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached and with no parent, so the caller must add the root to a view tree.
        return ViewDataBinding.<HomeHeroDefault2Binding>inflateInternal(inflater, LayoutIds.home_hero_default2, null, false, component);
    }

    /**
     * The view must be the root of a home_hero_default2 layout.
     */
    public static HomeHeroDefault2Binding bind(@NonNull View view) {
        // Defaults the component, which is null unless the app installed one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeHeroDefault2Binding bind(@NonNull View view, @Nullable Object component) {
        return (HomeHeroDefault2Binding) bind(component, view, LayoutIds.home_hero_default2);
    }
}
