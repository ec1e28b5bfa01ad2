/*
 * Holds references to the views of layout home_content_belt_news_item_view_theme_one (an art
 * image, a lock icon, an info wrapper layout and a title text) with the VeltaRioNewsItemVM read by
 * its expressions. Every inflate and bind call ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this id. Overloads without a component use DataBindingUtil's default.
 * setViewModel is abstract, and getViewModel only returns the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM;

public abstract class VeltaRioNewsItemViewThemeOneBinding extends ViewDataBinding {

  public final ImageView imgVwArt;

  public final AIMImageView imgVwLockIcon;

  /**
   * Typed as LinearLayout, so its children follow linear layout rules.
   */
  public final LinearLayout lytRSSInfoWrapper;

  public final AimTextView txtVwTitle;

  /**
   * Null until assigned; returned by getViewModel.
   */
  protected VeltaRioNewsItemVM mViewModel;

  /**
   * The four view arguments are kept in final fields after the superclass receives the local field
   * count.
   */
  protected VeltaRioNewsItemViewThemeOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgVwArt, AIMImageView imgVwLockIcon,
      LinearLayout lytRSSInfoWrapper, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytRSSInfoWrapper = lytRSSInfoWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(VeltaRioNewsItemVM viewModel);

  public VeltaRioNewsItemVM getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component; attachToRoot true adds the root to the given parent.
   */
  public static VeltaRioNewsItemViewThemeOneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VeltaRioNewsItemViewThemeOneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioNewsItemViewThemeOneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_news_item_view_theme_one, root, attachToRoot, component);
  }

  /**
   * Inflates detached: null parent, attachToRoot false.
   */
  @Deprecated
  public static VeltaRioNewsItemViewThemeOneBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_news_item_view_theme_one, null, false, component);
  }

  public static VeltaRioNewsItemViewThemeOneBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioNewsItemViewThemeOneBinding bind(View view,
      Object component) {
    // Assumes ViewDataBinding.bind returns this type for this layout id.
    return (VeltaRioNewsItemViewThemeOneBinding)ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_news_item_view_theme_one);
  }
}
