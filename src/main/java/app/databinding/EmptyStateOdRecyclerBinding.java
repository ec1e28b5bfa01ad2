/*
 * Binds the layout empty_state_od_recycler_view to typed fields (an image view, a text view and a
 * linear layout beside a ValvoTroRecyclerView) and holds a Strings value for the layout's
 * expressions. The public static inflate and bind entry points all lead to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. When no
 * component is given, they fill in DataBindingUtil's default component. setStrings is abstract, so
 * a concrete subclass decides how the value reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.ValvoTroRecyclerView;

public abstract class EmptyStateOdRecyclerBinding extends ViewDataBinding {

  public final AIMImageView imgVwNoData;

  public final LinearLayout lytNoData;

  public final ValvoTroRecyclerView recyclerView;

  public final AimTextView txVwNoData;

  /**
   * Read back by getStrings; like any object field it stays null until something assigns it.
   */
  protected Languages.Language.Strings mStrings;

  /**
   * Each view reference is stored once and, being final, cannot be swapped later; the local field
   * count is handed straight to the superclass.
   */
  protected EmptyStateOdRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwNoData, LinearLayout lytNoData, ValvoTroRecyclerView recyclerView,
      AimTextView txVwNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwNoData = imgVwNoData;
    this.lytNoData = lytNoData;
    this.recyclerView = recyclerView;
    this.txVwNoData = txVwNoData;
  }

  public abstract void setStrings(Languages.Language.Strings strings);

  public Languages.Language.Strings getStrings() {
    return mStrings;
  }

  /**
   * Same as the four-argument form with the default component; with attachToRoot true the inflated
   * root is added to the given parent.
   */
  public static EmptyStateOdRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EmptyStateOdRecyclerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyStateOdRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.empty_state_od_recycler_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @Deprecated
  public static EmptyStateOdRecyclerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.empty_state_od_recycler_view, null, false, component);
  }

  public static EmptyStateOdRecyclerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyStateOdRecyclerBinding bind(View view, Object component) {
    return (EmptyStateOdRecyclerBinding)ViewDataBinding.bind(component, view, LayoutIds.empty_state_od_recycler_view);
  }
}
