/*
 * Abstract binding for a station item layout with an art image, a lock icon and two frame layouts,
 * one wrapping the art and one for the stations layout. It has one bindable VeltaRioStationItemVM
 * variable. A subclass implements setViewModel, and getViewModel returns the stored field. The
 * static inflate and bind overloads forward this layout id to the data binding library, using the
 * default component when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM;

public abstract class HomeVeltaRioStationsItemViewFourBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final FrameLayout lytImageArtWrapper;

  @NonNull
  public final FrameLayout stationsLayout;

  /**
   * Null until the subclass setter stores a model; layout expressions see null before that.
   */
  @Bindable
  protected VeltaRioStationItemVM mViewModel;

  /**
   * All four views are final and set once here from the inflated hierarchy.
   */
  protected HomeVeltaRioStationsItemViewFourBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView imgVwArt, AIMImageView imgVwLockIcon,
      FrameLayout lytImageArtWrapper, FrameLayout stationsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytImageArtWrapper = lytImageArtWrapper;
    this.stationsLayout = stationsLayout;
  }

  public abstract void setViewModel(@Nullable VeltaRioStationItemVM viewModel);

  @Nullable
  public VeltaRioStationItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeVeltaRioStationsItemViewFourBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeVeltaRioStationsItemViewFourBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeVeltaRioStationsItemViewFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeVeltaRioStationsItemViewFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under root, attaching it only when attachToRoot is true, and returns
    // its binding.
    return ViewDataBinding.<HomeVeltaRioStationsItemViewFourBinding>inflateInternal(inflater, app.resources.LayoutIds.home_content_belt_stations_item_view_theme_four, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeVeltaRioStationsItemViewFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the returned root view itself.
    return ViewDataBinding.<HomeVeltaRioStationsItemViewFourBinding>inflateInternal(inflater, app.resources.LayoutIds.home_content_belt_stations_item_view_theme_four, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeVeltaRioStationsItemViewFourBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (HomeVeltaRioStationsItemViewFourBinding)bind(component, view, app.resources.LayoutIds.home_content_belt_stations_item_view_theme_four);
  }
}
