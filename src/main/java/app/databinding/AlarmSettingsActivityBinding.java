/*
 * Connects the alarm settings activity layout to typed view fields and a view model slot, and
 * offers static bind and inflate entry points. The overloads without a component argument fetch
 * DataBindingUtil's default component. They forward to the deprecated overloads, which pass
 * LayoutIds.activity_alarm_settings to ViewDataBinding and cast the returned binding to this type.
 * setViewModel is abstract, so how the model reaches the views is left to a concrete subclass.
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
import com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM;
import app.resources.LayoutIds;

public abstract class AlarmSettingsActivityBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final FrameLayout lytContent;

  public final AIMToolbar toolbar;

  /**
   * Kept as a binding of its own rather than as a view, so the toolbar action views are reached
   * through this object's fields.
   */
  public final ToolbarCommonActionsBinding toolbarActions;

  /**
   * Null until assigned; getViewModel returns it unchanged.
   */
  protected AlarmSettingsActivityVM viewModel;

  protected AlarmSettingsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, FrameLayout lytContent, AIMToolbar toolbar,
      ToolbarCommonActionsBinding toolbarActions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.lytContent = lytContent;
    this.toolbar = toolbar;
    this.toolbarActions = toolbarActions;
  }

  /**
   * Use on a view tree already inflated from this layout; nothing new is inflated.
   */
  public static AlarmSettingsActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, root becomes the parent of the new view; when false, root only
   * supplies layout parameters.
   */
  public static AlarmSettingsActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(AlarmSettingsActivityVM viewModel);

  public AlarmSettingsActivityVM getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static AlarmSettingsActivityBinding bind(View view, Object component) {
    return (AlarmSettingsActivityBinding)ViewDataBinding.bind(component, view, LayoutIds.activity_alarm_settings);
  }

  @Deprecated
  public static AlarmSettingsActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (AlarmSettingsActivityBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_alarm_settings, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  public static AlarmSettingsActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmSettingsActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return (AlarmSettingsActivityBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_alarm_settings, null, false, component);
  }
}
