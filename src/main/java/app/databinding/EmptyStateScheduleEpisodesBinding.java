/*
 * Abstract binding for a layout that holds an empty-state block (icon, wrapper layout, text) next
 * to a schedule-episodes recycler view, with one bindable Strings variable. A subclass implements
 * setStrings and decides how the strings reach the views. The static inflate and bind methods hand
 * this layout id to the data binding library, which builds the concrete binding and passes the
 * located views into the constructor. Overloads without a component use DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.view.view.ScheduleEpisodesRecyclerView;

public abstract class EmptyStateScheduleEpisodesBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwNoData;

  @NonNull
  public final LinearLayout lytNoData;

  @NonNull
  public final ScheduleEpisodesRecyclerView recyclerView;

  @NonNull
  public final AimTextView txVwNoData;

  /**
   * Holds the Strings last stored by the subclass setter; getStrings only reads it back and is
   * null until a value is set.
   */
  @Bindable
  protected Strings mStrings;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The four views
   * arrive already found in the inflated hierarchy and stay fixed for the binding's life.
   */
  protected EmptyStateScheduleEpisodesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView imgVwNoData, LinearLayout lytNoData,
      ScheduleEpisodesRecyclerView recyclerView, AimTextView txVwNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwNoData = imgVwNoData;
    this.lytNoData = lytNoData;
    this.recyclerView = recyclerView;
    this.txVwNoData = txVwNoData;
  }

  public abstract void setStrings(@Nullable Strings strings);

  @Nullable
  public Strings getStrings() {
    return mStrings;
  }

  @NonNull
  public static EmptyStateScheduleEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. When attachToRoot is
    // true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyStateScheduleEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyStateScheduleEpisodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyStateScheduleEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding the library creates for it,
    // typed as this class.
    return ViewDataBinding.<EmptyStateScheduleEpisodesBinding>inflateInternal(inflater, app.resources.LayoutIds.empty_state_schedule_episodes_recycler_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EmptyStateScheduleEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, no parent layout params are applied to the inflated root
    // view.
    return ViewDataBinding.<EmptyStateScheduleEpisodesBinding>inflateInternal(inflater, app.resources.LayoutIds.empty_state_schedule_episodes_recycler_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static EmptyStateScheduleEpisodesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return (EmptyStateScheduleEpisodesBinding)bind(component, view, app.resources.LayoutIds.empty_state_schedule_episodes_recycler_view);
  }
}
