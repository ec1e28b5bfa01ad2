/*
 * Holds typed references to the views of the alarm settings layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it, returning this
 * binding. Each factory without a component argument hands DataBindingUtil.getDefaultComponent()
 * to its deprecated overload. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fragment_alarm_settings layout id. The view model slot is written
 * through the abstract setViewModel and read back through getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMTimePickerDialog;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.fragment.alarmsettings.AlarmSettingsFragmentVM;

/**
 * Abstract, so a concrete subclass must supply setViewModel. The view fields are final, so they
 * are fixed at construction and never reassigned.
 */
public abstract class AlarmSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwRepeatNextIndicator;

  @NonNull
  public final SettingSwitchItemBindingBase lytAlarmOn;

  @NonNull
  public final LinearLayout lytRepeat;

  @NonNull
  public final LinearLayout lytRepeatWrapper;

  @NonNull
  public final SettingSwitchItemBindingBase lytSnooze;

  @NonNull
  public final AIMTimePickerDialog lytTime;

  @NonNull
  public final AimTextView txtVwRepeatDays;

  @NonNull
  public final AimTextView txtVwRepeatTitle;

  protected AlarmSettingsFragmentVM mViewModel;

  /**
   * Receives each view already located by the caller. It forwards the binding component, the root
   * and the count of observed local fields to ViewDataBinding.
   */
  protected AlarmSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView imgVwRepeatNextIndicator,
      SettingSwitchItemBindingBase lytAlarmOn, LinearLayout lytRepeat, LinearLayout lytRepeatWrapper,
      SettingSwitchItemBindingBase lytSnooze, AIMTimePickerDialog lytTime,
      AimTextView txtVwRepeatDays, AimTextView txtVwRepeatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwRepeatNextIndicator = imgVwRepeatNextIndicator;
    this.lytAlarmOn = lytAlarmOn;
    this.lytRepeat = lytRepeat;
    this.lytRepeatWrapper = lytRepeatWrapper;
    this.lytSnooze = lytSnooze;
    this.lytTime = lytTime;
    this.txtVwRepeatDays = txtVwRepeatDays;
    this.txtVwRepeatTitle = txtVwRepeatTitle;
  }

  public abstract void setViewModel(@Nullable AlarmSettingsFragmentVM viewModel);

  @Nullable
  public AlarmSettingsFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AlarmSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlarmSettingsFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_alarm_settings, root, attachToRoot, component);
  }

  @NonNull
  public static AlarmSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent layout parameters.
    // The caller has to add it to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlarmSettingsFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_alarm_settings, null, false, component);
  }

  @NonNull
  public static AlarmSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmSettingsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of the layout identified by the same id that
    // inflation uses.
    return (AlarmSettingsFragmentBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_alarm_settings);
  }
}
