/*
 * Declares the views of the now-playing hero: the like box, the options and more-info buttons, the
 * art, the area row with its dot and name, and the now-playing text. It also declares the view
 * model variable and static factories. The subclass finds the views and passes them to the
 * constructor in its parameter order. The factories inflate home_two_hero_now_playing or bind an
 * existing root of it through ViewDataBinding, using the default component unless the deprecated
 * overloads are given one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying.HomeTwoNowPlayingVM;

/**
 * Abstract binding for the home_two_hero_now_playing layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class HomeTwoNowPlayingBaseBinding extends ViewDataBinding {

    @NonNull
    public final AIMCheckBox ckBoxLike;

    @NonNull
    public final AIMImageButton imgBtOptions;

    @NonNull
    public final ImageButton imgBtnMoreInfo;

    @NonNull
    public final ImageView imgVwArt;

    @NonNull
    public final LinearLayout lytArea;

    @NonNull
    public final FrameLayout lytAreaDot;

    @NonNull
    public final AimTextView txtVwAreaName;

    @NonNull
    public final AimTextView txtVwNowPlaying;

    /**
     * Returned by getViewModel; the abstract setViewModel is the public way to change it.
     */
    @Bindable
    protected HomeTwoNowPlayingVM mViewModel;

    /**
     * Arguments are matched by position. Several views share a type, such as the two AimTextView
     * fields, so swapping them would still compile but bind the wrong view.
     */
    protected HomeTwoNowPlayingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AIMCheckBox ckBoxLike,
            AIMImageButton imgBtOptions,
            ImageButton imgBtnMoreInfo,
            ImageView imgVwArt,
            LinearLayout lytArea,
            FrameLayout lytAreaDot,
            AimTextView txtVwAreaName,
            AimTextView txtVwNowPlaying) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ckBoxLike = ckBoxLike;
        this.imgBtOptions = imgBtOptions;
        this.imgBtnMoreInfo = imgBtnMoreInfo;
        this.imgVwArt = imgVwArt;
        this.lytArea = lytArea;
        this.lytAreaDot = lytAreaDot;
        this.txtVwAreaName = txtVwAreaName;
        this.txtVwNowPlaying = txtVwNowPlaying;
    }

    public abstract void setViewModel(@Nullable HomeTwoNowPlayingVM viewModel);

    @Nullable
    public HomeTwoNowPlayingVM getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the four-argument form with the default component.
     */
    @NonNull
    public static HomeTwoNowPlayingBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeTwoNowPlayingBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root, following the usual
        // LayoutInflater rule.
        return ViewDataBinding.<HomeTwoNowPlayingBaseBinding>inflateInternal(inflater, LayoutIds.home_two_hero_now_playing, root, attachToRoot, component);
    }

    @NonNull
    public static HomeTwoNowPlayingBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeTwoNowPlayingBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the caller places the root view.
        return ViewDataBinding.<HomeTwoNowPlayingBaseBinding>inflateInternal(inflater, LayoutIds.home_two_hero_now_playing, null, false, component);
    }

    /**
     * The view must be the root of a home_two_hero_now_playing layout.
     */
    public static HomeTwoNowPlayingBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeTwoNowPlayingBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view inflated from this layout. The cast assumes the
        // view's layout matches.
        return (HomeTwoNowPlayingBaseBinding) bind(component, view, LayoutIds.home_two_hero_now_playing);
    }
}
