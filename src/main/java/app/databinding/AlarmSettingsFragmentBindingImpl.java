/*
 * Values reach the views in executeBindings, which takes and clears mDirtyFlags under the lock.
 * Whenever any bit is set, it re-registers the four LiveData slots and pushes their current values
 * into the two included setting_row bindings, the time picker and the repeat text. Styling and row
 * titles are applied only for a new model or a full refresh, and listeners are attached only on a
 * full refresh. Switch changes come back through the two CheckedChangeListener instances into
 * _internalCallbackOnCheckedChanged, which forwards a change only when it differs from the
 * LiveData. The included bindings are invalidated, given the lifecycle owner and executed together
 * with this one.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import alarm.AlarmViewModel;
import app.binding.ViewExtensionsKt;
import app.callback.CheckedChangeListener;
import app.resources.BR;
import app.resources.LayoutIds;
import app.ui.TextViewBindingKt;
import app.ui2.TimeOfDay;
import app.util.color.ColorUtils;
import com.renvolia.framework.alarm.AlarmItem;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMTimePickerDialog;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.alarmsettings.AlarmSettingsFragmentVM;
import resources.R;

/**
 * Binds the alarm settings page: the time (a tap opens the picker, a new time goes to
 * alarmVM.onAlarmTimeChanged), the on/off switch (alarmVM.alarmEnabled / onAlarmEnableChange), the
 * repeat row (vm.repeatDays; a tap calls vm.showAlarmDays) and the snooze switch (on while
 * alarmVM.snooze is above 0; switching it sets the default snooze length or 0). Local fields: 0
 * alarmEnabled, 1 alarmTime, 2 snooze, 3 repeatDays; dirty bit 0x10 is a new model, 0x20 a full
 * refresh.
 */
