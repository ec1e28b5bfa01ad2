/*
 * Drives the alarm settings screen. init shows the alarm page, passes the repository and alarm to
 * the shared parent AlarmViewModel, and turns the alarm's repeat days into one label in
 * repeatDays. The view model then listens to the repository, so later updates to the same alarm id
 * refresh that label, and onCleared drops the listener. strings must be assigned before init,
 * because both the day names and the fallback page title read it.
 */
package com.renvolia.templateapp.viewmodel.fragment.alarmsettings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import alarm.AlarmViewModel
import app.alarm.AbstractAlarmRepository
import app.alarm.Alarm2
import app.alarm.AlarmListener
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.di.PrimaryColor
import app.navigation.PageNavigator2
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import java.util.Calendar.FRIDAY
import java.util.Calendar.MONDAY
import java.util.Calendar.SATURDAY
import java.util.Calendar.SUNDAY
import java.util.Calendar.THURSDAY
import java.util.Calendar.TUESDAY
import java.util.Calendar.WEDNESDAY

class AlarmSettingsFragmentVM : BindableViewModel<AlarmSettingsFragmentVM.AlarmSettingsView>(), AlarmListener {

    companion object {
        /**
         * Masks run from Sunday at index 0 to Saturday at index 6, the same order as dayNames. A
         * repeat-days array equal to one of them gets that mask's single label instead of a list
         * of days.
         */
        private val WEEKDAYS_MASK = booleanArrayOf(false, true, true, true, true, true, false)
        private val WEEKENDS_MASK = booleanArrayOf(true, false, false, false, false, false, true)
        private val EVERYDAY_MASK = booleanArrayOf(true, true, true, true, true, true, true)
        private val NONE_MASK = booleanArrayOf(false, false, false, false, false, false, false)
    }

    interface AlarmSettingsView : BindableViewModel.Binder2<AlarmSettingsFragmentVM> {
        fun showAlarmDays()
    }

    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    val alarmVM: AlarmViewModel by ParentViewModelLazy(this, AlarmViewModel::class)

    /**
     * Filled by loadDayNames, which init calls before updateRepeatDays reads it.
     */
    private val dayNames = arrayOfNulls<String>(7)

    private fun updateRepeatDays(alarm: Alarm2, strings: Languages.Language.Strings) {
        val repeatDays = alarm.repeatDays()
        this.repeatDays.value =
                if (sameDays(repeatDays, WEEKDAYS_MASK)) {
                    strings.alarm_repeat_weekdays
                } else if (sameDays(repeatDays, WEEKENDS_MASK)) {
                    strings.alarm_repeat_weekends
                } else if (sameDays(repeatDays, EVERYDAY_MASK)) {
                    strings.alarm_repeat_everyday
                } else if (sameDays(repeatDays, NONE_MASK)) {
                    strings.alarm_repeat_none
                } else {
                    // Any other pattern lists the chosen days in order. For example, Monday and
                    // Wednesday build day_mon + ", " + day_wed + ", ". If the array length isn't
                    // 7, nothing is listed and the none label is used.
                    var s = ""
                    if (dayNames.size == repeatDays.size) {
                        for (d in repeatDays.indices) {
                            if (repeatDays[d]) {
                                s += dayNames[d] + ", "
                            }
                        }
                    }

                    if (s.isEmpty()) {
                        strings.alarm_repeat_none ?: ""
                    } else {
                        // Drops the comma of the trailing separator
                        val i = s.lastIndexOf(", ")
                        // lastIndexOf finds the final separator, and removing one character there
                        // deletes only its comma. The example above therefore ends with day_wed
                        // followed by a space.
                        if (i > 0) StringBuilder(s).replace(i, i + 1, "").toString() else s
                    }
                }
    }

    private fun loadDayNames(strings: Languages.Language.Strings) {
        for (d in dayNames.indices) {
            // Calendar numbers SUNDAY as 1 through SATURDAY as 7, so index d maps to day d + 1 and
            // dayNames starts with Sunday, like the masks.
            when (d + 1) {
                SUNDAY -> dayNames[d] = strings.day_sun
                MONDAY -> dayNames[d] = strings.day_mon
                TUESDAY -> dayNames[d] = strings.day_tue
                WEDNESDAY -> dayNames[d] = strings.day_wed
                THURSDAY -> dayNames[d] = strings.day_thu
                FRIDAY -> dayNames[d] = strings.day_fri
                SATURDAY -> dayNames[d] = strings.day_sat
            }
        }
    }

    /**
     * Null arrays, or arrays of different lengths, never count as equal; otherwise every position
     * must agree.
     */
    private fun sameDays(days1: BooleanArray?, days2: BooleanArray?): Boolean {
        if (days1 == null || days2 == null) {
            return false
        }
        if (days1.size != days2.size) {
            return false
        }
        for (d in days1.indices) {
            if (days1[d] != days2[d]) {
                return false
            }
        }
        return true
    }

    private var alarmProvider: AbstractAlarmRepository<*, *>? = null
    private var alarmId: Int? = null

    var repeatDays = MutableLiveData<String>()

    fun init(
            alarmProvider: AbstractAlarmRepository<*, Alarm2>,
            alarm: Alarm2,
            pageNavigator: PageNavigator2?
    ) {
        // The page gets the current station's first ALARM feature, or a new ALARM feature titled
        // alarm_page_title when the station has none.
        pageNavigator?.setPageAndNotifyListeners(
                PageNavigator2.Page.ALARM,
                StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.ALARM).firstOrNull()
                        ?: Startup.Station.Feature().apply { type = Startup.FeatureType.ALARM }.apply { title = strings.alarm_page_title }
        )

        alarmProvider?.let {
            alarmVM.init(it, alarm, true)
        }

        // The stored id lets onAlarmUpdated ignore updates for other alarms; the stored repository
        // is what onCleared unregisters from.
        this.alarmProvider = alarmProvider
        alarmId = alarm.id

        loadDayNames(strings)
        updateRepeatDays(alarm, strings)

        // This registration lasts until onCleared removes it.
        alarmProvider.addAlarmListener(this)

        view?.bindData(this)
    }

    override fun onAlarmCanceled(canceledAlarm: Alarm2) = Unit

    override fun onAlarmUpdated(alarm: Alarm2) {
        if (alarm.id != alarmId) return
        updateRepeatDays(alarm, strings)

    }

    override fun onCleared() {
        super.onCleared()
        alarmProvider?.removeAlarmListener(this)
    }

    /**
     * Forwards to the view, and does nothing when no view is bound.
     */
    fun showAlarmDays() {
        view?.showAlarmDays()
    }

}
