/*
 * Abstract binding for an expandable play bar card layout that exposes one image button and one
 * bindable PhoneAndTabletPlayBarVM variable. A subclass implements setViewModel and applies the
 * model to the views, while getViewModel only reads the stored field. The static inflate and bind
 * overloads send this layout id to the data binding library, substituting the default component
 * when none is given.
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

import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;

public abstract class PlayBarExpandableCardBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageButton imgBtExpand;

  /**
   * Null until setViewModel stores a model, so bindings that read it must tolerate an absent
   * model.
   */
  @Bindable
  protected PhoneAndTabletPlayBarVM mViewModel;

  /**
   * imgBtExpand is final and assigned once from the inflated hierarchy.
   */
  protected PlayBarExpandableCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageButton imgBtExpand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtExpand = imgBtExpand;
  }

  public abstract void setViewModel(@Nullable PhoneAndTabletPlayBarVM viewModel);

  @Nullable
  public PhoneAndTabletPlayBarVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayBarExpandableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayBarExpandableCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayBarExpandableCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayBarExpandableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the card layout under root and returns its binding, cast to this
    // class.
    return ViewDataBinding.<PlayBarExpandableCardBinding>inflateInternal(inflater, app.resources.LayoutIds.playbar_expandable_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlayBarExpandableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller attaches the returned view and supplies layout params.
    return ViewDataBinding.<PlayBarExpandableCardBinding>inflateInternal(inflater, app.resources.LayoutIds.playbar_expandable_card, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PlayBarExpandableCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated card view rather than inflating a new one.
    return (PlayBarExpandableCardBinding)bind(component, view, app.resources.LayoutIds.playbar_expandable_card);
  }
}
