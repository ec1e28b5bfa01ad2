/*
 * Prepares the schedule screen. init looks up the current station's first SCHEDULE feature and
 * reports the SCHEDULE page with that feature to the optional navigator. It then reads whether the
 * feed is a fourteen-day schedule and binds itself to the attached view, if there is one. The view
 * hands back a Releasable through callback, which is held until onViewCleared disposes of it.
 */
package com.renvolia.templateapp.viewmodel.fragment.schedule

import androidx.lifecycle.ViewModel
import app.viewmodel.BindableViewModel
import app.navigation.PageNavigator2
import app.core.feeds.StationRepo
import app.ui.binding.SimpleDisposableHost
import app.di.PrimaryColor
import app.resources6.Releasable
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

class ScheduleFragmentVM : BindableViewModel<ScheduleFragmentVM.View2>() {

    interface View2 : BindableViewModel.Binder2<ScheduleFragmentVM> {
    }

    private var disposable: Releasable? = null

    private var feature: Startup.Station.Feature? = null
    private var pageIndexer: PageNavigator2? = null

    lateinit var style: Styles.Style

    lateinit var primaryColor: PrimaryColor

    lateinit var strings: Languages.Language.Strings

    /**
     * Stays null until init runs. It is set before bindData, so the view sees a real value when it
     * binds.
     */
    var isFourteenDaySchedule: Boolean? = null

    // View callback...
    var callback: SimpleDisposableHost = object : SimpleDisposableHost {
        override fun acquire(disposer: Releasable) {
            // Overwrites any earlier disposer without disposing of it, so only the last one
            // acquired is released in onViewCleared.
            disposable = disposer
        }
    }

    /**
     * Initialise
     */
    fun init(pageNavigator: PageNavigator2?) {
        feature =
                StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).first()

        pageIndexer = pageNavigator
        // With a null navigator no page change is reported, but the schedule flag is still read
        // and the view is still bound.
        pageNavigator?.let {
            it.setPageAndNotifyListeners(
                    PageNavigator2.Page.SCHEDULE,
                    feature
            )
        }

        isFourteenDaySchedule = ScheduleFeedRepo.isFourteenDaySchedule()

        getView()?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }

}
