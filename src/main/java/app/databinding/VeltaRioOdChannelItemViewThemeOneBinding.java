/*
 * Connects an on-demand channel row layout to typed fields: artwork, a lock icon, title and
 * subtitle texts, and two wrapper layouts. Its one variable is a VeltaRioODChannelItemViewVM. The
 * abstract setter leaves the wiring to a concrete subclass, and the getter returns the stored
 * field. All static bind and inflate overloads end in ViewDataBinding with
 * LayoutIds.home_content_belt_od_channel_item_view_theme_one. They fall back to DataBindingUtil's
 * default component when none is passed and cast the result to this type.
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

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM;
import app.resources.LayoutIds;

public abstract class VeltaRioOdChannelItemViewThemeOneBinding extends ViewDataBinding {
  /**
   * A plain ImageView, unlike the lock icon, which is an AIMImageView.
   */
  public final ImageView imgVwArt;

  public final AIMImageView imgVwLockIcon;

  /**
   * A LinearLayout, while the row wrapper below is a RelativeLayout; code that changes these
   * fields must keep those types.
   */
  public final LinearLayout lytChannelInfoWrapper;

  public final RelativeLayout lytOnDemandRowWrapper;

  public final AimTextView txtVwSubTitle;

  public final AimTextView txtVwTitle;

  /**
   * Null until assigned; getViewModel returns it unchanged.
   */
  protected VeltaRioODChannelItemViewVM viewModel;

  protected VeltaRioOdChannelItemViewThemeOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgVwArt, AIMImageView imgVwLockIcon,
      LinearLayout lytChannelInfoWrapper, RelativeLayout lytOnDemandRowWrapper,
      AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytChannelInfoWrapper = lytChannelInfoWrapper;
    this.lytOnDemandRowWrapper = lytOnDemandRowWrapper;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * For a row view already inflated from this layout; creates no views.
   */
  public static VeltaRioOdChannelItemViewThemeOneBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent and attachToRoot false, the row takes the parent's layout parameters but the
   * caller adds it.
   */
  public static VeltaRioOdChannelItemViewThemeOneBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, so the concrete subclass decides which of the six views the model updates.
   */
  public abstract void setViewModel(VeltaRioODChannelItemViewVM viewModel);

  public VeltaRioODChannelItemViewVM getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static VeltaRioOdChannelItemViewThemeOneBinding bind(View view,
      Object component) {
    return (VeltaRioOdChannelItemViewThemeOneBinding)ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_od_channel_item_view_theme_one);
  }

  @Deprecated
  public static VeltaRioOdChannelItemViewThemeOneBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return (VeltaRioOdChannelItemViewThemeOneBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_od_channel_item_view_theme_one, root, attachToRoot, component);
  }

  public static VeltaRioOdChannelItemViewThemeOneBinding inflate(
      LayoutInflater inflater) {
    // Default component, null parent, no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioOdChannelItemViewThemeOneBinding inflate(
      LayoutInflater inflater, Object component) {
    // A null parent means that no container layout parameters are applied to the row's root.
    return (VeltaRioOdChannelItemViewThemeOneBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_od_channel_item_view_theme_one, null, false, component);
  }
}
