/*
 * Abstract binding for the YouTube detail pager layout: the subclass hands the ViewPager2 to the
 * constructor and stores the Fragment and view model through the setters it implements, which the
 * getters then read back. Inflate and bind calls without a component pass DataBindingUtil's
 * default to the deprecated overloads, which call ViewDataBinding.inflateInternal or bind with
 * fragment_you_tube_detail_pager.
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
import com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragmentVM;

/**
 * This is the base binding for the YouTube detail pager fragment layout. It has two variables, a
 * Fragment and a view model, each set through its own abstract setter, and pgrYouTubeDetail is never
 * null.
 */
public abstract class FragmentYouTubeDetailPagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pgrYouTubeDetail;

  protected Fragment mFragment;

  protected YouTubeDetailPagerFragmentVM mViewModel;

  /**
   * The pager reference is fixed here and cannot be replaced afterwards.
   */
  protected FragmentYouTubeDetailPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 pgrYouTubeDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pgrYouTubeDetail = pgrYouTubeDetail;
  }

  /**
   * getFragment only returns mFragment, so an implementation must assign that field.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    return mFragment;
  }

  /**
   * getViewModel reads mViewModel, which the implementation is expected to set.
   */
  public abstract void setViewModel(@Nullable YouTubeDetailPagerFragmentVM viewModel);

  @Nullable
  public YouTubeDetailPagerFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentYouTubeDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the deprecated overload, so both paths inflate the same layout in the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYouTubeDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id comes from app.resources.R; inflateInternal creates the binding registered for
    // it.
    return ViewDataBinding.<FragmentYouTubeDetailPagerBinding>inflateInternal(inflater, app.resources.R.layout.fragment_you_tube_detail_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentYouTubeDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYouTubeDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout params are taken from a container, and nothing is attached.
    return ViewDataBinding.<FragmentYouTubeDetailPagerBinding>inflateInternal(inflater, app.resources.R.layout.fragment_you_tube_detail_pager, null, false, component);
  }

  @NonNull
  public static FragmentYouTubeDetailPagerBinding bind(@NonNull View view) {
    // Adds the default component and uses the deprecated bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYouTubeDetailPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_you_tube_detail_pager for the cast to this type to
    // succeed.
    return (FragmentYouTubeDetailPagerBinding)ViewDataBinding.bind(component, view, app.resources.R.layout.fragment_you_tube_detail_pager);
  }
}
