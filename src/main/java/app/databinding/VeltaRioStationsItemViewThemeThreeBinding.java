/*
 * Connects a station item layout to typed fields: art and lock-icon images, both AIMImageView, and
 * two FrameLayouts. Its one variable is a VeltaRioStationItemVM with an abstract setter and a
 * getter that returns the stored field. Static bind and inflate overloads use DataBindingUtil's
 * default component when none is passed. They pass
 * LayoutIds.home_content_belt_stations_item_view_theme_three to ViewDataBinding and cast the
 * result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM;
import app.resources.LayoutIds;

public abstract class VeltaRioStationsItemViewThemeThreeBinding extends ViewDataBinding {
  public final AIMImageView imgVwArt;

  public final AIMImageView imgVwLockIcon;

  /**
   * Both layout fields are FrameLayout; any change to the layout's view types must match these
   * field types.
   */
  public final FrameLayout lytImageArtWrapper;

  public final FrameLayout stationsLayout;

  /**
   * Null until assigned; getViewModel returns it unchanged.
   */
  protected VeltaRioStationItemVM viewModel;

  protected VeltaRioStationsItemViewThemeThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView imgVwArt, AIMImageView imgVwLockIcon,
      FrameLayout lytImageArtWrapper, FrameLayout stationsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytImageArtWrapper = lytImageArtWrapper;
    this.stationsLayout = stationsLayout;
  }

  /**
   * For a view tree already inflated from this layout; inflates nothing.
   */
  public static VeltaRioStationsItemViewThemeThreeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the item to root; false only borrows root's layout parameters.
   */
  public static VeltaRioStationsItemViewThemeThreeBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, so the concrete subclass decides how the station model reaches the image views.
   */
  public abstract void setViewModel(VeltaRioStationItemVM viewModel);

  public VeltaRioStationItemVM getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static VeltaRioStationsItemViewThemeThreeBinding bind(View view,
      Object component) {
    return (VeltaRioStationsItemViewThemeThreeBinding)ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_stations_item_view_theme_three);
  }

  @Deprecated
  public static VeltaRioStationsItemViewThemeThreeBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return (VeltaRioStationsItemViewThemeThreeBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_stations_item_view_theme_three, root, attachToRoot, component);
  }

  public static VeltaRioStationsItemViewThemeThreeBinding inflate(
      LayoutInflater inflater) {
    // Default component with no parent; the caller adds the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioStationsItemViewThemeThreeBinding inflate(
      LayoutInflater inflater, Object component) {
    return (VeltaRioStationsItemViewThemeThreeBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_stations_item_view_theme_three, null, false, component);
  }
}
