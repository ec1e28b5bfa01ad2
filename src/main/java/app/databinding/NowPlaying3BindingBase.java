/*
 * Gives typed access to the views of the home_hero_now_playing3 layout and to its single bindable
 * variable, a NowPlaying3VM. Instances come from the static inflate methods, which inflate that
 * layout id, or from bind, which wraps a view already inflated from it. Both paths go through
 * ViewDataBinding's helpers, and each overload without a component fills in DataBindingUtil's
 * default one before delegating. Nothing in this class assigns mViewModel, so getViewModel returns
 * null until the implementing subclass stores a model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM;

/**
 * Abstract binding for the home_hero_now_playing3 layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class NowPlaying3BindingBase extends ViewDataBinding {

    /**
     * Like every view field here, this is final and typed to the exact widget class, so callers
     * need no cast or findViewById.
     */
    @NonNull
    public final AIMCheckBox ckBoxLike;

    @NonNull
    public final AIMImageButton imgBtOptions;

    @NonNull
    public final AIMImageView imgVwAreaDot;

    @NonNull
    public final ImageView imgVwArtShow;

    @NonNull
    public final ImageView imgVwArtTrack;

    @NonNull
    public final AIMImageView imgVwEqualizerDefault;

    @NonNull
    public final AIMImageView imgVwEqualizerNowPlaying;

    @NonNull
    public final AIMImageView imgVwEqualizerShow;

    @NonNull
    public final ImageView imgVwHeroBackground;

    @NonNull
    public final ImageView imgVwOverlay;

    /**
     * The layout has three parallel play areas (Default, NowPlaying, Show), each with an
     * AIMPlayButton, a matching ...BG image, a lytPlayButton... frame and an equalizer image.
     */
    @NonNull
    public final AIMPlayButton imgVwPlayDefault;

    @NonNull
    public final AIMImageView imgVwPlayDefaultBG;

    @NonNull
    public final AIMPlayButton imgVwPlayNowPlaying;

    @NonNull
    public final AIMImageView imgVwPlayNowPlayingBG;

    @NonNull
    public final AIMPlayButton imgVwPlayShow;

    @NonNull
    public final AIMImageView imgVwPlayShowBG;

    @NonNull
    public final LinearLayout lytArea;

    @NonNull
    public final AIMAspectRatioFrameLayout lytArtShow;

    @NonNull
    public final AIMAspectRatioFrameLayout lytArtTrack;

    @NonNull
    public final LinearLayout lytFooter;

    @NonNull
    public final AIMAspectRatioFrameLayout lytHeader;

    @NonNull
    public final LinearLayout lytNowPlayingTrack;

    @NonNull
    public final LinearLayout lytNowPlayingTrackText;

    @NonNull
    public final LinearLayout lytOnAir;

    @NonNull
    public final FrameLayout lytPlayButtonDefault;

    @NonNull
    public final FrameLayout lytPlayButtonNowPlaying;

    @NonNull
    public final FrameLayout lytPlayButtonShow;

    @NonNull
    public final LinearLayout lytShow;

    @NonNull
    public final LinearLayout lytShowText;

    /**
     * The only progress panel in the layout, grouped by name with the Show area.
     */
    @NonNull
    public final AIMHorizontalProgressPanel progPanelShow;

    @NonNull
    public final AimTextView txtVwAreaName;

    @NonNull
    public final AimTextView txtVwOnAir;

    @NonNull
    public final AimTextView txtVwOnAirTime;

    @NonNull
    public final AimTextView txtVwShowSubTitle;

    @NonNull
    public final AimTextView txtVwShowTitle;

    @NonNull
    public final AimTextView txtVwSubTitle;

    @NonNull
    public final AimTextView txtVwTitle;

    /**
     * Protected so the implementing subclass can store the model from setViewModel; this class
     * only reads it.
     */
    @Bindable
    protected NowPlaying3VM mViewModel;

    /**
     * The three leading arguments go to ViewDataBinding unchanged, and the remaining views must
     * arrive in exactly this order because each is stored by position into the field of the same
     * name.
     */
    protected NowPlaying3BindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AIMCheckBox ckBoxLike,
            AIMImageButton imgBtOptions,
            AIMImageView imgVwAreaDot,
            ImageView imgVwArtShow,
            ImageView imgVwArtTrack,
            AIMImageView imgVwEqualizerDefault,
            AIMImageView imgVwEqualizerNowPlaying,
            AIMImageView imgVwEqualizerShow,
            ImageView imgVwHeroBackground,
            ImageView imgVwOverlay,
            AIMPlayButton imgVwPlayDefault,
            AIMImageView imgVwPlayDefaultBG,
            AIMPlayButton imgVwPlayNowPlaying,
            AIMImageView imgVwPlayNowPlayingBG,
            AIMPlayButton imgVwPlayShow,
            AIMImageView imgVwPlayShowBG,
            LinearLayout lytArea,
            AIMAspectRatioFrameLayout lytArtShow,
            AIMAspectRatioFrameLayout lytArtTrack,
            LinearLayout lytFooter,
            AIMAspectRatioFrameLayout lytHeader,
            LinearLayout lytNowPlayingTrack,
            LinearLayout lytNowPlayingTrackText,
            LinearLayout lytOnAir,
            FrameLayout lytPlayButtonDefault,
            FrameLayout lytPlayButtonNowPlaying,
            FrameLayout lytPlayButtonShow,
            LinearLayout lytShow,
            LinearLayout lytShowText,
            AIMHorizontalProgressPanel progPanelShow,
            AimTextView txtVwAreaName,
            AimTextView txtVwOnAir,
            AimTextView txtVwOnAirTime,
            AimTextView txtVwShowSubTitle,
            AimTextView txtVwShowTitle,
            AimTextView txtVwSubTitle,
            AimTextView txtVwTitle) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.ckBoxLike = ckBoxLike;
        this.imgBtOptions = imgBtOptions;
        this.imgVwAreaDot = imgVwAreaDot;
        this.imgVwArtShow = imgVwArtShow;
        this.imgVwArtTrack = imgVwArtTrack;
        this.imgVwEqualizerDefault = imgVwEqualizerDefault;
        this.imgVwEqualizerNowPlaying = imgVwEqualizerNowPlaying;
        this.imgVwEqualizerShow = imgVwEqualizerShow;
        this.imgVwHeroBackground = imgVwHeroBackground;
        this.imgVwOverlay = imgVwOverlay;
        this.imgVwPlayDefault = imgVwPlayDefault;
        this.imgVwPlayDefaultBG = imgVwPlayDefaultBG;
        this.imgVwPlayNowPlaying = imgVwPlayNowPlaying;
        this.imgVwPlayNowPlayingBG = imgVwPlayNowPlayingBG;
        this.imgVwPlayShow = imgVwPlayShow;
        this.imgVwPlayShowBG = imgVwPlayShowBG;
        this.lytArea = lytArea;
        this.lytArtShow = lytArtShow;
        this.lytArtTrack = lytArtTrack;
        this.lytFooter = lytFooter;
        this.lytHeader = lytHeader;
        this.lytNowPlayingTrack = lytNowPlayingTrack;
        this.lytNowPlayingTrackText = lytNowPlayingTrackText;
        this.lytOnAir = lytOnAir;
        this.lytPlayButtonDefault = lytPlayButtonDefault;
        this.lytPlayButtonNowPlaying = lytPlayButtonNowPlaying;
        this.lytPlayButtonShow = lytPlayButtonShow;
        this.lytShow = lytShow;
        this.lytShowText = lytShowText;
        this.progPanelShow = progPanelShow;
        this.txtVwAreaName = txtVwAreaName;
        this.txtVwOnAir = txtVwOnAir;
        this.txtVwOnAirTime = txtVwOnAirTime;
        this.txtVwShowSubTitle = txtVwShowSubTitle;
        this.txtVwShowTitle = txtVwShowTitle;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    /**
     * Abstract, so the implementing class decides which dirty bits a new model sets and when it
     * rebinds; a null model is allowed.
     */
    public abstract void setViewModel(@Nullable NowPlaying3VM viewModel);

    @Nullable
    public NowPlaying3VM getViewModel() {
        // Can be null, because this class never writes mViewModel.
        return mViewModel;
    }

    @NonNull
    public static NowPlaying3BindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Substitutes DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NowPlaying3BindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates LayoutIds.home_hero_now_playing3 under root, attaching only when attachToRoot
        // is true, and returns the binding ViewDataBinding creates for it.
        return ViewDataBinding.<NowPlaying3BindingBase>inflateInternal(inflater, LayoutIds.home_hero_now_playing3, root, attachToRoot, component);
    }

    @NonNull
    public static NowPlaying3BindingBase inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form: it delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NowPlaying3BindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and a false attachToRoot inflate the view standalone, so the caller must add
        // binding.getRoot() to a hierarchy.
        return ViewDataBinding.<NowPlaying3BindingBase>inflateInternal(inflater, LayoutIds.home_hero_now_playing3, null, false, component);
    }

    /**
     * The view must be the root of a home_hero_now_playing3 layout.
     */
    public static NowPlaying3BindingBase bind(@NonNull View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NowPlaying3BindingBase bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding choose the binding class for the view, and the result
        // is cast to this base type.
        return (NowPlaying3BindingBase) bind(component, view, LayoutIds.home_hero_now_playing3);
    }
}
