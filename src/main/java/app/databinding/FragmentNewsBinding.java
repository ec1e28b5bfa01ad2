/*
 * Connects the news fragment layout to typed fields: an app bar, a tab layout, a search view and a
 * ViewPager2. It holds two variables, the hosting Fragment and a NewsFragmentVM, each with its own
 * abstract setter and a getter that returns the stored field. Static bind and inflate overloads
 * resolve DataBindingUtil's default component when none is passed. They then hand
 * LayoutIds.fragment_news to ViewDataBinding and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMSearchView;
import com.renvolia.framework.mvvvm.view.AIMTabLayout;
import com.renvolia.templateapp.viewmodel.fragment.news.NewsFragmentVM;
import app.resources.LayoutIds;

public abstract class FragmentNewsBinding extends ViewDataBinding {
  public final AppBarLayout lytAppBar;

  public final ViewPager2 pgrNewsFeeds;

  public final AIMSearchView searchView;

  public final AIMTabLayout tabLayout;

  /**
   * Typed as a general Fragment, not a specific fragment class; null until assigned.
   */
  protected Fragment fragment;

  /**
   * Set by a separate call from fragment, so either one may be null while the other is set.
   */
  protected NewsFragmentVM viewModel;

  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout lytAppBar, ViewPager2 pgrNewsFeeds, AIMSearchView searchView,
      AIMTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytAppBar = lytAppBar;
    this.pgrNewsFeeds = pgrNewsFeeds;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
  }

  /**
   * Works on an existing view tree and inflates nothing.
   */
  public static FragmentNewsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new view to root; false uses root only for layout parameters.
   */
  public static FragmentNewsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, so the concrete subclass decides what a new fragment changes in the views.
   */
  public abstract void setFragment(Fragment fragment);

  public Fragment getFragment() {
    return fragment;
  }

  /**
   * Abstract as well; changing the view model does not touch the fragment field.
   */
  public abstract void setViewModel(NewsFragmentVM viewModel);

  public NewsFragmentVM getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static FragmentNewsBinding bind(View view, Object component) {
    return (FragmentNewsBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_news);
  }

  @Deprecated
  public static FragmentNewsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentNewsBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_news, root, attachToRoot, component);
  }

  public static FragmentNewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null parent and false attach: the caller must add the root view to its container.
    return (FragmentNewsBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_news, null, false, component);
  }
}
