/*
 * Binds the row views of the LayoutIds.on_demand_item_theme_one layout to an ODListItemVM. The
 * constructor takes fifteen views, some plain platform widgets and some framework views, and
 * stores each in a final field so callers reach them without findViewById. Static factories either
 * inflate that layout or bind an existing view of it, and route to the deprecated overloads with
 * DataBindingUtil's default component when none is given. The view model reaches the protected
 * viewModel field only through the abstract setViewModel that subclasses supply.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;

public abstract class OdListItemBinding extends androidx.databinding.ViewDataBinding {

  /**
   * The play control is a framework view that merges a play button and progress, unlike the plain
   * ImageButton used for options.
   */
  public final AIMPlayAndProgressButton imgBtOdPlay;

  public final ImageButton imgBtOptions;

  public final AIMImageView imgVwArt;

  public final AIMImageView imgVwDownloadIcon;

  public final AIMImageView imgVwLockIcon;

  public final ImageView imgVwOverlay;

  public final FrameLayout listDivider;

  public final RelativeLayout lytBtOptionsWrapper;

  public final RelativeLayout lytHeader;

  public final FrameLayout lytImg;

  public final RelativeLayout lytOnDemandRowWrapper;

  /**
   * Download progress uses the vertical panel type and playback progress the horizontal one, so
   * swapping these types changes how each bar is drawn.
   */
  public final AIMVerticalProgressPanel progPanelDownload;

  public final AIMHorizontalProgressPanel progPanelPlayback;

  public final AimTextView txtVwTime;

  public final AimTextView txtVwTitle;

  protected ODListItemVM viewModel;

  protected OdListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMPlayAndProgressButton imgBtOdPlay, ImageButton imgBtOptions, AIMImageView imgVwArt,
      AIMImageView imgVwDownloadIcon, AIMImageView imgVwLockIcon, ImageView imgVwOverlay,
      FrameLayout listDivider, RelativeLayout lytBtOptionsWrapper, RelativeLayout lytHeader,
      FrameLayout lytImg, RelativeLayout lytOnDemandRowWrapper,
      AIMVerticalProgressPanel progPanelDownload, AIMHorizontalProgressPanel progPanelPlayback,
      AimTextView txtVwTime, AimTextView txtVwTitle) {
    // The count passed here tells ViewDataBinding how many observed local fields to track for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtOdPlay = imgBtOdPlay;
    this.imgBtOptions = imgBtOptions;
    this.imgVwArt = imgVwArt;
    this.imgVwDownloadIcon = imgVwDownloadIcon;
    this.imgVwLockIcon = imgVwLockIcon;
    this.imgVwOverlay = imgVwOverlay;
    this.listDivider = listDivider;
    this.lytBtOptionsWrapper = lytBtOptionsWrapper;
    this.lytHeader = lytHeader;
    this.lytImg = lytImg;
    this.lytOnDemandRowWrapper = lytOnDemandRowWrapper;
    this.progPanelDownload = progPanelDownload;
    this.progPanelPlayback = progPanelPlayback;
    this.txtVwTime = txtVwTime;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(ODListItemVM viewModel);

  public ODListItemVM getViewModel() {
    // Null until a subclass assigns the field; callers must not assume a bound model.
    return viewModel;
  }

  public static OdListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; a null root with attachToRoot false yields a detached row,
    // as list adapters usually need.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static OdListItemBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the row's root element are not resolved
    // against any container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OdListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflation path of this class reaches inflateInternal with on_demand_item_theme_one, so
    // changing the id here and in the other factories must stay in step.
    return (OdListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.on_demand_item_theme_one, root, attachToRoot, component);
  }

  @Deprecated
  public static OdListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (OdListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.on_demand_item_theme_one, null, false, component);
  }

  public static OdListItemBinding bind(View view) {
    // For a view already inflated from this layout, such as a recycled row, to reuse it without
    // inflating again.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OdListItemBinding bind(View view, Object component) {
    // The cast throws if the view was inflated from a layout whose binding is a different class.
    return (OdListItemBinding)androidx.databinding.ViewDataBinding.bind(component, view, LayoutIds.on_demand_item_theme_one);
  }
}
