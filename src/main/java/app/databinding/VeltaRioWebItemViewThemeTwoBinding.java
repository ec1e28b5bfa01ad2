/*
 * Holds references to the views of layout home_content_belt_web_item_view_theme_two (an art image,
 * a lock icon, a title text and a RelativeLayout wrapper) plus the WebItemVM read by its
 * expressions. The shorter inflate and bind overloads add DataBindingUtil's default component and
 * call the deprecated ones. Those hand this layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. setViewModel is abstract; getViewModel returns the stored field.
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
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web.WebItemVM;

public abstract class VeltaRioWebItemViewThemeTwoBinding extends ViewDataBinding {

  public final ImageView imgVwArt;

  public final AIMImageView imgVwLockIcon;

  /**
   * Typed as RelativeLayout, so children are positioned relative to each other or to it.
   */
  public final RelativeLayout lytWebInfoWrapper;

  public final AimTextView txtVwTitle;

  /**
   * Null until assigned; read back by getViewModel.
   */
  protected WebItemVM mViewModel;

  /**
   * Keeps the four view arguments in final fields in parameter order; the local field count goes
   * to the superclass.
   */
  protected VeltaRioWebItemViewThemeTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgVwArt, AIMImageView imgVwLockIcon,
      RelativeLayout lytWebInfoWrapper, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytWebInfoWrapper = lytWebInfoWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(WebItemVM viewModel);

  public WebItemVM getViewModel() {
    return mViewModel;
  }

  public static VeltaRioWebItemViewThemeTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VeltaRioWebItemViewThemeTwoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioWebItemViewThemeTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_web_item_view_theme_two, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, leaving the caller to place the root.
   */
  @Deprecated
  public static VeltaRioWebItemViewThemeTwoBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_web_item_view_theme_two, null, false, component);
  }

  public static VeltaRioWebItemViewThemeTwoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioWebItemViewThemeTwoBinding bind(View view,
      Object component) {
    // Casts ViewDataBinding.bind's result for this layout id to this class.
    return (VeltaRioWebItemViewThemeTwoBinding)ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_web_item_view_theme_two);
  }
}
