/*
 * Holds typed references to the views of one area row layout, together with its AreaRowVM slot. It
 * offers static factories that inflate that layout or bind an existing view of it. Factories
 * without a component fall through to overloads that take DataBindingUtil.getDefaultComponent().
 * Those overloads call ViewDataBinding.inflateInternal or bind with the area_row layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM;

public abstract class AreaRowBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwCheck;

  @NonNull
  public final View listDivider;

  @NonNull
  public final FrameLayout lytAreaRowWrapper;

  @NonNull
  public final LinearLayout lytBackground;

  @NonNull
  public final AimTextView txtVwSplitTitle;

  /**
   * Read by getViewModel. It stays null until a setViewModel implementation stores a row view
   * model.
   */
  protected AreaRowVM viewModel;

  /**
   * Stores the views found by the caller. _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass registers.
   */
  protected AreaRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwCheck, View listDivider, FrameLayout lytAreaRowWrapper,
      LinearLayout lytBackground, AimTextView txtVwSplitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwCheck = imgVwCheck;
    this.listDivider = listDivider;
    this.lytAreaRowWrapper = lytAreaRowWrapper;
    this.lytBackground = lytBackground;
    this.txtVwSplitTitle = txtVwSplitTitle;
  }

  public abstract void setViewModel(@Nullable AreaRowVM viewModel);

  @Nullable
  public AreaRowVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static AreaRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters for the row's top view, but
    // the row is not added to it.
    return ViewDataBinding.<AreaRowBinding>inflateInternal(inflater, LayoutIds.area_row, root, attachToRoot, component);
  }

  @NonNull
  public static AreaRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AreaRowBinding>inflateInternal(inflater, LayoutIds.area_row, null, false, component);
  }

  /**
   * Uses the default binding component, so the result matches rows inflated through the
   * component-free inflate overloads.
   */
  @NonNull
  public static AreaRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AreaRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an area_row layout.
    return (AreaRowBinding)ViewDataBinding.bind(component, view, LayoutIds.area_row);
  }
}
