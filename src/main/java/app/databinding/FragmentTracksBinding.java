/*
 * Abstract binding for the tracks fragment layout. It exposes no view fields, only two bindable
 * variables: a LifecycleOwner and a TracksFragmentVM. A subclass implements setLso and
 * setViewModel, and the getters return whatever was last stored. The static inflate and bind
 * overloads forward to the data binding library with this layout id, using the default component
 * when none is supplied.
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

import com.renvolia.templateapp.viewmodel.fragment.tracks.TracksFragmentVM;

public abstract class FragmentTracksBinding extends ViewDataBinding {
  /**
   * Stored as a variable so layout expressions can use this lifecycle owner; it stays null until
   * setLso runs.
   */
  @Bindable
  protected LifecycleOwner mLso;

  @Bindable
  protected TracksFragmentVM mViewModel;

  /**
   * No views are passed in, so the layout's children can only be reached through the root view,
   * not through fields.
   */
  protected FragmentTracksBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLso(@Nullable LifecycleOwner lso);

  @Nullable
  public LifecycleOwner getLso() {
    return mLso;
  }

  public abstract void setViewModel(@Nullable TracksFragmentVM viewModel);

  @Nullable
  public TracksFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTracksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTracksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root and returns its binding, cast to this class.
    return ViewDataBinding.<FragmentTracksBinding>inflateInternal(inflater, app.resources.LayoutIds.fragment_tracks, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a container itself.
    return ViewDataBinding.<FragmentTracksBinding>inflateInternal(inflater, app.resources.LayoutIds.fragment_tracks, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTracksBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout rather than creating a new hierarchy.
    return (FragmentTracksBinding)bind(component, view, app.resources.LayoutIds.fragment_tracks);
  }
}
