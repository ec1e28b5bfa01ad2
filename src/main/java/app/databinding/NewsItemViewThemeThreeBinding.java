/*
 * Wraps the views of layout news_item_view_theme_three (an art image, a lock icon, a title text
 * and two linear layouts) and carries the NewsListItemVM its expressions read. All inflate and
 * bind paths end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this single
 * layout id. The shorter overloads supply DataBindingUtil's default component. A concrete subclass
 * implements setViewModel; getViewModel only reads the stored field.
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
import com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM;

public abstract class NewsItemViewThemeThreeBinding extends ViewDataBinding {

  /**
   * A platform ImageView, unlike the lock icon, which uses AIMImageView.
   */
  public final ImageView imgVwArt;

  public final AIMImageView imgVwLockIcon;

  public final LinearLayout lytRssRowWrapper;

  public final LinearLayout lytTitleWrapper;

  public final AimTextView txtVwTitle;

  /**
   * Null until assigned; read back by getViewModel.
   */
  protected NewsListItemVM mViewModel;

  /**
   * Stores the five view references in final fields, in parameter order, after handing the local
   * field count to the superclass.
   */
  protected NewsItemViewThemeThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgVwArt, AIMImageView imgVwLockIcon,
      LinearLayout lytRssRowWrapper, LinearLayout lytTitleWrapper, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytRssRowWrapper = lytRssRowWrapper;
    this.lytTitleWrapper = lytTitleWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(NewsListItemVM viewModel);

  public NewsListItemVM getViewModel() {
    return mViewModel;
  }

  public static NewsItemViewThemeThreeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static NewsItemViewThemeThreeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemViewThemeThreeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.news_item_view_theme_three, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, leaving placement of the root to the caller.
   */
  @Deprecated
  public static NewsItemViewThemeThreeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.news_item_view_theme_three, null, false, component);
  }

  public static NewsItemViewThemeThreeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemViewThemeThreeBinding bind(View view,
      Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to this class.
    return (NewsItemViewThemeThreeBinding)ViewDataBinding.bind(component, view, LayoutIds.news_item_view_theme_three);
  }
}