public class AlarmSettingsFragmentBindingImpl extends AlarmSettingsFragmentBinding
    implements CheckedChangeListener.CheckedChangeHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Slots: 0 root, 1 lytAlarmOn, 2 lytSnooze (both setting_row), 3 imgVwRepeatNextIndicator,
    // 4 lytRepeat, 5 lytRepeatWrapper, 6 lytTime, 7 txtVwRepeatDays, 8 txtVwRepeatTitle, 9 the
    // time text.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // Root slot 0 holds both setting_row includes in slots 1 and 2; the constructor casts those
    // slots to SettingSwitchItemBindingBase, so the slots and the casts must agree.
    sIncludes.setIncludes(0,
        new String[] {"setting_row", "setting_row"},
        new int[] {1, 2},
        new int[] {LayoutIds.setting_row, LayoutIds.setting_row});
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final AimTextView txtVwTime;
  /**
   * Built once in the constructor and kept, so each full refresh reattaches the same listener
   * objects.
   */
  private final CompoundButton.OnCheckedChangeListener mCallbackAlarmOn;
  private final CompoundButton.OnCheckedChangeListener mCallbackSnooze;

  public AlarmSettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots and no id map: each view's slot comes from the layout, together with the include
    // table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, null));
  }

  private AlarmSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of LiveData slots handled by onFieldChange.
    super(bindingComponent, root, 4
        , (AIMImageView) bindings[3]
        , (SettingSwitchItemBindingBase) bindings[1]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (SettingSwitchItemBindingBase) bindings[2]
        , (AIMTimePickerDialog) bindings[6]
        , (AimTextView) bindings[7]
        , (AimTextView) bindings[8]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtVwTime = (AimTextView) bindings[9];
    this.txtVwTime.setTag(null);
    this.imgVwRepeatNextIndicator.setTag(null);
    this.lytRepeat.setTag(null);
    this.lytRepeatWrapper.setTag(null);
    this.lytTime.setTag(null);
    this.txtVwRepeatDays.setTag(null);
    this.txtVwRepeatTitle.setTag(null);
    // Registers the included bindings as children of this one.
    setContainedBinding(this.lytAlarmOn);
    setContainedBinding(this.lytSnooze);
    setRootTag(root);
    // The second argument comes back as sourceId in _internalCallbackOnCheckedChanged: 1 for the
    // alarm-on switch, 2 for snooze.
    mCallbackAlarmOn = new CheckedChangeListener(this, 1);
    mCallbackSnooze = new CheckedChangeListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 passes both the 0x30 style check and the 0x20 listener check, so the first pass after
      // construction does all of the work.
      mDirtyFlags = 0x20L;
    }
    // Both included bindings are marked as well, so their own passes rerun.
    lytAlarmOn.invalidateAll();
    lytSnooze.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending if this binding or either included one has work; the lock covers only this binding's
    // flags.
    return lytAlarmOn.hasPendingBindings() || lytSnooze.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((AlarmSettingsFragmentVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable AlarmSettingsFragmentVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 reruns the values and the styling but not listener attachment, which needs 0x20.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passed on so both included bindings share this binding's lifecycle owner.
    super.setLifecycleOwner(lifecycleOwner);
    lytAlarmOn.setLifecycleOwner(lifecycleOwner);
    lytSnooze.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot n sets bit 1 << n; for example, a snooze change in slot 2 sets 0x4. Any other slot or
    // field id is not handled.
    if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AlarmSettingsFragmentVM viewModel = mViewModel;
    // Any bit redoes the whole value section; for example, a repeatDays change sets 0x8, refreshes
    // all four values and skips the style block, since 0x8 & 0x30 is 0.
    if (dirtyFlags != 0) {
      AlarmViewModel alarmVM = viewModel != null ? viewModel.getAlarmVM() : null;
      LiveData<Boolean> enabled = alarmVM != null ? alarmVM.getAlarmEnabled() : null;
      LiveData<TimeOfDay> time = alarmVM != null ? alarmVM.getAlarmTime() : null;
      LiveData<Integer> snooze = alarmVM != null ? alarmVM.getSnooze() : null;
      LiveData<String> repeatDays = viewModel != null ? viewModel.getRepeatDays() : null;
      // Registering on each pass moves observation to the current model's LiveData; a null model
      // passes null and stops observing.
      updateLiveDataRegistration(0, enabled);
      updateLiveDataRegistration(1, time);
      updateLiveDataRegistration(2, snooze);
      updateLiveDataRegistration(3, repeatDays);

      // Without a view model the colour is 0.
      int primaryColor = viewModel != null ? ColorUtils.toColor(viewModel.getPrimaryColor().getColor()) : 0;
      boolean enabledValue = enabled != null && ViewDataBinding.safeUnbox(enabled.getValue());
      // Null or zero means off: a snooze of 5 turns the switch on, and 0 turns it off.
      boolean snoozeValue = snooze != null && snooze.getValue() != null && snooze.getValue() > 0;
      TimeOfDay timeValue = time != null ? time.getValue() : null;

      lytAlarmOn.setChecked(enabledValue);
      // A switch that is on takes the view model's primary colour for its track; one that is off
      // takes a fixed colour.
      lytAlarmOn.setSwitchTrackColor(enabledValue ? primaryColor : -7829368);
      lytSnooze.setChecked(snoozeValue);
      lytSnooze.setSwitchTrackColor(snoozeValue ? primaryColor : -7829368);
      // A null time leaves the picker and the text showing the last time set.
      if (timeValue != null) {
        lytTime.setTime(timeValue);
        // %02d pads each part to two digits: hour 7 and minute 5 give "07:05".
        TextViewBindingAdapter.setText(txtVwTime,
            String.format("%02d:%02d", timeValue.getHour(), timeValue.getMinute()));
      }
      TextViewBindingAdapter.setText(txtVwRepeatDays, repeatDays != null ? repeatDays.getValue() : null);

      if ((dirtyFlags & 0x30L) != 0) {
        Styles.Style style = viewModel != null ? viewModel.getStyle() : null;
        String textColor = style != null ? style.getSettingsTextColor() : null;
        Float fontSize = style != null ? style.getSettingsFontSize() : null;
        ViewExtensionsKt.setBackgroundColor(mboundView0, style != null ? style.getPrimaryBackgroundColor() : null);
        ViewExtensionsKt.setBackgroundColor(lytRepeat, style != null ? style.getSecondaryBackgroundColor() : null);
        ViewExtensionsKt.setTextColor(txtVwTime, textColor);
        ViewExtensionsKt.setTextColor(txtVwRepeatTitle, textColor);
        ViewExtensionsKt.setTextColor(txtVwRepeatDays, textColor);
        TextViewBindingKt.setTextSizeSP(txtVwRepeatTitle, fontSize);
        lytAlarmOn.setStyle(style);
        lytSnooze.setStyle(style);
        // Titles come from string resources on each style pass, not from the view model.
        lytAlarmOn.setTitle(getRoot().getResources().getString(R.string.alarm_on));
        lytSnooze.setTitle(getRoot().getResources().getString(R.string.alarm_snooze));
        lytAlarmOn.setSwitchThumbColor(-1);
        lytSnooze.setSwitchThumbColor(-1);
      }
      if ((dirtyFlags & 0x20L) != 0) {
        lytAlarmOn.setOnCheckedChangedListener(mCallbackAlarmOn);
        lytSnooze.setOnCheckedChangedListener(mCallbackSnooze);
        // Each listener reads mViewModel when it fires, so after setViewModel it acts on the new
        // model; with no model the event is dropped.
        lytTime.setOnTimeSetListener(newTime -> {
          AlarmSettingsFragmentVM vm = mViewModel;
          if (vm != null) {
            vm.getAlarmVM().onAlarmTimeChanged(newTime);
          }
        });
        lytRepeat.setOnClickListener(v -> {
          AlarmSettingsFragmentVM vm = mViewModel;
          if (vm != null) {
            vm.showAlarmDays();
          }
        });
      }
    }
    // These run even when this binding had no dirty bits, so pending work in the includes is still
    // executed.
    ViewDataBinding.executeBindingsOn(lytAlarmOn);
    ViewDataBinding.executeBindingsOn(lytSnooze);
  }

  @Override
  public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
    AlarmSettingsFragmentVM vm = mViewModel;
    if (vm == null) {
      return;
    }
    AlarmViewModel alarmVM = vm.getAlarmVM();
    // A switch set to the state it shows already (as a rebind does) changes nothing.
    if (sourceId == 1) {
      // A null alarmEnabled value counts as false, so turning the switch off while the value is
      // unset triggers no call.
      if (ViewDataBinding.safeUnbox(alarmVM.getAlarmEnabled().getValue()) != callbackArg_1) {
        alarmVM.onAlarmEnableChange(callbackArg_1);
      }
    } else {
      // Snooze counts as on when above 0, the same rule executeBindings uses for the switch.
      Integer snooze = alarmVM.getSnooze().getValue();
      if ((snooze != null && snooze > 0) != callbackArg_1) {
        // Turning the switch on sets AlarmItem.DEFAULT_SNOOZE_MIN; turning it off sets 0, which
        // the next pass shows as off.
        alarmVM.onAlarmSnoozeChange(callbackArg_1 ? AlarmItem.DEFAULT_SNOOZE_MIN : 0);
      }
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
