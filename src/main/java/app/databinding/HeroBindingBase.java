/*
 * Declares the views and the NowPlaying1VM variable of the home_hero_now_playing1 layout for a
 * binding class to extend. The constructor takes each view already resolved and stores it in a
 * public final field, so callers reach the views directly after inflate or bind. Every inflate and
 * bind overload without a component passes DataBindingUtil's default one to its deprecated
 * counterpart. The deprecated overloads go to ViewDataBinding with the layout id and return the
 * result as this type. setViewModel is abstract, while getViewModel returns mViewModel as it
 * stands.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1.NowPlaying1VM;

/**
 * Abstract binding for the home_hero_now_playing1 layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class HeroBindingBase extends ViewDataBinding {

    @NonNull
    public final AIMCheckBox ckBoxLike;

    @NonNull
    public final AIMImageButton imgBtOptions;

    @NonNull
    public final ImageButton imgBtnMoreInfo;

    @NonNull
    public final ImageView imgVwArt;

    @NonNull
    public final ImageView imgVwHeroBackground;

    @NonNull
    public final AIMAspectRatioFrameLayout lytHeader;

    @NonNull
    public final LinearLayout lytHeroDetailsWrapper;

    @NonNull
    public final AIMHorizontalProgressPanel progPanelHero;

    @NonNull
    public final AimTextView txtVwPlaybackType;

    @NonNull
    public final AimTextView txtVwSubTitle;

    @NonNull
    public final AimTextView txtVwTitle;

    @Bindable
    protected NowPlaying1VM mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots a subclass may
     * register; the views arrive already cast to their types.
     */
    protected HeroBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AIMCheckBox ckBoxLike,
            AIMImageButton imgBtOptions,
            ImageButton imgBtnMoreInfo,
            ImageView imgVwArt,
            ImageView imgVwHeroBackground,
            AIMAspectRatioFrameLayout lytHeader,
            LinearLayout lytHeroDetailsWrapper,
            AIMHorizontalProgressPanel progPanelHero,
            AimTextView txtVwPlaybackType,
            AimTextView txtVwSubTitle,
            AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ckBoxLike = ckBoxLike;
        this.imgBtOptions = imgBtOptions;
        this.imgBtnMoreInfo = imgBtnMoreInfo;
        this.imgVwArt = imgVwArt;
        this.imgVwHeroBackground = imgVwHeroBackground;
        this.lytHeader = lytHeader;
        this.lytHeroDetailsWrapper = lytHeroDetailsWrapper;
        this.progPanelHero = progPanelHero;
        this.txtVwPlaybackType = txtVwPlaybackType;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    public abstract void setViewModel(@Nullable NowPlaying1VM viewModel);

    @Nullable
    public NowPlaying1VM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HeroBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeroBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is the binding component used during inflation; inflateInternal returns
        // the binding typed as HeroBindingBase.
        return ViewDataBinding.<HeroBindingBase>inflateInternal(inflater, LayoutIds.home_hero_now_playing1, root, attachToRoot, component);
    }

    @NonNull
    public static HeroBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeroBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false inflates a detached view with no parent layout
        // parameters.
        return ViewDataBinding.<HeroBindingBase>inflateInternal(inflater, LayoutIds.home_hero_now_playing1, null, false, component);
    }

    /**
     * The view must be the root of a home_hero_now_playing1 layout.
     */
    public static HeroBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeroBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding through ViewDataBinding.bind with this layout's id and the given
        // component, then casts it to this type.
        return (HeroBindingBase) bind(component, view, LayoutIds.home_hero_now_playing1);
    }
}
