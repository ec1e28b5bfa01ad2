/*
 * Binds the home_content_belt_od_channel_item_view_theme_three layout: an art image, a lock icon,
 * channel info and row wrappers, and title and subtitle texts, plus one
 * VeltaRioODChannelItemViewVM variable. The static factories send this layout id to
 * ViewDataBinding, to inflate or to wrap an existing tree, and cast the resulting binding. The
 * base supplies the six views with ids to the constructor. The one setter is abstract, so storing
 * the view model is left to a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM;

public abstract class VeltaRioOdChannelItemBinding extends ViewDataBinding {

    /**
     * The getter returns this field as it stands, null before any assignment.
     */
    protected VeltaRioODChannelItemViewVM viewModel;

    public final ImageView imgVwArt;
    public final AIMImageView imgVwLockIcon;
    public final LinearLayout lytChannelInfoWrapper;
    public final RelativeLayout lytOnDemandRowWrapper;
    public final AimTextView txtVwSubTitle;
    public final AimTextView txtVwTitle;

    protected VeltaRioOdChannelItemBinding(Object component, View view, int localFieldCount, ImageView imgVwArt,
            AIMImageView imgVwLockIcon, LinearLayout lytChannelInfoWrapper, RelativeLayout lytOnDemandRowWrapper,
            AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
        // localFieldCount tells the base how many observable fields to watch, and it must be set
        // up before the views are stored.
        super(component, view, localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.lytChannelInfoWrapper = lytChannelInfoWrapper;
        this.lytOnDemandRowWrapper = lytOnDemandRowWrapper;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    public VeltaRioODChannelItemViewVM getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(VeltaRioODChannelItemViewVM viewModel);

    public static VeltaRioOdChannelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which may be null if none was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VeltaRioOdChannelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // This is the theme_three layout; a tree from another layout yields a binding that fails
        // this cast.
        return (VeltaRioOdChannelItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_od_channel_item_view_theme_three, root, attachToRoot, component);
    }

    public static VeltaRioOdChannelItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VeltaRioOdChannelItemBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so nothing is attached and the root layout params are not resolved
        // against a parent.
        return (VeltaRioOdChannelItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_od_channel_item_view_theme_three, null, false, component);
    }

    public static VeltaRioOdChannelItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VeltaRioOdChannelItemBinding bind(View view, Object component) {
        // Wraps an existing item view from the same layout and reuses its views instead of
        // inflating new ones.
        return (VeltaRioOdChannelItemBinding) ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_od_channel_item_view_theme_three);
    }
}
