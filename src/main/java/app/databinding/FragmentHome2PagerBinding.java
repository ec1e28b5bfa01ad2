/*
 * Abstract binding for a fragment layout with a ViewPager2 and a tab layout, exposing two bindable
 * variables: the hosting Fragment and a Home2PagerFragmentVM. A subclass implements both setters
 * and decides how changes reach the views; the getters only return the stored fields. The static
 * inflate and bind overloads pass this layout id to the data binding library and supply the
 * default component when none is given.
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
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.renvolia.framework.mvvvm.view.AIMTabLayout;
import com.renvolia.templateapp.viewmodel.fragment.home2pager.Home2PagerFragmentVM;

public abstract class FragmentHome2PagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pgrHomeTwo;

  @NonNull
  public final AIMTabLayout tabLayout;

  /**
   * Kept as a binding variable so layout expressions can refer to the hosting fragment; it stays
   * null until setFragment stores a value.
   */
  @Bindable
  protected Fragment mFragment;

  @Bindable
  protected Home2PagerFragmentVM mViewModel;

  /**
   * pgrHomeTwo and tabLayout are final and assigned once, from views the library has already
   * located in the inflated hierarchy.
   */
  protected FragmentHome2PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pgrHomeTwo, AIMTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pgrHomeTwo = pgrHomeTwo;
    this.tabLayout = tabLayout;
  }

  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable Home2PagerFragmentVM viewModel);

  @Nullable
  public Home2PagerFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHome2PagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHome2PagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHome2PagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHome2PagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, a non-null root still supplies
    // layout params to the inflated view.
    return ViewDataBinding.<FragmentHome2PagerBinding>inflateInternal(inflater, app.resources.LayoutIds.fragment_home2_pager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHome2PagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentHome2PagerBinding>inflateInternal(inflater, app.resources.LayoutIds.fragment_home2_pager, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHome2PagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating. The cast relies on the library
    // returning this binding type for the layout id.
    return (FragmentHome2PagerBinding)bind(component, view, app.resources.LayoutIds.fragment_home2_pager);
  }
}
