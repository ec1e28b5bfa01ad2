/*
 * Mirrors one Alarm2 into LiveData fields for an alarm screen and writes the user's edits back
 * through the repository. init must be called first: it stores the repository, alarm, re-enable
 * flag and optional tracker, fills the LiveData through applyAlarm, then registers for repository
 * callbacks. The day, snooze and time handlers ignore null and unchanged input; otherwise they
 * change the held alarm, save it with putAlarm, refresh its LiveData and, when reenableOnChange is
 * set, switch the alarm on. Callbacks for other alarm ids are ignored, and onCleared unregisters.
 */
package alarm

import androidx.lifecycle.MutableLiveData
import app.alarm.AbstractAlarmRepository
import app.alarm.Alarm2
import app.alarm.AlarmListener
import app.ui2.TimeOfDay
import app.viewmodel.BaseViewModel
import analytics2.AnalyticsEvent2
import analytics2.Tracker
import java.util.Calendar

class AlarmViewModel : BaseViewModel(), AlarmListener {

    /**
     * Set only in init; as a lateinit property, any handler or onCleared that runs before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var alarmProvider: AbstractAlarmRepository<*, Alarm2>

    val alarmEnabled = MutableLiveData<Boolean>()
    val alarmTime = MutableLiveData<TimeOfDay>()

    val monday = MutableLiveData<Boolean>()
    val tuesday = MutableLiveData<Boolean>()
    val wednesday = MutableLiveData<Boolean>()
    val thursday = MutableLiveData<Boolean>()
    val friday = MutableLiveData<Boolean>()
    val saturday = MutableLiveData<Boolean>()
    val sunday = MutableLiveData<Boolean>()
    val snooze = MutableLiveData<Int>()

    private lateinit var alarm: Alarm2
    /**
     * When true, a saved change to repeat days, snooze or time also calls
     * onAlarmEnableChange(true).
     */
    private var reenableOnChange = false
    private var analytics: Tracker? = null

    private fun applyAlarm(alarm: Alarm2) {
        // The switch shows on only if the alarm's flag is set and the repository reports alarms
        // available; alarm.isEnabled itself is left untouched.
        alarmEnabled.value = alarm.isEnabled && alarmProvider.alarmsAvailable()

        // An alarm the repository doesn't know yet defaults to the current time. For example, at
        // 07:45 alarmTime becomes 7:45 and the alarm gets hour 7, minute 45, but nothing is saved
        // here.
        if (alarmProvider.exists(alarm)) {
            alarmTime.value = TimeOfDay(alarm.hour, alarm.minute)
        } else {
            val cal = Calendar.getInstance()
            alarmTime.value = TimeOfDay(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
            alarm.hour = cal.get(Calendar.HOUR_OF_DAY)
            alarm.minute = cal.get(Calendar.MINUTE)
        }

        updateRepeatDays(alarm)
        snooze.value = alarm.snoozeMin
    }

    // Repeat days are indexed from Sunday (0) to Saturday (6)
    private fun updateRepeatDays(alarm: Alarm2) {
        // Only reads repeatDays(); pushing values to the seven day fields never saves the alarm.
        sunday.value = alarm.repeatDays()[0]
        monday.value = alarm.repeatDays()[1]
        tuesday.value = alarm.repeatDays()[2]
        wednesday.value = alarm.repeatDays()[3]
        thursday.value = alarm.repeatDays()[4]
        friday.value = alarm.repeatDays()[5]
        saturday.value = alarm.repeatDays()[6]
    }

    fun init(alarmProvider: AbstractAlarmRepository<*, Alarm2>, alarm: Alarm2, reenableOnChange: Boolean = false, analytics: Tracker? = null) {
        this.alarmProvider = alarmProvider
        this.alarm = alarm
        this.reenableOnChange = reenableOnChange
        this.analytics = analytics

        applyAlarm(alarm)
        // Registration comes after applyAlarm, so the initial values come from the alarm passed
        // in, not from a callback.
        alarmProvider.addAlarmListener(this)
    }

    override fun onAlarmCanceled(canceledAlarm: Alarm2) {
        // Only fire for our alarm
        if (canceledAlarm.id == alarm.id) {
            // Only the displayed switch is cleared; the held alarm's isEnabled flag is not
            // changed.
            alarmEnabled.value = false
        }
    }

    fun onAlarmDayChanged(day: Int?, selected: Boolean) {
        if (day == null) return
        // day is used directly as the repeatDays index (0 is Sunday, as in updateRepeatDays);
        // reselecting the current value saves nothing.
        if (alarm.repeatDays()[day] != selected) {
            alarm.repeatDays()[day] = selected
            alarmProvider.putAlarm(alarm)
            updateRepeatDays(alarm)

            if (reenableOnChange) {
                onAlarmEnableChange(true)
            }
        }
    }

    fun onAlarmEnableChange(enabled: Boolean?) {
        if (enabled == null) return
        // The displayed value is set even when the flag is unchanged, so it still reflects
        // alarmsAvailable().
        alarmEnabled.value = enabled && alarmProvider.alarmsAvailable()
        // Saving and the analytics event happen only on a real change; for example, passing true
        // for an already enabled alarm sends no event.
        if (alarm.isEnabled != enabled) {
            alarm.isEnabled = enabled
            alarmProvider.putAlarm(alarm)

            analytics?.let { a ->
                AnalyticsEvent2(AnalyticsEvent2.EventName.ALARM_SET)
                        .also {
                            // The single value attached to ALARM_SET is "ON" or "OFF", matching
                            // the new state.
                            it.values[AnalyticsEvent2.PlaceHolderName.ALARM_STATE] = if (enabled) "ON" else "OFF"
                        }
                        .apply {
                            a.sendAnalyticEvent(this)
                        }
            }
        }
    }

    fun onAlarmSnoozeChange(snoozeMin: Int?) {
        if (snoozeMin == null) return
        if (alarm.snoozeMin != snoozeMin) {
            alarm.snoozeMin = snoozeMin
            alarmProvider.putAlarm(alarm)
            snooze.value = snoozeMin

            if (reenableOnChange) {
                onAlarmEnableChange(true)
            }
        }
    }

    fun onAlarmTimeChanged(time: TimeOfDay?) {
        if (time == null) return
        // The comparison is against the displayed time, not the alarm's hour and minute, so it
        // depends on TimeOfDay equality.
        if (alarmTime.value != time) {
            alarm.hour = time.hour
            alarm.minute = time.minute
            alarmProvider.putAlarm(alarm)
            alarmTime.value = time

            if (reenableOnChange) {
                onAlarmEnableChange(true)
            }
        }
    }

    override fun onAlarmUpdated(alarm: Alarm2) {
        // Only apply updates to our alarm
        if (alarm.id != this.alarm.id) return
        // The incoming object replaces the held alarm, so later edits mutate and save this
        // instance.
        this.alarm = alarm
        // The listener is removed while applyAlarm refreshes the fields and is added back
        // afterwards.
        alarmProvider.removeAlarmListener(this)
        applyAlarm(alarm)
        alarmProvider.addAlarmListener(this)
    }

    override fun onCleared() {
        alarmProvider.removeAlarmListener(this)
    }
}
