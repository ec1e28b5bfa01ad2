/*
 * Declares the typed binding for the login dialog layout, holding a PasscodePresenter that
 * subclasses store in setViewModel and exposing no view fields. Callers get an instance from the
 * inflate factories, which use fragment_dialog_login and DataBindingUtil's default component
 * unless one is supplied. They can also call bind on a view already inflated from that layout,
 * then call setViewModel so the layout's expressions can read the presenter.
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
import app.login.vm.PasscodePresenter;

public abstract class DialogLoginBinding extends ViewDataBinding {

  protected PasscodePresenter viewModel;

  /**
   * Subclasses pass 1 here for the single passcode LiveData they observe.
   */
  protected DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PasscodePresenter viewModel);

  @Nullable
  public PasscodePresenter getViewModel() {
    // Returns null until setViewModel has been called with a presenter.
    return viewModel;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, LayoutIds.fragment_dialog_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, LayoutIds.fragment_dialog_login, null, false, component);
  }

  /**
   * Uses the default component and binds to the given root instead of inflating a new one.
   */
  public static DialogLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static DialogLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginBinding>bind(component, view, LayoutIds.fragment_dialog_login);
  }
}
