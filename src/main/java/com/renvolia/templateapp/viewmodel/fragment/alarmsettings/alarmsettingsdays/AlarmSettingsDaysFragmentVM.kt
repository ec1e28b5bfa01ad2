/*
 * Prepares the alarm repeat-days screen. init marks the ALARM_DAYS page on the navigator, passes
 * the repository and alarm to the shared parent AlarmViewModel together with Analytics, and then
 * binds itself to the view. Unlike the settings screen, it keeps no state of its own and registers
 * no alarm listener, so edits go through alarmVM. strings must be set before init whenever the
 * station has no ALARM feature.
 */
package com.renvolia.templateapp.viewmodel.fragment.alarmsettings.alarmsettingsdays

import androidx.lifecycle.ViewModel
import alarm.AlarmViewModel
import app.alarm.AbstractAlarmRepository
import app.alarm.Alarm2
import analytics3.Analytics
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.di.PrimaryColor
import app.navigation.PageNavigator2
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

class AlarmSettingsDaysFragmentVM : BindableViewModel<AlarmSettingsDaysFragmentVM.AlarmSettingsDaysView>() {

    interface AlarmSettingsDaysView : BindableViewModel.Binder2<AlarmSettingsDaysFragmentVM> {
    }

    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    val alarmVM: AlarmViewModel by ParentViewModelLazy(this, AlarmViewModel::class)

    fun init(
            alarmProviderType: AbstractAlarmRepository<*, Alarm2>,
            alarm: Alarm2,
            pageNavigator: PageNavigator2?
    ) {
        // Uses the same fallback as the settings screen: a new ALARM feature titled
        // alarm_page_title.
        pageNavigator?.setPageAndNotifyListeners(
                PageNavigator2.Page.ALARM_DAYS,
                StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.ALARM).firstOrNull()
                        ?: Startup.Station.Feature().apply { type = Startup.FeatureType.ALARM }.apply { title = strings.alarm_page_title }
        )

        alarmProviderType?.let {
            alarmVM.init(it, alarm, true, Analytics)
        }

        view?.bindData(this)
    }

}
