/*
 * Holds the nine view references and the TrackItemVM variable for the track_item_view_theme_two
 * layout binding, plus static factories that inflate that layout or attach to an existing view.
 * Every bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with that layout
 * id and casts the result to this type. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). Subclasses implement setViewModel, which stores into the
 * protected viewModel field that getViewModel returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;

import app.resources.LayoutIds;

public abstract class TrackItemBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * All view fields are public and final, assigned once in the constructor and read directly by
     * callers.
     */
    public final AIMImageButton imgBtLike;
    public final ImageButton imgBtOptions;
    public final ImageView imgVwArt;
    public final RelativeLayout lytBtOptionsWrapper;
    public final LinearLayout lytTrackInfoWrapper;
    public final AimTextView txtVwNowPlaying;
    public final AimTextView txtVwSubTitle;
    public final AimTextView txtVwTime;
    public final AimTextView txtVwTitle;
    // variables
    protected TrackItemVM viewModel;

    /**
     * Each view argument is stored unchanged, and localFieldCount is forwarded to ViewDataBinding.
     */
    protected TrackItemBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final AIMImageButton imgBtLike, final ImageButton imgBtOptions, final ImageView imgVwArt, final RelativeLayout lytBtOptionsWrapper, final LinearLayout lytTrackInfoWrapper, final AimTextView txtVwNowPlaying, final AimTextView txtVwSubTitle, final AimTextView txtVwTime, final AimTextView txtVwTitle) {
        super(bindingComponent, root, localFieldCount);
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

    public TrackItemVM getViewModel() {
        return viewModel;
    }

    /**
     * Subclasses store the view model and schedule a rebind.
     */
    public abstract void setViewModel(final TrackItemVM viewModel);

    public static TrackItemBindingBase bind(final View view) {
        // Same as the two-argument form, using DataBindingUtil.getDefaultComponent().
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrackItemBindingBase bind(final View view, final Object component) {
        // The cast holds only for a view inflated from track_item_view_theme_two whose binding is
        // of this type; any other view throws ClassCastException.
        return (TrackItemBindingBase) androidx.databinding.ViewDataBinding.bind(component, view, LayoutIds.track_item_view_theme_two);
    }

    /**
     * Inflates detached, with no parent, through the default component.
     */
    public static TrackItemBindingBase inflate(final LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrackItemBindingBase inflate(final LayoutInflater inflater, final Object component) {
        // Passing null as the parent and false for attachment returns the inflated tree
        // unattached.
        return (TrackItemBindingBase) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.track_item_view_theme_two, null, false, component);
    }

    /**
     * Forwards root and attachToRoot unchanged, adding the default component.
     */
    public static TrackItemBindingBase inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrackItemBindingBase inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object component) {
        // Same layout id as every other factory here, so all of them produce the same binding
        // type.
        return (TrackItemBindingBase) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.track_item_view_theme_two, root, attachToRoot, component);
    }
}
