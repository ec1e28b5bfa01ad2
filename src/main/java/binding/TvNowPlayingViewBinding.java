/*
 * Declares the data-binding class for the tv_now_playing_view layout and holds five variables:
 * title, subtitle, imageUrl, imageErrorUrl and imageErrorRes. This class provides the getters. The
 * setters are abstract, so a subclass stores each value, marks it dirty and schedules a rebind.
 * The static factories inflate the layout or bind an existing view, ending in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

public abstract class TvNowPlayingViewBinding extends ViewDataBinding {
  protected String title;
  protected String subtitle;
  protected String imageUrl;
  protected String imageErrorUrl;
  /**
   * Declared as Integer rather than int, so an unset resource stays null and is passed on as null.
   */
  protected Integer imageErrorRes;

  protected TvNowPlayingViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Each setter is left to the subclass, which sets its own dirty bit so that only the views
   * depending on that variable are redrawn.
   */
  public abstract void setImageErrorRes(Integer imageErrorRes);

  public Integer getImageErrorRes() {
    return imageErrorRes;
  }

  public abstract void setImageErrorUrl(String imageErrorUrl);

  public String getImageErrorUrl() {
    return imageErrorUrl;
  }

  public abstract void setImageUrl(String imageUrl);

  public String getImageUrl() {
    return imageUrl;
  }

  public abstract void setSubtitle(String subtitle);

  public String getSubtitle() {
    return subtitle;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return title;
  }

  public static TvNowPlayingViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvNowPlayingViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (TvNowPlayingViewBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.tv_now_playing_view, root, attachToRoot, component);
  }

  public static TvNowPlayingViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvNowPlayingViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return (TvNowPlayingViewBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.tv_now_playing_view, null, false, component);
  }

  public static TvNowPlayingViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvNowPlayingViewBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from tv_now_playing_view.
    return (TvNowPlayingViewBinding)ViewDataBinding.bind(component, view, LayoutIds.tv_now_playing_view);
  }
}
