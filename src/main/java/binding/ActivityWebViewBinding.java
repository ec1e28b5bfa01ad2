/*
 * Declares the data-binding class for the activity_web_view layout and holds its one
 * WebViewPresenter variable. Its static factories either inflate that layout or bind an existing
 * view, and each ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout
 * id. The overloads without a component pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass implements setViewModel, stores the presenter in the protected field and schedules a
 * rebind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.webview2.WebViewPresenter;
import app.resources.LayoutIds;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  /**
   * Read by getViewModel. This class never writes it; the setViewModel implementation in the
   * subclass does.
   */
  protected WebViewPresenter viewModel;

  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(WebViewPresenter viewModel);

  public WebViewPresenter getViewModel() {
    return viewModel;
  }

  public static ActivityWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityWebViewBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_web_view, root, attachToRoot, component);
  }

  public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned without being added
    // to any container.
    return (ActivityWebViewBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_web_view, null, false, component);
  }

  public static ActivityWebViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from activity_web_view, so the library returns a
    // binding of this type.
    return (ActivityWebViewBinding)ViewDataBinding.bind(component, view, LayoutIds.activity_web_view);
  }
}
