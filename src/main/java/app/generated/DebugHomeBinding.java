/*
 * Declares the typed binding for the debug home layout, which exposes no views as fields and holds
 * a DebugViewModel that subclasses must store and react to in setViewModel. The static inflate and
 * bind factories mirror one another. The component-free overloads fetch DataBindingUtil's default
 * component, and the deprecated overloads pass the fragment_debug_home layout id to
 * ViewDataBinding, either inflating fresh views or binding an already inflated root.
 */
package app.generated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import app.debug.DebugViewModel;

public abstract class DebugHomeBinding extends ViewDataBinding {

  protected DebugViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 1 for the login visibility LiveData.
   */
  protected DebugHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DebugViewModel viewModel);

  @Nullable
  public DebugViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DebugHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DebugHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DebugHomeBinding>inflateInternal(inflater, LayoutIds.fragment_debug_home, root, attachToRoot, component);
  }

  @NonNull
  public static DebugHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DebugHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DebugHomeBinding>inflateInternal(inflater, LayoutIds.fragment_debug_home, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_debug_home and binds to it without inflating anything.
   */
  public static DebugHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static DebugHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<DebugHomeBinding>bind(component, view, LayoutIds.fragment_debug_home);
  }
}
