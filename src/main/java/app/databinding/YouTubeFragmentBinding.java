/*
 * Binds the LayoutIds.fragment_you_tube layout, made of an app bar, a ViewPager2 and a tab layout,
 * to a YouTubeFragmentVM and a Fragment. Both are layout variables whose protected fields only the
 * abstract setters of a subclass fill, while the getters read them back. Static factories inflate
 * the layout or bind an existing view, and supply DataBindingUtil's default component when the
 * caller gives none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutIds;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMTabLayout;
import com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVM;

public abstract class YouTubeFragmentBinding extends androidx.databinding.ViewDataBinding {

  public final AppBarLayout lytAppBar;

  public final ViewPager2 pgrYouTubeFeeds;

  public final AIMTabLayout tabLayout;

  /**
   * Lets layout expressions reach the owning fragment; null until a subclass's setFragment stores
   * one.
   */
  protected androidx.fragment.app.Fragment fragment;

  protected YouTubeFragmentVM viewModel;

  protected YouTubeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout lytAppBar, ViewPager2 pgrYouTubeFeeds, AIMTabLayout tabLayout) {
    // The base class sizes its observed-field tracking from this count.
    super(_bindingComponent, _root, _localFieldCount);
    this.lytAppBar = lytAppBar;
    this.pgrYouTubeFeeds = pgrYouTubeFeeds;
    this.tabLayout = tabLayout;
  }

  public abstract void setFragment(androidx.fragment.app.Fragment fragment);

  public androidx.fragment.app.Fragment getFragment() {
    // Returns the last fragment a subclass stored, or null if none was.
    return fragment;
  }

  public abstract void setViewModel(YouTubeFragmentVM viewModel);

  public YouTubeFragmentVM getViewModel() {
    // Null until setViewModel has run, since the field starts unassigned.
    return viewModel;
  }

  public static YouTubeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing the fragment container with attachToRoot false returns a hierarchy suitable for
    // onCreateView.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static YouTubeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YouTubeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflation path ends here or in the two-argument overload with fragment_you_tube as the
    // id.
    return (YouTubeFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_you_tube, root, attachToRoot, component);
  }

  @Deprecated
  public static YouTubeFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return (YouTubeFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_you_tube, null, false, component);
  }

  public static YouTubeFragmentBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YouTubeFragmentBinding bind(View view, Object component) {
    // The cast fails if the view does not belong to a fragment_you_tube binding.
    return (YouTubeFragmentBinding)androidx.databinding.ViewDataBinding.bind(component, view, LayoutIds.fragment_you_tube);
  }
}
