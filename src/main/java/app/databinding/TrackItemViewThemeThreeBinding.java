/*
 * Holds the nine views of the theme-three track row as public final fields: like button, options
 * button and wrapper, artwork, info wrapper and four text views. It also keeps the row's
 * TrackItemVM for a subclass to set. Rows are created with inflate or attached to existing views
 * with bind, always against track_item_view_theme_three. The default binding component is used
 * unless one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;

import app.resources.LayoutIds;

public abstract class TrackItemViewThemeThreeBinding extends ViewDataBinding {

    public final AIMImageButton imgBtLike;

    public final ImageButton imgBtOptions;

    public final ImageView imgVwArt;

    public final RelativeLayout lytBtOptionsWrapper;

    public final LinearLayout lytTrackInfoWrapper;

    public final AimTextView txtVwNowPlaying;

    public final AimTextView txtVwSubTitle;

    public final AimTextView txtVwTime;

    public final AimTextView txtVwTitle;

    /**
     * Written by the subclass's setViewModel; getViewModel reads it back and gives null before the
     * first set.
     */
    protected TrackItemVM mViewModel;

    protected TrackItemViewThemeThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AIMImageButton imgBtLike, ImageButton imgBtOptions, ImageView imgVwArt,
        RelativeLayout lytBtOptionsWrapper, LinearLayout lytTrackInfoWrapper,
        AimTextView txtVwNowPlaying, AimTextView txtVwSubTitle, AimTextView txtVwTime,
        AimTextView txtVwTitle) {
        // _localFieldCount goes to ViewDataBinding as is, and the views are stored in the order
        // received.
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

    public abstract void setViewModel(TrackItemVM viewModel);

    public TrackItemVM getViewModel() {
        return mViewModel;
    }

    public static TrackItemViewThemeThreeBinding inflate(LayoutInflater inflater,
                                                         ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrackItemViewThemeThreeBinding inflate(LayoutInflater inflater,
                                                         ViewGroup root, boolean attachToRoot, Object component) {
        // The result type is inferred from the method's return type, so no cast is needed here,
        // unlike in bind.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.track_item_view_theme_three, root, attachToRoot, component);
    }

    public static TrackItemViewThemeThreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrackItemViewThemeThreeBinding inflate(LayoutInflater inflater,
                                                         Object component) {
        // Passes a null parent with attachToRoot false, so the returned row is detached.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.track_item_view_theme_three, null, false, component);
    }

    public static TrackItemViewThemeThreeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrackItemViewThemeThreeBinding bind(View view,
                                                      Object component) {
        // The cast to this abstract type throws ClassCastException if the binding for this view is
        // of another class.
        return (TrackItemViewThemeThreeBinding) ViewDataBinding.bind(component, view, LayoutIds.track_item_view_theme_three);
    }
}
