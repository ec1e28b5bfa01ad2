/*
 * Declares the views and variables of the two-hero layout, which is a frame holding a ViewPager2,
 * along with static ways to obtain the binding. Callers either inflate the layout or bind an
 * existing root view. Both routes go through ViewDataBinding with the home_two_hero_layout id and
 * return the subclass. That subclass implements the two abstract setters, while the getters read
 * the protected fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;
import app.resources.LayoutIds;
import com.renvolia.templateapp.viewmodel.view.HomeHeroVM;

/**
 * Abstract binding for the home_two_hero_layout layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class HomeTwoHeroLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout lytHero;

    @NonNull
    public final ViewPager2 pgrHero;

    /**
     * Returned by getLso; the abstract setLso is the public way to change it.
     */
    @Bindable
    protected LifecycleOwner lso;

    @Bindable
    protected HomeHeroVM viewModel;

    /**
     * The views arrive already found by the subclass. _localFieldCount is how many observable
     * slots that subclass tracks.
     */
    protected HomeTwoHeroLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout lytHero,
            ViewPager2 pgrHero) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytHero = lytHero;
        this.pgrHero = pgrHero;
    }

    public abstract void setLso(@Nullable LifecycleOwner lso);

    public abstract void setViewModel(@Nullable HomeHeroVM viewModel);

    @Nullable
    public LifecycleOwner getLso() {
        return lso;
    }

    @Nullable
    public HomeHeroVM getViewModel() {
        return viewModel;
    }

    /**
     * Passes the default binding component; the four-argument form does the work.
     */
    @NonNull
    public static HomeTwoHeroLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeTwoHeroLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeTwoHeroLayoutBinding>inflateInternal(inflater, LayoutIds.home_two_hero_layout, root, attachToRoot, component);
    }

    @NonNull
    public static HomeTwoHeroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeTwoHeroLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and is not attached, so the caller must add the
        // root to a container itself.
        return ViewDataBinding.<HomeTwoHeroLayoutBinding>inflateInternal(inflater, LayoutIds.home_two_hero_layout, null, false, component);
    }

    /**
     * The view must be the root of a home_two_hero_layout layout.
     */
    public static HomeTwoHeroLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeTwoHeroLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding for the given layout id. The cast relies on the view
        // really being that layout's root.
        return (HomeTwoHeroLayoutBinding) bind(component, view, LayoutIds.home_two_hero_layout);
    }
}
