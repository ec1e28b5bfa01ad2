/*
 * Abstract binding for the search-result fragment layout, which has no view fields and two
 * bindable variables: a LifecycleOwner and a WeldeLixResultFragmentVM. A subclass implements both
 * setters, and the getters only return the stored fields. All static inflate and bind overloads
 * use the same layout id and end in the data binding library. Those without a component argument
 * use DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult.WeldeLixResultFragmentVM;

public abstract class FragmentWeldeLixResultBinding extends ViewDataBinding {
  /**
   * Stays null until setLso stores a value; layout expressions that use the owner receive null
   * before then.
   */
  @Bindable
  protected LifecycleOwner mLso;

  @Bindable
  protected WeldeLixResultFragmentVM mViewModel;

  /**
   * Only the root view and the watched-field count are passed, since this binding keeps no direct
   * view references.
   */
  protected FragmentWeldeLixResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLso(@Nullable LifecycleOwner lso);

  @Nullable
  public LifecycleOwner getLso() {
    return mLso;
  }

  public abstract void setViewModel(@Nullable WeldeLixResultFragmentVM viewModel);

  @Nullable
  public WeldeLixResultFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWeldeLixResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. attachToRoot decides
    // whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeldeLixResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeldeLixResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeldeLixResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id named here is the one this binding is tied to; every overload in this class
    // uses it.
    return ViewDataBinding.<FragmentWeldeLixResultBinding>inflateInternal(inflater, app.resources.LayoutIds.fragment_on_demand_search_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWeldeLixResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return ViewDataBinding.<FragmentWeldeLixResultBinding>inflateInternal(inflater, app.resources.LayoutIds.fragment_on_demand_search_result, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWeldeLixResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from this layout, without inflating again.
    return (FragmentWeldeLixResultBinding)bind(component, view, app.resources.LayoutIds.fragment_on_demand_search_result);
  }
}
