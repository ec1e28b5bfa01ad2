/*
 * Pushes the view model's alarm, strings, style and colour into seven included day rows and keeps
 * each row's checked state in step with its day LiveData. Dirty bits record what changed.
 * executeBindings takes and clears them under the lock, re-registers the day observers, updates
 * the rows and then runs each row's own bindings. invalidateAll and setLifecycleOwner are passed
 * on to every row.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import alarm.AlarmViewModel;
import app.binding.ViewExtensionsKt;
import app.databinding.AlarmDayCheckListRowBinding;
import app.resources.BR;
import app.resources.LayoutIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.alarmsettings.alarmsettingsdays.AlarmSettingsDaysFragmentVM;

/**
 * Binds the repeat-days page: each included day row gets the alarm view model, its day index
 * (Sunday 0), its checked state from the alarm's day LiveData, the day name, the style and the
 * primary colour. Local fields 0-6 watch the seven day LiveData; dirty bit 0x80 is a new model,
 * 0x100 a full refresh.
 */
public class FragmentAlarmSettingsDaysBindingImpl extends FragmentAlarmSettingsDaysBinding {

  /**
   * There are eight bindings: index 0 is the root LinearLayout, and 1 to 7 are the seven day rows,
   * all using the same included layout.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    String row = "alarm_day_check_list_row";
    int rowId = LayoutIds.alarm_day_check_list_row;
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {row, row, row, row, row, row, row},
        new int[] {1, 2, 3, 4, 5, 6, 7},
        new int[] {rowId, rowId, rowId, rowId, rowId, rowId, rowId});
  }

  @NonNull
  private final LinearLayout mboundView0;

  private final AlarmDayCheckListRowBinding[] rows;

  public FragmentAlarmSettingsDaysBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of eight entries from the root using sIncludes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null));
  }

  private FragmentAlarmSettingsDaysBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Seven local fields, one per day LiveData.
    super(bindingComponent, root, 7
        , (AlarmDayCheckListRowBinding) bindings[1]
        , (AlarmDayCheckListRowBinding) bindings[2]
        , (AlarmDayCheckListRowBinding) bindings[3]
        , (AlarmDayCheckListRowBinding) bindings[4]
        , (AlarmDayCheckListRowBinding) bindings[5]
        , (AlarmDayCheckListRowBinding) bindings[6]
        , (AlarmDayCheckListRowBinding) bindings[7]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // A row's index in rows is its day index, with Sunday as 0, matching the LiveData slots.
    rows = new AlarmDayCheckListRowBinding[] {lytSunday, lytMonday, lytTuesday, lytWednesday,
        lytThursday, lytFriday, lytSaturday};
    for (AlarmDayCheckListRowBinding row : rows) {
      // Registering each row as contained routes its rebind requests through this binding.
      setContainedBinding(row);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A full refresh replaces the flags with 0x100 only, so any pending day bits are dropped.
      // Every row is invalidated too.
      mDirtyFlags = 0x100L;
    }
    for (AlarmDayCheckListRowBinding row : rows) {
      row.invalidateAll();
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Bindings are pending if this binding has dirty bits or any row has pending bindings of its
    // own.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    for (AlarmDayCheckListRowBinding row : rows) {
      if (row.hasPendingBindings()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((AlarmSettingsDaysFragmentVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable AlarmSettingsDaysFragmentVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x80 marks a new model, so the next executeBindings redoes the background and every row's
      // fixed values.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    for (AlarmDayCheckListRowBinding row : rows) {
      row.setLifecycleOwner(lifecycleOwner);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0-6 are the day LiveData, Sunday first.
    if (localFieldId >= 0 && localFieldId < 7 && fieldId == BR._all) {
      synchronized(this) {
        // For example, a change in Wednesday's LiveData in slot 3 sets bit 0x8, which refreshes
        // only the checked states.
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
      // The flags are read and cleared together under the lock, so a change that arrives during
      // binding sets fresh bits for the next pass.
      mDirtyFlags = 0;
    }
    AlarmSettingsDaysFragmentVM viewModel = mViewModel;
    if (dirtyFlags != 0) {
      AlarmViewModel alarmVM = null;
      Languages.Language.Strings strings = null;
      Styles.Style style = null;
      String primaryColor = null;
      if (viewModel != null) {
        alarmVM = viewModel.getAlarmVM();
        strings = viewModel.getStrings();
        style = viewModel.getStyle();
        primaryColor = viewModel.getPrimaryColor().getColor();
      }
      // Without an alarm model every day entry is null. updateLiveDataRegistration then removes
      // that slot's observer, and the row's checked value is null.
      LiveData<?>[] days = alarmVM == null ? new LiveData<?>[7] : new LiveData<?>[] {
          alarmVM.getSunday(), alarmVM.getMonday(), alarmVM.getTuesday(), alarmVM.getWednesday(),
          alarmVM.getThursday(), alarmVM.getFriday(), alarmVM.getSaturday()};
      String[] titles = strings == null ? new String[7] : new String[] {
          strings.getDay_sun(), strings.getDay_mon(), strings.getDay_tue(), strings.getDay_wed(),
          strings.getDay_thu(), strings.getDay_fri(), strings.getDay_sat()};
      // 0x180 covers a new model (0x80) or a full refresh (0x100). A day-only change such as 0x8
      // skips the background and the fixed row values.
      if ((dirtyFlags & 0x180L) != 0) {
        ViewExtensionsKt.setBackgroundColor(this.mboundView0, style != null ? style.getPrimaryBackgroundColor() : null);
      }
      for (int d = 0; d < 7; d++) {
        updateLiveDataRegistration(d, days[d]);
        AlarmDayCheckListRowBinding row = rows[d];
        // The checked state is set on all seven rows whenever any bit is dirty, not only on the
        // day that changed.
        row.setChecked(days[d] != null ? (Boolean) days[d].getValue() : null);
        if ((dirtyFlags & 0x180L) != 0) {
          row.setAlarmVM(alarmVM);
          row.setDay(d);
          row.setTitle(titles[d]);
          row.setStyle(style);
          row.setCheckOnColor(primaryColor);
        }
      }
    }
    // Rows run their own pending bindings even when this binding had nothing dirty.
    for (AlarmDayCheckListRowBinding row : rows) {
      ViewDataBinding.executeBindingsOn(row);
    }
  }

  /**
   * The flags start fully dirty, and the constructor's invalidateAll then sets them to 0x100.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
