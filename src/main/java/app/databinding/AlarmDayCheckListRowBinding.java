/*
 * Abstract binding for one row of the alarm_day_check_list_row layout. It holds a check box, a
 * wrapping LinearLayout and a title text view, plus six bindable variables: the AlarmViewModel,
 * the checked-state colour string, the checked flag, the day, the style and the title. The getters
 * return the stored fields, while the setters are left abstract for a subclass. The static
 * factories resolve the binding component through DataBindingUtil.getDefaultComponent() when none
 * is given, and otherwise pass the layout id straight to ViewDataBinding.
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

import alarm.AlarmViewModel;
import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;

public abstract class AlarmDayCheckListRowBinding extends ViewDataBinding {

	@NonNull
	public final AIMCheckBox chexBx;

	@NonNull
	public final LinearLayout lytRepeatRowWrapper;

	@NonNull
	public final AimTextView txtVwTitle;

	@Bindable
	protected AlarmViewModel alarmVM;

	@Bindable
	protected String checkOnColor;

	/**
	 * checked and day are boxed, so getChecked and getDay return null while unset, and
	 * auto-unboxing them at that point throws NullPointerException.
	 */
	@Bindable
	protected Boolean checked;

	@Bindable
	protected Integer day;

	@Bindable
	protected Styles.Style style;

	@Bindable
	protected String title;

	/**
	 * Only the three views are stored here; the six variables start null because this constructor
	 * never sets them.
	 */
	protected AlarmDayCheckListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AIMCheckBox chexBx, LinearLayout lytRepeatRowWrapper, AimTextView txtVwTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.chexBx = chexBx;
		this.lytRepeatRowWrapper = lytRepeatRowWrapper;
		this.txtVwTitle = txtVwTitle;
	}

	public abstract void setAlarmVM(AlarmViewModel alarmVM);
	public abstract void setCheckOnColor(String checkOnColor);
	public abstract void setChecked(Boolean checked);
	public abstract void setDay(Integer day);
	public abstract void setStyle(Styles.Style style);
	public abstract void setTitle(String title);

	public AlarmViewModel getAlarmVM() {
		return alarmVM;
	}

	public String getCheckOnColor() {
		return checkOnColor;
	}

	public Boolean getChecked() {
		return checked;
	}

	public Integer getDay() {
		return day;
	}

	public Styles.Style getStyle() {
		return style;
	}

	public String getTitle() {
		return title;
	}

	@NonNull
	@Deprecated
	public static AlarmDayCheckListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Casts the binding built for alarm_day_check_list_row; a mismatched binding type fails
		// with ClassCastException.
		return (AlarmDayCheckListRowBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.alarm_day_check_list_row, root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static AlarmDayCheckListRowBinding bind(@NonNull View view, @Nullable Object component) {
		return (AlarmDayCheckListRowBinding) ViewDataBinding.bind(component, view, LayoutIds.alarm_day_check_list_row);
	}

	@NonNull
	public static AlarmDayCheckListRowBinding inflate(@NonNull LayoutInflater inflater) {
		// Routes to the two-argument inflate below, so the row is inflated without a parent and is
		// not attached to one.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static AlarmDayCheckListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static AlarmDayCheckListRowBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static AlarmDayCheckListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (AlarmDayCheckListRowBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.alarm_day_check_list_row,
				null, false, component);
	}
}
