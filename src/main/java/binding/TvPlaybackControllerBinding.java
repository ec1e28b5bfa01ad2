/*
 * Declares the data-binding class for the tv_playback_controller layout. It exposes ten views of
 * that layout as public final fields: a card, a linear layout, a seek bar and seven buttons, one
 * of them a play button. The constructor receives each view from its caller and stores it once, so
 * the fields cannot be swapped afterwards. The PlaybarControlsViewModel variable lives in
 * mViewModel; getViewModel reads it, and the abstract setViewModel is left to a subclass. The
 * static factories inflate the layout or bind an existing view through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.playbar2.PlaybarControlsViewModel;
import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMSeekBar;
import com.renvolia.framework.tv.view.view.AIMTVImageButton;
import com.renvolia.framework.tv.view.view.AIMTVPlayButton;

public abstract class TvPlaybackControllerBinding extends ViewDataBinding {
  /**
   * Returned by getViewModel. This class never assigns it and leaves that to setViewModel
   * implementations.
   */
  protected PlaybarControlsViewModel mViewModel;

  /**
   * Public and final, so callers can reach the widget directly through the binding without looking
   * it up by id.
   */
  public final CardView cardViewPlaybackController;

  public final AIMTVImageButton imgBtCustomLeft;

  public final AIMTVImageButton imgBtCustomRight;

  public final AIMTVPlayButton imgBtPlay;

  public final AIMTVImageButton imgBtSeekBack;

  public final AIMTVImageButton imgBtSeekForward;

  public final AIMTVImageButton imgBtSkipBack;

  public final AIMTVImageButton imgBtSkipForward;

  public final LinearLayout lytPlaybackControls;

  public final AIMSeekBar seekBar;

  /**
   * The ten views follow the base-class arguments in a fixed order. Each is stored in the field of
   * the same name, and the constructor does not check for null.
   */
  protected TvPlaybackControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewPlaybackController, AIMTVImageButton imgBtCustomLeft,
      AIMTVImageButton imgBtCustomRight, AIMTVPlayButton imgBtPlay, AIMTVImageButton imgBtSeekBack,
      AIMTVImageButton imgBtSeekForward, AIMTVImageButton imgBtSkipBack,
      AIMTVImageButton imgBtSkipForward, LinearLayout lytPlaybackControls, AIMSeekBar seekBar) {
    // The base constructor runs first, as Java requires, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewPlaybackController = cardViewPlaybackController;
    this.imgBtCustomLeft = imgBtCustomLeft;
    this.imgBtCustomRight = imgBtCustomRight;
    this.imgBtPlay = imgBtPlay;
    this.imgBtSeekBack = imgBtSeekBack;
    this.imgBtSeekForward = imgBtSeekForward;
    this.imgBtSkipBack = imgBtSkipBack;
    this.imgBtSkipForward = imgBtSkipForward;
    this.lytPlaybackControls = lytPlaybackControls;
    this.seekBar = seekBar;
  }

  /**
   * The implementation is expected to store the model in mViewModel; otherwise getViewModel keeps
   * returning the old value.
   */
  public abstract void setViewModel(PlaybarControlsViewModel viewModel);

  public PlaybarControlsViewModel getViewModel() {
    return mViewModel;
  }

  public static TvPlaybackControllerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvPlaybackControllerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes the library created a binding for tv_playback_controller from the inflated
    // views.
    return (TvPlaybackControllerBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.tv_playback_controller, root, attachToRoot, component);
  }

  public static TvPlaybackControllerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvPlaybackControllerBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent the returned root is attached nowhere, and the caller must add it to a
    // container.
    return (TvPlaybackControllerBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.tv_playback_controller, null, false, component);
  }

  public static TvPlaybackControllerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvPlaybackControllerBinding bind(View view, Object component) {
    // Binding an existing view only works if it was inflated from tv_playback_controller, or the
    // cast fails.
    return (TvPlaybackControllerBinding)ViewDataBinding.bind(component, view, LayoutIds.tv_playback_controller);
  }
}
