/*
 * Abstract binding for a news item layout built from an art image, a lock icon, an image wrapper,
 * a title wrapper and a title text. It has one bindable VeltaRioNewsItemVM variable. The subclass
 * supplies setViewModel and decides how model values reach these views. getViewModel only returns
 * the stored field. The static inflate and bind overloads pass this layout id to the data binding
 * library and fill in the default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM;

public abstract class HomeVeltaRioNewsItemViewThreeBinding extends ViewDataBinding {
  /**
   * Typed as a plain ImageView, while the lock icon uses the AIMImageView type, so only platform
   * ImageView methods are reachable through this field.
   */
  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final RelativeLayout lytImageWrapper;

  @NonNull
  public final LinearLayout lytTitleWrapper;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Holds the model last stored by the subclass setter; it is null until setViewModel runs.
   */
  @Bindable
  protected VeltaRioNewsItemVM mViewModel;

  /**
   * The five views are final and assigned once from the inflated hierarchy, in the order the
   * subclass passes them.
   */
  protected HomeVeltaRioNewsItemViewThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgVwArt, AIMImageView imgVwLockIcon,
      RelativeLayout lytImageWrapper, LinearLayout lytTitleWrapper, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytImageWrapper = lytImageWrapper;
    this.lytTitleWrapper = lytTitleWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable VeltaRioNewsItemVM viewModel);

  @Nullable
  public VeltaRioNewsItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeVeltaRioNewsItemViewThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. The inflated view is
    // added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeVeltaRioNewsItemViewThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeVeltaRioNewsItemViewThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeVeltaRioNewsItemViewThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this item layout and returns the binding the library builds for it.
    return ViewDataBinding.<HomeVeltaRioNewsItemViewThreeBinding>inflateInternal(inflater, app.resources.LayoutIds.home_content_belt_news_item_view_theme_three, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeVeltaRioNewsItemViewThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so parent layout params are not applied; a list adapter would normally
    // use the parent-taking overload.
    return ViewDataBinding.<HomeVeltaRioNewsItemViewThreeBinding>inflateInternal(inflater, app.resources.LayoutIds.home_content_belt_news_item_view_theme_three, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeVeltaRioNewsItemViewThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout, which must come from the same layout id for the cast
    // to hold.
    return (HomeVeltaRioNewsItemViewThreeBinding)bind(component, view, app.resources.LayoutIds.home_content_belt_news_item_view_theme_three);
  }
}
