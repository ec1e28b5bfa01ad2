/*
 * Binds the LayoutIds.home_content_belt_od_channel_item_view_theme_two layout, an item with an
 * image, a lock icon and title and subtitle texts inside a RelativeLayout wrapper, to a
 * VeltaRioODChannelItemViewVM. The constructor keeps each of the five views in a final field for
 * direct access. Static factories either inflate that layout or bind an existing view of it, and
 * supply DataBindingUtil's default component when the caller passes none. The view model is stored
 * only through the abstract setViewModel that subclasses implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM;

public abstract class VeltaRioOdChannelItemBinding2 extends androidx.databinding.ViewDataBinding {

  /**
   * Typed as a plain ImageView, unlike the framework AIMImageView used for the lock icon, so only
   * platform ImageView methods are available on it.
   */
  public final ImageView imgVwArt;

  public final AIMImageView imgVwLockIcon;

  public final RelativeLayout lytOnDemandRowWrapper;

  public final AimTextView txtVwSubTitle;

  public final AimTextView txtVwTitle;

  protected VeltaRioODChannelItemViewVM viewModel;

  protected VeltaRioOdChannelItemBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgVwArt, AIMImageView imgVwLockIcon,
      RelativeLayout lytOnDemandRowWrapper, AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    // The base class takes this count to size its tracking of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytOnDemandRowWrapper = lytOnDemandRowWrapper;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(VeltaRioODChannelItemViewVM viewModel);

  public VeltaRioODChannelItemViewVM getViewModel() {
    // Returns null until a subclass stores a view model.
    return viewModel;
  }

  public static VeltaRioOdChannelItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // For item views the usual call is with the list as root and attachToRoot false, leaving
    // attachment to the list.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static VeltaRioOdChannelItemBinding2 inflate(LayoutInflater inflater) {
    // Passes a null root and attachToRoot false, so the item comes back detached with no parent
    // layout parameters applied.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioOdChannelItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflation route of this class ends here or in the two-argument overload, both using
    // the theme_two item layout.
    return (VeltaRioOdChannelItemBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_od_channel_item_view_theme_two, root, attachToRoot, component);
  }

  @Deprecated
  public static VeltaRioOdChannelItemBinding2 inflate(LayoutInflater inflater,
      Object component) {
    return (VeltaRioOdChannelItemBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_od_channel_item_view_theme_two, null, false, component);
  }

  public static VeltaRioOdChannelItemBinding2 bind(View view) {
    // Reuses an already inflated item view instead of inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioOdChannelItemBinding2 bind(View view,
      Object component) {
    // The cast throws if the view's layout maps to a binding class other than this one.
    return (VeltaRioOdChannelItemBinding2)androidx.databinding.ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_od_channel_item_view_theme_two);
  }
}
