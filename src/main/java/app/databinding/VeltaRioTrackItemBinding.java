/*
 * Binds the home_content_belt_track_item_view_theme_three layout to a VeltaRioTrackItemVM and
 * exposes ten of its views: imgBtLike, imgBtOptions, imgVwArt, three layouts and four AimTextView
 * fields. The inflate factories call ViewDataBinding.inflateInternal and the bind factories call
 * ViewDataBinding.bind, always with that layout id, then cast the result to this class. Each
 * passes either the caller's component or DataBindingUtil.getDefaultComponent(). No LifecycleOwner
 * is held, and viewModel is its only data field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM;

@SuppressWarnings("unchecked")
public abstract class VeltaRioTrackItemBinding extends ViewDataBinding {
    /**
     * root provides layout params, and attachToRoot adds the track view to root when true.
     */
    @NonNull
    public static VeltaRioTrackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VeltaRioTrackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (VeltaRioTrackItemBinding) ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.home_content_belt_track_item_view_theme_three, root, attachToRoot, component);
    }

    @NonNull
    public static VeltaRioTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false, so the view is returned with no parent.
     */
    @Deprecated
    @NonNull
    public static VeltaRioTrackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (VeltaRioTrackItemBinding) ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.home_content_belt_track_item_view_theme_three, null, false, component);
    }

    @Nullable
    public static VeltaRioTrackItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component goes to ViewDataBinding.bind unchanged, and a non-null binding of another
     * class makes the cast throw ClassCastException.
     */
    @Deprecated
    @Nullable
    public static VeltaRioTrackItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (VeltaRioTrackItemBinding) ViewDataBinding.bind(component, view, app.resources.LayoutIds.home_content_belt_track_item_view_theme_three);
    }

    /**
     * Copies ten view arguments, in order, into final fields of the same names after the super
     * call. Four of them are AimTextView, so swapping arguments among txtVwNowPlaying,
     * txtVwSubTitle, txtVwTime and txtVwTitle would compile but bind the wrong views.
     */
    protected VeltaRioTrackItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AIMImageButton imgBtLike, ImageButton imgBtOptions, ImageView imgVwArt, RelativeLayout lytBtOptionsWrapper, FrameLayout lytImageArtWrapper, LinearLayout lytTrackInfoWrapper, AimTextView txtVwNowPlaying, AimTextView txtVwSubTitle, AimTextView txtVwTime, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtLike = imgBtLike;
        this.imgBtOptions = imgBtOptions;
        this.imgVwArt = imgVwArt;
        this.lytBtOptionsWrapper = lytBtOptionsWrapper;
        this.lytImageArtWrapper = lytImageArtWrapper;
        this.lytTrackInfoWrapper = lytTrackInfoWrapper;
        this.txtVwNowPlaying = txtVwNowPlaying;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTime = txtVwTime;
        this.txtVwTitle = txtVwTitle;
    }

    public abstract void setViewModel(@Nullable VeltaRioTrackItemVM viewModel);

    @Nullable
    public VeltaRioTrackItemVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public final AIMImageButton imgBtLike;
    @NonNull
    public final ImageButton imgBtOptions;
    @NonNull
    public final ImageView imgVwArt;
    @NonNull
    public final RelativeLayout lytBtOptionsWrapper;
    @NonNull
    public final FrameLayout lytImageArtWrapper;
    @NonNull
    public final LinearLayout lytTrackInfoWrapper;
    @NonNull
    public final AimTextView txtVwNowPlaying;
    @NonNull
    public final AimTextView txtVwSubTitle;
    @NonNull
    public final AimTextView txtVwTime;
    @NonNull
    public final AimTextView txtVwTitle;
    /**
     * Read only by getViewModel. Nothing here assigns it, so it is null until a subclass or code
     * in this package does.
     */
    protected VeltaRioTrackItemVM viewModel;


}
