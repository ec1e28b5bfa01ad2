/*
 * Gives typed access to the three views of the home_two_hero_video layout and a bindable
 * HomeTwoVideoVM slot. Callers get an instance from an inflate overload, which inflates that
 * layout, or from bind, which wraps a root already inflated from it. Both routes go through
 * ViewDataBinding, which creates the concrete subclass. The constructor fills the view fields, and
 * the subclass's setViewModel stores into viewModel, which getViewModel reads back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video.HomeTwoVideoVM;

/**
 * Abstract binding for the home_two_hero_video layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class HeroVideoBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageButton btnVideoLink;

    @NonNull
    public final ImageView imgVwArt;

    @NonNull
    public final AimTextView txtVwNowPlaying;

    /**
     * Annotated with Bindable so a BR id exists for it; it is null until a subclass setter runs,
     * and getViewModel returns null then.
     */
    @Bindable
    protected HomeTwoVideoVM viewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sizes the slots the subclass can use
     * to observe fields or LiveData.
     */
    protected HeroVideoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton btnVideoLink,
            ImageView imgVwArt,
            AimTextView txtVwNowPlaying) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVideoLink = btnVideoLink;
        this.imgVwArt = imgVwArt;
        this.txtVwNowPlaying = txtVwNowPlaying;
    }

    public abstract void setViewModel(@Nullable HomeTwoVideoVM viewModel);

    @Nullable
    public HomeTwoVideoVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static HeroVideoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil, which is null unless the
        // app installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeroVideoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HeroVideoBindingBase>inflateInternal(inflater, LayoutIds.home_two_hero_video, root, attachToRoot, component);
    }

    @NonNull
    public static HeroVideoBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeroVideoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root is attached nowhere; the caller adds getRoot()
        // to a container itself.
        return ViewDataBinding.<HeroVideoBindingBase>inflateInternal(inflater, LayoutIds.home_two_hero_video, null, false, component);
    }

    /**
     * The view must be the root of a home_two_hero_video layout.
     */
    public static HeroVideoBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeroVideoBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (HeroVideoBindingBase) bind(component, view, LayoutIds.home_two_hero_video);
    }
}
