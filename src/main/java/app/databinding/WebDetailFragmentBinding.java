/*
 * Binds the web detail fragment layout to two variables, a LifecycleOwner named lso and a
 * WebDetailFragmentVM, each with an abstract setter and a plain getter. It exposes no view fields,
 * so callers reach views through getRoot(). Static bind and inflate overloads use
 * DataBindingUtil's default component when none is passed and hand LayoutIds.fragment_web_detail
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.templateapp.viewmodel.fragment.webview.WebDetailFragmentVM;
import app.resources.LayoutIds;

public abstract class WebDetailFragmentBinding extends ViewDataBinding {
  /**
   * Set through setLso as a layout variable, apart from the owner that
   * ViewDataBinding.setLifecycleOwner stores.
   */
  protected LifecycleOwner lso;

  protected WebDetailFragmentVM viewModel;

  /**
   * Takes no view arguments, matching the lack of view fields.
   */
  protected WebDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static WebDetailFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for layout parameters.
   */
  public static WebDetailFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setLso(LifecycleOwner lifecycleOwner);

  public LifecycleOwner getLso() {
    return lso;
  }

  /**
   * Abstract; lso and viewModel are set by separate calls and either may be null while the other
   * is set.
   */
  public abstract void setViewModel(WebDetailFragmentVM viewModel);

  public WebDetailFragmentVM getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static WebDetailFragmentBinding bind(View view, Object component) {
    return (WebDetailFragmentBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_web_detail);
  }

  @Deprecated
  public static WebDetailFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (WebDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_web_detail, root, attachToRoot, component);
  }

  public static WebDetailFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebDetailFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null parent and no attach: the caller adds the root view itself.
    return (WebDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_web_detail, null, false, component);
  }
}
