/*
 * Exposes the views of a theme-two track row and holds a VeltaRioTrackItemVM for a subclass to
 * bind. The row has artwork, like and options buttons, a title, a subtitle, a time and a
 * now-playing label. Every inflate and bind overload resolves to
 * LayoutIds.home_content_belt_track_item_view_theme_two. Those without a component fall back to
 * DataBindingUtil's default component. getViewModel returns the protected field that subclasses
 * set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM;

/**
 * Abstract binding for the home_content_belt_track_item_view_theme_two layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class TrackItemBindingBase2 extends ViewDataBinding {

    /**
     * imgBtLike is an AIMImageButton while imgBtOptions is a plain ImageButton, so code that
     * handles both buttons cannot treat them as one type.
     */
    @NonNull
    public final AIMImageButton imgBtLike;

    @NonNull
    public final ImageButton imgBtOptions;

    @NonNull
    public final ImageView imgVwArt;

    /**
     * lytBtOptionsWrapper is a RelativeLayout separate from the options button it is named after,
     * so it is its own field.
     */
    @NonNull
    public final RelativeLayout lytBtOptionsWrapper;

    @NonNull
    public final LinearLayout lytTrackInfoWrapper;

    /**
     * txtVwNowPlaying, txtVwSubTitle, txtVwTime and txtVwTitle share the AimTextView type, so only
     * their names tell them apart.
     */
    @NonNull
    public final AimTextView txtVwNowPlaying;

    @NonNull
    public final AimTextView txtVwSubTitle;

    @NonNull
    public final AimTextView txtVwTime;

    @NonNull
    public final AimTextView txtVwTitle;

    @Bindable
    protected VeltaRioTrackItemVM viewModel;

    /**
     * The views must arrive in exactly this order. Swapping two of the four AimTextView arguments
     * would still compile but bind each field to the wrong view.
     */
    protected TrackItemBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
            AIMImageButton imgBtLike,
            ImageButton imgBtOptions,
            ImageView imgVwArt,
            RelativeLayout lytBtOptionsWrapper,
            LinearLayout lytTrackInfoWrapper,
            AimTextView txtVwNowPlaying,
            AimTextView txtVwSubTitle,
            AimTextView txtVwTime,
            AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtLike = imgBtLike;
        this.imgBtOptions = imgBtOptions;
        this.imgVwArt = imgVwArt;
        this.lytBtOptionsWrapper = lytBtOptionsWrapper;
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
    public static TrackItemBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true the layout is added to root, and the
        // binding is returned in both cases.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrackItemBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TrackItemBindingBase2>inflateInternal(inflater, LayoutIds.home_content_belt_track_item_view_theme_two, root, attachToRoot, component);
    }

    @NonNull
    public static TrackItemBindingBase2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrackItemBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves attaching the returned root to the caller,
        // without parent layout parameters.
        return ViewDataBinding.<TrackItemBindingBase2>inflateInternal(inflater, LayoutIds.home_content_belt_track_item_view_theme_two, null, false, component);
    }

    /**
     * The view must be the root of a home_content_belt_track_item_view_theme_two layout.
     */
    public static TrackItemBindingBase2 bind(@NonNull View view) {
        // Shares the default component with inflate so both paths build bindings alike.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrackItemBindingBase2 bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind creating the binding registered for
        // home_content_belt_track_item_view_theme_two.
        return (TrackItemBindingBase2) bind(component, view, LayoutIds.home_content_belt_track_item_view_theme_two);
    }
}
