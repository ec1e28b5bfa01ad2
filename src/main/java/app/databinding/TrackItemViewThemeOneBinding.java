/*
 * Holds typed references to the views of the track_item_view_theme_one layout, assigned once by
 * the constructor. Static inflate and bind methods build the binding from an inflater or from an
 * existing view; the shorter overloads supply DataBindingUtil's default component. Unlike its
 * sibling bindings, it keeps the view model in a field named viewModel, which a subclass's
 * setViewModel fills and getViewModel returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;

public abstract class TrackItemViewThemeOneBinding extends ViewDataBinding {
    @NonNull
    public final AIMImageButton imgBtLike;

    @NonNull
    public final ImageButton imgBtOptions;

    @NonNull
    public final AIMImageView imgVwArt;

    @NonNull
    public final FrameLayout listDivider;

    @NonNull
    public final RelativeLayout lytBtOptionsWrapper;

    @NonNull
    public final AimTextView txtVwNowPlaying;

    @NonNull
    public final AimTextView txtVwSubTitle;

    @NonNull
    public final AimTextView txtVwTime;

    @NonNull
    public final AimTextView txtVwTitle;

    /**
     * Null until a subclass's setViewModel stores a TrackItemVM.
     */
    protected TrackItemVM viewModel;

    protected TrackItemViewThemeOneBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AIMImageButton imgBtLike, ImageButton imgBtOptions,
            AIMImageView imgVwArt, FrameLayout listDivider, RelativeLayout lytBtOptionsWrapper,
            AimTextView txtVwNowPlaying, AimTextView txtVwSubTitle, AimTextView txtVwTime,
            AimTextView txtVwTitle) {
        // Only the nine views are stored here; the component, root and local field count are
        // handled by ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtLike = imgBtLike;
        this.imgBtOptions = imgBtOptions;
        this.imgVwArt = imgVwArt;
        this.listDivider = listDivider;
        this.lytBtOptionsWrapper = lytBtOptionsWrapper;
        this.txtVwNowPlaying = txtVwNowPlaying;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTime = txtVwTime;
        this.txtVwTitle = txtVwTitle;
    }

    public abstract void setViewModel(@Nullable TrackItemVM viewModel);

    @Nullable
    public TrackItemVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static TrackItemViewThemeOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component; root receives the view only when attachToRoot is
        // true, otherwise it only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrackItemViewThemeOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrackItemViewThemeOneBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TrackItemViewThemeOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflate overload reaches this call with the track_item_view_theme_one layout id,
        // which ties the result to this binding type.
        return ViewDataBinding.<TrackItemViewThemeOneBinding>inflateInternal(inflater, LayoutIds.track_item_view_theme_one, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TrackItemViewThemeOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<TrackItemViewThemeOneBinding>inflateInternal(inflater, LayoutIds.track_item_view_theme_one, null, false, component);
    }

    @Deprecated
    @NonNull
    public static TrackItemViewThemeOneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from track_item_view_theme_one.
        return (TrackItemViewThemeOneBinding)bind(component, view, LayoutIds.track_item_view_theme_one);
    }
}
