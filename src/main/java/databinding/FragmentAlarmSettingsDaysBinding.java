/*
 * Abstract binding of the repeat-days page that holds the seven included day-row bindings and the
 * view model. The implementation supplies setViewModel and the rebinding.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.AlarmDayCheckListRowBinding;
import com.renvolia.templateapp.viewmodel.fragment.alarmsettings.alarmsettingsdays.AlarmSettingsDaysFragmentVM;

/**
 * Base binding of the alarm repeat-days page: one included day row per day, Sunday first.
 */
public abstract class FragmentAlarmSettingsDaysBinding extends ViewDataBinding {
  /**
   * The fields run Sunday to Saturday, and the implementation's rows array and day indexes 0-6
   * follow this order.
   */
  @NonNull
  public final AlarmDayCheckListRowBinding lytSunday;
  @NonNull
  public final AlarmDayCheckListRowBinding lytMonday;
  @NonNull
  public final AlarmDayCheckListRowBinding lytTuesday;
  @NonNull
  public final AlarmDayCheckListRowBinding lytWednesday;
  @NonNull
  public final AlarmDayCheckListRowBinding lytThursday;
  @NonNull
  public final AlarmDayCheckListRowBinding lytFriday;
  @NonNull
  public final AlarmDayCheckListRowBinding lytSaturday;

  /**
   * Only setViewModel in the implementation sets this field, and getViewModel returns it as is.
   */
  @Nullable
  protected AlarmSettingsDaysFragmentVM mViewModel;

  /**
   * The row bindings arrive already built from the layout's includes. _localFieldCount is how many
   * observed fields the subclass tracks.
   */
  protected FragmentAlarmSettingsDaysBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlarmDayCheckListRowBinding lytSunday,
      AlarmDayCheckListRowBinding lytMonday, AlarmDayCheckListRowBinding lytTuesday,
      AlarmDayCheckListRowBinding lytWednesday, AlarmDayCheckListRowBinding lytThursday,
      AlarmDayCheckListRowBinding lytFriday, AlarmDayCheckListRowBinding lytSaturday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytSunday = lytSunday;
    this.lytMonday = lytMonday;
    this.lytTuesday = lytTuesday;
    this.lytWednesday = lytWednesday;
    this.lytThursday = lytThursday;
    this.lytFriday = lytFriday;
    this.lytSaturday = lytSaturday;
  }

  /**
   * The implementation stores the model in mViewModel, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable AlarmSettingsDaysFragmentVM viewModel);

  @Nullable
  public AlarmSettingsDaysFragmentVM getViewModel() {
    return mViewModel;
  }
}
