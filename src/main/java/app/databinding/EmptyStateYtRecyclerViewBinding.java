/*
 * Connects a layout to typed fields: a YouTube item recycler view, plus a no-data image, no-data
 * text and a linear layout. Instead of a view model, its one variable is a
 * Languages.Language.Strings object, supplied through the abstract setStrings. Every static bind
 * or inflate call ends in ViewDataBinding with LayoutIds.empty_state_yt_recycler_view. When no
 * component is given, the default component from DataBindingUtil is used, and the result is cast
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.YouTubeItemRecyclerView;
import app.resources.LayoutIds;

public abstract class EmptyStateYtRecyclerViewBinding extends ViewDataBinding {
  public final AIMImageView imgVwNoData;

  public final LinearLayout lytNoData;

  public final YouTubeItemRecyclerView recyclerView;

  public final AimTextView txVwNoData;

  /**
   * Null until assigned; getStrings returns it unchanged.
   */
  protected Languages.Language.Strings strings;

  protected EmptyStateYtRecyclerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView imgVwNoData, LinearLayout lytNoData,
      YouTubeItemRecyclerView recyclerView, AimTextView txVwNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwNoData = imgVwNoData;
    this.lytNoData = lytNoData;
    this.recyclerView = recyclerView;
    this.txVwNoData = txVwNoData;
  }

  /**
   * Wraps a view tree already inflated from this layout and creates no views.
   */
  public static EmptyStateYtRecyclerViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters and the caller adds the view later.
   */
  public static EmptyStateYtRecyclerViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, so the concrete subclass decides how the strings reach the text views.
   */
  public abstract void setStrings(Languages.Language.Strings strings);

  public Languages.Language.Strings getStrings() {
    return strings;
  }

  @Deprecated
  public static EmptyStateYtRecyclerViewBinding bind(View view, Object component) {
    return (EmptyStateYtRecyclerViewBinding)ViewDataBinding.bind(component, view, LayoutIds.empty_state_yt_recycler_view);
  }

  @Deprecated
  public static EmptyStateYtRecyclerViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (EmptyStateYtRecyclerViewBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.empty_state_yt_recycler_view, root, attachToRoot, component);
  }

  /**
   * Short form that uses the default component and no parent.
   */
  public static EmptyStateYtRecyclerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyStateYtRecyclerViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so no container layout parameters are applied to the root.
    return (EmptyStateYtRecyclerViewBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.empty_state_yt_recycler_view, null, false, component);
  }
}
