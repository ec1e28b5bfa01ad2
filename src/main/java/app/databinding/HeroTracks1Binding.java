/*
 * Holds typed references to the views of the home_hero_tracks1 layout, set once by the
 * constructor. It also offers static factories that inflate or bind that layout and return the
 * binding the data binding library picks for its layout id. Subclasses implement setViewModel, and
 * getViewModel returns whatever a subclass stored in mViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VM;

public abstract class HeroTracks1Binding extends ViewDataBinding {
    @NonNull
    public final AIMCheckBox ckBoxLike;

    @NonNull
    public final AIMImageButton imgBtOptions;

    @NonNull
    public final AIMImageView imgVwArt;

    @NonNull
    public final ImageView imgVwHeroBackground;

    @NonNull
    public final AIMAspectRatioFrameLayout lytHeader;

    @NonNull
    public final LinearLayout lytHeroDetailsWrapper;

    @NonNull
    public final AimTextView txtVwPlaybackType;

    @NonNull
    public final AimTextView txtVwSubTitle;

    @NonNull
    public final AimTextView txtVwTitle;

    /**
     * Null until a subclass's setViewModel stores a Tracks1VM; getViewModel reads it.
     */
    protected Tracks1VM mViewModel;

    protected HeroTracks1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            AIMCheckBox ckBoxLike, AIMImageButton imgBtOptions, AIMImageView imgVwArt,
            ImageView imgVwHeroBackground, AIMAspectRatioFrameLayout lytHeader,
            LinearLayout lytHeroDetailsWrapper, AimTextView txtVwPlaybackType,
            AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
        // Only the views are kept here; the component, root and local field count go to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ckBoxLike = ckBoxLike;
        this.imgBtOptions = imgBtOptions;
        this.imgVwArt = imgVwArt;
        this.imgVwHeroBackground = imgVwHeroBackground;
        this.lytHeader = lytHeader;
        this.lytHeroDetailsWrapper = lytHeroDetailsWrapper;
        this.txtVwPlaybackType = txtVwPlaybackType;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    public abstract void setViewModel(@Nullable Tracks1VM viewModel);

    @Nullable
    public Tracks1VM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HeroTracks1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot true the view is added to root,
        // otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeroTracks1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, the same as passing null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeroTracks1Binding bind(@NonNull View view) {
        // Binds a view that is already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeroTracks1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, and the fixed layout id passed in ties the result to
        // the HeroTracks1Binding type.
        return ViewDataBinding.<HeroTracks1Binding>inflateInternal(inflater, LayoutIds.home_hero_tracks1, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HeroTracks1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HeroTracks1Binding>inflateInternal(inflater, LayoutIds.home_hero_tracks1, null, false, component);
    }

    @Deprecated
    @NonNull
    public static HeroTracks1Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from home_hero_tracks1.
        return (HeroTracks1Binding)bind(component, view, LayoutIds.home_hero_tracks1);
    }
}
