/*
 * Holds typed references to the views of layout fragment_home2 (a toolbar, a coordinator layout, a
 * recycler view, a floating action button and a nested hero binding) together with a
 * Home2FragmentVM and a LifecycleOwner for the layout's expressions. Callers get an instance
 * through inflate or bind, which both resolve to the fragment_home2 layout id. They then supply
 * the view model and owner through the abstract setters, which a concrete subclass implements. The
 * getters only return the stored fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMFloatingActionButton;
import com.renvolia.templateapp.view.view.VeltaRioRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.home2.Home2FragmentVM;

public abstract class Home2FragmentBinding extends ViewDataBinding {

  public final AIMFloatingActionButton fabSnooze;

  public final CoordinatorLayout lytContent;

  /**
   * A binding of its own rather than a plain view, so the hero section's views are reached through
   * its fields.
   */
  public final HomeTwoHeroLayoutBinding lytHero;

  public final VeltaRioRecyclerView recyclerView;

  public final Toolbar toolbar;

  /**
   * Kept as its declared type LifecycleOwner. getLso returns the last value assigned, or null before any.
   */
  protected LifecycleOwner mLso;

  /**
   * Returned by getViewModel; null until assigned.
   */
  protected Home2FragmentVM mViewModel;

  /**
   * The five view arguments are kept in final fields; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected Home2FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMFloatingActionButton fabSnooze, CoordinatorLayout lytContent,
      HomeTwoHeroLayoutBinding lytHero, VeltaRioRecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabSnooze = fabSnooze;
    this.lytContent = lytContent;
    this.lytHero = lytHero;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setLso(LifecycleOwner lso);

  public LifecycleOwner getLso() {
    return mLso;
  }

  public abstract void setViewModel(Home2FragmentVM viewModel);

  public Home2FragmentVM getViewModel() {
    return mViewModel;
  }

  public static Home2FragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static Home2FragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Home2FragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_home2, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so layout parameters are not resolved from a container and nothing is
   * attached.
   */
  @Deprecated
  public static Home2FragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_home2, null, false, component);
  }

  public static Home2FragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Home2FragmentBinding bind(View view, Object component) {
    return (Home2FragmentBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_home2);
  }
}
