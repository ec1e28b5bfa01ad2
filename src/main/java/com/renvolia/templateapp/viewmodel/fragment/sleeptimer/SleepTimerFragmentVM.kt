/*
 * Prepares the sleep timer page. init reports the page to the navigator, builds the six option
 * labels from the localized strings, hands the SleepTimer object to the shared sleep timer model
 * and then sets which option matches the timer's current duration. Each LiveData flag is true only
 * when the duration equals that option's length in milliseconds, so at most one flag is true, and
 * none is when the duration matches no option. The strings field must be set before init, and the
 * view is bound last so it sees labels and flags already filled.
 */
package com.renvolia.templateapp.viewmodel.fragment.sleeptimer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.navigation.PageNavigator2
import player.sleeptimer.SleepTimerViewModel
import app.di.PrimaryColor
import player.sleeptimer2.SleepTimer
import app.viewmodel.BindableViewModel
import java.util.concurrent.TimeUnit

class SleepTimerFragmentVM : BindableViewModel<SleepTimerFragmentVM.SleepTimerView>() {

    interface SleepTimerView : BindableViewModel.Binder2<SleepTimerFragmentVM> {
    }

    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    // Shared sleep timer view model resolved from the parent scope
    val sleepTimerVM by ParentViewModelLazy(this, SleepTimerViewModel::class)

    var sleepTimer15Min: MutableLiveData<Boolean> = MutableLiveData()
    var sleepTimer30Min: MutableLiveData<Boolean> = MutableLiveData()
    var sleepTimer45Min: MutableLiveData<Boolean> = MutableLiveData()
    var sleepTimer1Hour: MutableLiveData<Boolean> = MutableLiveData()
    var sleepTimer2Hours: MutableLiveData<Boolean> = MutableLiveData()
    var sleepTimer3Hours: MutableLiveData<Boolean> = MutableLiveData()

    var fifteenMinutes: String? = null
    var thirtyMinutes: String? = null
    var fortyFiveMinutes: String? = null
    var oneHour: String? = null
    var twoHours: String? = null
    var threeHours: String? = null

    var defaultButtonColor: String = "#444444"

    fun init(pageNavigator: PageNavigator2?) {

        // first() takes the first sleep timer feature of the current station and throws if the
        // station has none, before anything is bound.
        val feature = StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.SLEEP_TIMER).first()
        pageNavigator?.setPageAndNotifyListeners(PageNavigator2.Page.SLEEP_TIMER, feature)

        fifteenMinutes = "15 ${strings.sleep_timer_minutes}"
        thirtyMinutes = "30 ${strings.sleep_timer_minutes}"
        fortyFiveMinutes = "45 ${strings.sleep_timer_minutes}"
        oneHour = "1 ${strings.sleep_timer_hour}"
        twoHours = "2 ${strings.sleep_timer_hours}"
        threeHours = "3 ${strings.sleep_timer_hours}"

        // SleepTimer is referenced as a single instance, so the flags below read the same timer
        // the shared model is given.
        val sleepTimer = SleepTimer
        sleepTimerVM.init(sleepTimer)

        // For example, a duration of 1,800,000 makes only sleepTimer30Min true, since 30 minutes
        // converts to 1,800,000 milliseconds and 15 minutes to 900,000.
        sleepTimer15Min.value =
            sleepTimer.duration == TimeUnit.MILLISECONDS.convert(15, TimeUnit.MINUTES)

        sleepTimer30Min.value =
            sleepTimer.duration == TimeUnit.MILLISECONDS.convert(30, TimeUnit.MINUTES)

        sleepTimer45Min.value =
            sleepTimer.duration == TimeUnit.MILLISECONDS.convert(45, TimeUnit.MINUTES)

        sleepTimer1Hour.value = sleepTimer.duration == TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS)

        sleepTimer2Hours.value = sleepTimer.duration == TimeUnit.MILLISECONDS.convert(2, TimeUnit.HOURS)

        sleepTimer3Hours.value = sleepTimer.duration == TimeUnit.MILLISECONDS.convert(3, TimeUnit.HOURS)

        getView()?.bindData(this)

    }

    override fun onCleared() {
        super.onCleared()
    }
}
