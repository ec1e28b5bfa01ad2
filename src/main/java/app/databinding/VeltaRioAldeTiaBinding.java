/*
 * Binding for layout home_content_belt_social_profiles that declares no view fields and carries
 * only a VeltaRioAldeTiaVM. The inflate and bind overloads all resolve to that layout id, using
 * DataBindingUtil's default component when the caller gives none. setViewModel is left to a
 * concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.aldetia.VeltaRioAldeTiaVM;

public abstract class VeltaRioAldeTiaBinding extends ViewDataBinding {

  /**
   * Returned by getViewModel; null until assigned.
   */
  protected VeltaRioAldeTiaVM mViewModel;

  /**
   * No view references are taken, so any view in the layout is reached from getRoot.
   */
  protected VeltaRioAldeTiaBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(VeltaRioAldeTiaVM viewModel);

  public VeltaRioAldeTiaVM getViewModel() {
    return mViewModel;
  }

  public static VeltaRioAldeTiaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VeltaRioAldeTiaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioAldeTiaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id here is home_content_belt_social_profiles, not one named after the class; bind
    // uses the same id.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_social_profiles, root, attachToRoot, component);
  }

  @Deprecated
  public static VeltaRioAldeTiaBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent with attachToRoot false, returning a detached root.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_social_profiles, null, false, component);
  }

  public static VeltaRioAldeTiaBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioAldeTiaBinding bind(View view,
      Object component) {
    return (VeltaRioAldeTiaBinding)ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_social_profiles);
  }
}
