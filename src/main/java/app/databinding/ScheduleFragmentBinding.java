/*
 * Binds the LayoutIds.fragment_schedule layout, made of an app bar, a ViewPager2 and a tab layout,
 * to a ScheduleFragmentVM and a Fragment. Both bound values are layout variables stored in
 * protected fields that only the abstract setters of a subclass fill, and the getters read them
 * back. Static factories inflate the layout or bind an existing view, and supply DataBindingUtil's
 * default component when the caller passes none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutIds;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMTabLayout;
import com.renvolia.templateapp.viewmodel.fragment.schedule.ScheduleFragmentVM;

public abstract class ScheduleFragmentBinding extends androidx.databinding.ViewDataBinding {

  public final AppBarLayout lytAppBar;

  public final ViewPager2 pgrSchedule;

  public final AIMTabLayout tabLayout;

  /**
   * Held alongside the view model so layout expressions can reach the owning fragment; null until
   * setFragment runs in a subclass.
   */
  protected androidx.fragment.app.Fragment fragment;

  protected ScheduleFragmentVM viewModel;

  protected ScheduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout lytAppBar, ViewPager2 pgrSchedule, AIMTabLayout tabLayout) {
    // The base class sizes its observed-field tracking from this count.
    super(_bindingComponent, _root, _localFieldCount);
    this.lytAppBar = lytAppBar;
    this.pgrSchedule = pgrSchedule;
    this.tabLayout = tabLayout;
  }

  public abstract void setFragment(androidx.fragment.app.Fragment fragment);

  public androidx.fragment.app.Fragment getFragment() {
    // Returns the last fragment a subclass stored, or null if none was.
    return fragment;
  }

  public abstract void setViewModel(ScheduleFragmentVM viewModel);

  public ScheduleFragmentVM getViewModel() {
    // Null until setViewModel has stored a model, as the field starts unassigned.
    return viewModel;
  }

  public static ScheduleFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false with a fragment container as root returns a hierarchy ready to be
    // returned from onCreateView.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Each inflation path ends here or in the two-argument overload with fragment_schedule as the
    // layout id.
    return (ScheduleFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_schedule, root, attachToRoot, component);
  }

  @Deprecated
  public static ScheduleFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ScheduleFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_schedule, null, false, component);
  }

  public static ScheduleFragmentBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleFragmentBinding bind(View view, Object component) {
    // The cast fails if the view does not belong to a fragment_schedule binding.
    return (ScheduleFragmentBinding)androidx.databinding.ViewDataBinding.bind(component, view, LayoutIds.fragment_schedule);
  }
}
