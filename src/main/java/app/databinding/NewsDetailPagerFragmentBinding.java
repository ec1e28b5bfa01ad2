/*
 * Binds the news detail pager layout to two variables, a Fragment and a NewsDetailPagerFragmentVM;
 * its one referenced view is a ViewPager2. Static inflate and bind factories resolve the layout
 * through the fragment_news_detail_pager id. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailPagerFragmentVM;

public abstract class NewsDetailPagerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pgrNewsDetail;

  /**
   * Read by getFragment. It stays null until a setFragment implementation assigns it.
   */
  protected Fragment mFragment;

  /**
   * Read by getViewModel and kept separately from mFragment, so either may be set without the
   * other.
   */
  protected NewsDetailPagerFragmentVM mViewModel;

  /**
   * Only the pager is handed over. Both variable fields start as null.
   */
  protected NewsDetailPagerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 pgrNewsDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pgrNewsDetail = pgrNewsDetail;
  }

  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable NewsDetailPagerFragmentVM viewModel);

  @Nullable
  public NewsDetailPagerFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsDetailPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsDetailPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsDetailPagerFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_news_detail_pager, root, attachToRoot, component);
  }

  @NonNull
  public static NewsDetailPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsDetailPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the pager layout is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<NewsDetailPagerFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_news_detail_pager, null, false, component);
  }

  @NonNull
  public static NewsDetailPagerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsDetailPagerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of the news detail pager layout.
    return (NewsDetailPagerFragmentBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_news_detail_pager);
  }
}
