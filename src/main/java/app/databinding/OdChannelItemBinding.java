/*
 * Binds the od_channel_item_theme_two layout: an art image, a lock icon, a row wrapper, and title
 * and subtitle texts, plus one ODChannelListItemViewVM variable. The static inflate and bind
 * factories delegate to ViewDataBinding with the layout id and cast the result. The base passes
 * the five views with ids into the constructor, and the abstract setter is left for a subclass to
 * implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelListItemViewVM;

public abstract class OdChannelItemBinding extends ViewDataBinding {

    /**
     * Stays null until assigned, and getViewModel returns it exactly as stored.
     */
    protected ODChannelListItemViewVM mViewModel;

    public final ImageView imgVwArt;
    public final AIMImageView imgVwLockIcon;
    public final RelativeLayout lytOnDemandRowWrapper;
    public final AimTextView txtVwSubTitle;
    public final AimTextView txtVwTitle;

    protected OdChannelItemBinding(Object component, View view, int localFieldCount, ImageView imgVwArt,
            AIMImageView imgVwLockIcon, RelativeLayout lytOnDemandRowWrapper, AimTextView txtVwSubTitle,
            AimTextView txtVwTitle) {
        // localFieldCount sets how many observable fields the base tracks; this call must come
        // before the view fields are assigned.
        super(component, view, localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.lytOnDemandRowWrapper = lytOnDemandRowWrapper;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    public ODChannelListItemViewVM getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(ODChannelListItemViewVM viewModel);

    public static OdChannelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OdChannelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id is the theme_two variant; inflating any other layout through this class
        // would fail the cast.
        return (OdChannelItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.od_channel_item_theme_two, root, attachToRoot, component);
    }

    public static OdChannelItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OdChannelItemBinding inflate(LayoutInflater inflater, Object component) {
        // Root is null and attachToRoot false, so the item view comes back unattached, with no
        // layout params resolved against a parent.
        return (OdChannelItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.od_channel_item_theme_two, null, false, component);
    }

    public static OdChannelItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OdChannelItemBinding bind(View view, Object component) {
        // Wraps a row view already inflated from the same layout rather than creating a new one.
        return (OdChannelItemBinding) ViewDataBinding.bind(component, view, LayoutIds.od_channel_item_theme_two);
    }
}
