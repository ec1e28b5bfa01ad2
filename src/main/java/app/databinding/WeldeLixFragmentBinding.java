/*
 * Exposes the views of layout fragment_on_demand_search (a background wrapper, a no-data image,
 * text and layout, and two text views named for a result count and a search term). It also carries
 * a WeldeLixFragmentVM and a LifecycleOwner for the layout's expressions. All inflate and bind
 * entry points use that layout id, falling back to DataBindingUtil's default component. The
 * setters are abstract; the getters return the protected fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.fragment.ondemand.weldelix.WeldeLixFragmentVM;

public abstract class WeldeLixFragmentBinding extends ViewDataBinding {

  /**
   * A platform ImageView, unlike the AIMImageView used for the no-data image in the empty-state
   * binding.
   */
  public final ImageView imgVwNoData;

  public final RelativeLayout lytFragBackground;

  public final LinearLayout lytNoData;

  public final AimTextView txVwNoData;

  public final AimTextView txtVwNumResults;

  public final AimTextView txtVwSearchTerm;

  /**
   * Returned by getLso; null until assigned.
   */
  protected LifecycleOwner mLso;

  /**
   * Returned by getViewModel; null until assigned.
   */
  protected WeldeLixFragmentVM mViewModel;

  /**
   * Stores the six view arguments in final fields, in parameter order, after passing the local
   * field count to the superclass.
   */
  protected WeldeLixFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgVwNoData, RelativeLayout lytFragBackground,
      LinearLayout lytNoData, AimTextView txVwNoData, AimTextView txtVwNumResults,
      AimTextView txtVwSearchTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwNoData = imgVwNoData;
    this.lytFragBackground = lytFragBackground;
    this.lytNoData = lytNoData;
    this.txVwNoData = txVwNoData;
    this.txtVwNumResults = txtVwNumResults;
    this.txtVwSearchTerm = txtVwSearchTerm;
  }

  public abstract void setLso(LifecycleOwner lso);

  public LifecycleOwner getLso() {
    return mLso;
  }

  public abstract void setViewModel(WeldeLixFragmentVM viewModel);

  public WeldeLixFragmentVM getViewModel() {
    return mViewModel;
  }

  /**
   * Adds the default component; attachToRoot true makes the inflated root a child of the given
   * parent.
   */
  public static WeldeLixFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WeldeLixFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeldeLixFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_on_demand_search, root, attachToRoot, component);
  }

  /**
   * Null parent and attachToRoot false: the root comes back detached.
   */
  @Deprecated
  public static WeldeLixFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_on_demand_search, null, false, component);
  }

  public static WeldeLixFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeldeLixFragmentBinding bind(View view, Object component) {
    return (WeldeLixFragmentBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_on_demand_search);
  }
}
