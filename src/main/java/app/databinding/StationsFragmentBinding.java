/*
 * Binding for layout fragment_stations that exposes no view fields, only a StationsFragmentVM and
 * a LifecycleOwner for the layout's expressions. Instances come from inflate or bind, which use
 * this layout id and DataBindingUtil's default component when none is given. The abstract setters
 * belong to a concrete subclass, while the getters return the protected fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.LayoutIds;

import com.renvolia.templateapp.viewmodel.fragment.stations.StationsFragmentVM;

public abstract class StationsFragmentBinding extends ViewDataBinding {

  /**
   * Returned by getLso; null until assigned.
   */
  protected LifecycleOwner mLso;

  protected StationsFragmentVM mViewModel;

  /**
   * Takes no view arguments because the class declares no view fields; views are reached through
   * getRoot.
   */
  protected StationsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLso(LifecycleOwner lso);

  public LifecycleOwner getLso() {
    return mLso;
  }

  public abstract void setViewModel(StationsFragmentVM viewModel);

  public StationsFragmentVM getViewModel() {
    return mViewModel;
  }

  public static StationsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static StationsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_stations, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching: the caller places the returned root.
   */
  @Deprecated
  public static StationsFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_stations, null, false, component);
  }

  public static StationsFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationsFragmentBinding bind(View view, Object component) {
    // Cast of ViewDataBinding.bind's result for the fragment_stations id.
    return (StationsFragmentBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_stations);
  }
}
