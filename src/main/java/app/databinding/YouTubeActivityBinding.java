/*
 * Connects the YouTube activity layout to typed fields: an app bar, a toolbar, the nested
 * toolbar-actions binding, a content frame and a separate full-screen frame. Its one variable is a
 * YouTubeActivityVM, set through an abstract setter and returned by a plain getter. The static
 * bind and inflate overloads use DataBindingUtil's default component when none is given. They pass
 * LayoutIds.activity_you_tube to ViewDataBinding and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM;
import app.resources.LayoutIds;

public abstract class YouTubeActivityBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  /**
   * A second FrameLayout, distinct from lytContent; both are exposed so callers can reach either
   * one.
   */
  public final FrameLayout fullScreenContainer;

  public final FrameLayout lytContent;

  public final AIMToolbar toolbar;

  /**
   * A binding rather than a view, so the action views are reached through its own fields.
   */
  public final ToolbarCommonActionsBinding toolbarActions;

  /**
   * Null until assigned; getViewModel returns it unchanged.
   */
  protected YouTubeActivityVM viewModel;

  protected YouTubeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout fullScreenContainer, FrameLayout lytContent,
      AIMToolbar toolbar, ToolbarCommonActionsBinding toolbarActions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.fullScreenContainer = fullScreenContainer;
    this.lytContent = lytContent;
    this.toolbar = toolbar;
    this.toolbarActions = toolbarActions;
  }

  /**
   * For a view tree already inflated from this layout; inflates nothing.
   */
  public static YouTubeActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for layout parameters.
   */
  public static YouTubeActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(YouTubeActivityVM viewModel);

  public YouTubeActivityVM getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static YouTubeActivityBinding bind(View view, Object component) {
    return (YouTubeActivityBinding)ViewDataBinding.bind(component, view, LayoutIds.activity_you_tube);
  }

  @Deprecated
  public static YouTubeActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (YouTubeActivityBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_you_tube, root, attachToRoot, component);
  }

  public static YouTubeActivityBinding inflate(LayoutInflater inflater) {
    // Default component, null parent, no attachment, so the caller must set the root view as
    // content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YouTubeActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return (YouTubeActivityBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_you_tube, null, false, component);
  }
}
