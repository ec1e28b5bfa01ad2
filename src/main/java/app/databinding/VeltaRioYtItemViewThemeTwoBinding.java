/*
 * Connects a YouTube item layout to typed fields: a plain ImageView for art, an AIMImageView lock
 * icon, a title text and a RelativeLayout wrapper. Its one variable is a VeltaRioYouTubeItemVM,
 * set through an abstract setter and returned by a plain getter. The static bind and inflate
 * overloads use DataBindingUtil's default component when none is given. They pass
 * LayoutIds.home_content_belt_yt_item_view_theme_two to ViewDataBinding and cast the returned
 * binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM;
import app.resources.LayoutIds;

public abstract class VeltaRioYtItemViewThemeTwoBinding extends ViewDataBinding {
  public final ImageView imgVwArt;

  public final AIMImageView imgVwLockIcon;

  public final RelativeLayout lytScheduleWrapper;

  public final AimTextView txtVwTitle;

  /**
   * Null until assigned; getViewModel returns it unchanged.
   */
  protected VeltaRioYouTubeItemVM viewModel;

  protected VeltaRioYtItemViewThemeTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgVwArt, AIMImageView imgVwLockIcon,
      RelativeLayout lytScheduleWrapper, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytScheduleWrapper = lytScheduleWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Wraps a view tree already inflated from this layout without creating views.
   */
  public static VeltaRioYtItemViewThemeTwoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the item to root; false uses root only for layout parameters.
   */
  public static VeltaRioYtItemViewThemeTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, so the concrete subclass decides how the model fills the title and images.
   */
  public abstract void setViewModel(VeltaRioYouTubeItemVM viewModel);

  public VeltaRioYouTubeItemVM getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static VeltaRioYtItemViewThemeTwoBinding bind(View view,
      Object component) {
    return (VeltaRioYtItemViewThemeTwoBinding)ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_yt_item_view_theme_two);
  }

  @Deprecated
  public static VeltaRioYtItemViewThemeTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (VeltaRioYtItemViewThemeTwoBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_yt_item_view_theme_two, root, attachToRoot, component);
  }

  public static VeltaRioYtItemViewThemeTwoBinding inflate(LayoutInflater inflater) {
    // Default component, null parent, no attachment: the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioYtItemViewThemeTwoBinding inflate(LayoutInflater inflater,
      Object component) {
    return (VeltaRioYtItemViewThemeTwoBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_yt_item_view_theme_two, null, false, component);
  }
}
