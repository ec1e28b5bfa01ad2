/*
 * Connects the push notification token layout to typed fields: a header text, the token text and a
 * copy button image. It holds two variables, a LifecycleOwner named lso and a
 * PushNotificationTokenActionFragmentVM. Each has an abstract setter and a getter that returns the
 * stored field. Static bind and inflate overloads use DataBindingUtil's default component when
 * none is given. They pass LayoutIds.fragment_push_notification_token_action to ViewDataBinding
 * and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.fragment.settings.PushNotificationTokenActionFragmentVM;
import app.resources.LayoutIds;

public abstract class PushNotificationTokenActionFragmentBinding extends ViewDataBinding {
  /**
   * An image view field rather than a Button type.
   */
  public final AIMImageView copyButton;

  public final AimTextView tokenHeader;

  public final AimTextView tokenText;

  /**
   * Held as a layout variable set through setLso, a separate field from the owner that
   * ViewDataBinding.setLifecycleOwner stores.
   */
  protected LifecycleOwner lso;

  /**
   * Null until assigned; getViewModel returns it unchanged.
   */
  protected PushNotificationTokenActionFragmentVM viewModel;

  protected PushNotificationTokenActionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView copyButton, AimTextView tokenHeader,
      AimTextView tokenText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyButton = copyButton;
    this.tokenHeader = tokenHeader;
    this.tokenText = tokenText;
  }

  /**
   * For a view tree already inflated from this layout; creates no views.
   */
  public static PushNotificationTokenActionFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true makes root the parent of the new view; false uses root only for layout
   * parameters.
   */
  public static PushNotificationTokenActionFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, so the concrete subclass decides how the owner is used.
   */
  public abstract void setLso(LifecycleOwner lifecycleOwner);

  public LifecycleOwner getLso() {
    return lso;
  }

  public abstract void setViewModel(PushNotificationTokenActionFragmentVM viewModel);

  public PushNotificationTokenActionFragmentVM getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static PushNotificationTokenActionFragmentBinding bind(View view,
      Object component) {
    return (PushNotificationTokenActionFragmentBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_push_notification_token_action);
  }

  @Deprecated
  public static PushNotificationTokenActionFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (PushNotificationTokenActionFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_push_notification_token_action, root, attachToRoot, component);
  }

  /**
   * Short form: default component, null parent, no attachment, so the caller places the root view.
   */
  public static PushNotificationTokenActionFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PushNotificationTokenActionFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return (PushNotificationTokenActionFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_push_notification_token_action, null, false, component);
  }
}
