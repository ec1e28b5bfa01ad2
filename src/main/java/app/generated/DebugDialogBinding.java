/*
 * Declares the typed binding for the debug dialog layout. It exposes the layout's FrameLayout
 * content container and Toolbar as final fields, holds a PresenterBinder view model whose setter
 * subclasses must supply, and offers static factories. The inflate overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads. Those hand the
 * fragment_debug_dialog layout id to ViewDataBinding.inflateInternal, while bind attaches to a
 * view already inflated from that layout.
 */
package app.generated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import app.ui.presenter.PresenterBinder;

public abstract class DebugDialogBinding extends ViewDataBinding {

  public final FrameLayout fragmentContent;

  public final Toolbar toolbar;

  protected PresenterBinder viewModel;

  /**
   * Receives views the subclass has already resolved; _localFieldCount is the number of observable
   * slots the base class tracks for this binding.
   */
  protected DebugDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContent, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContent = fragmentContent;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PresenterBinder viewModel);

  @Nullable
  public PresenterBinder getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DebugDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component, so callers need
    // no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DebugDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DebugDialogBinding>inflateInternal(inflater, LayoutIds.fragment_debug_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DebugDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DebugDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<DebugDialogBinding>inflateInternal(inflater, LayoutIds.fragment_debug_dialog, null, false, component);
  }

  public static DebugDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static DebugDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<DebugDialogBinding>bind(component, view, LayoutIds.fragment_debug_dialog);
  }
}
