/*
 * Sets up the pager for moving between one day's episode details. init records the start index
 * (defaulting to 0) and loads that day's episodes. It keeps the raw day, reports the
 * SCHEDULE_DETAIL page with the first SCHEDULE feature to the navigator, and binds to the view.
 * The view's Releasable arrives via callback and is disposed of in onViewCleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail

import androidx.lifecycle.ViewModel
import app.viewmodel.BindableViewModel
import app.navigation.PageNavigator2
import app.core.feeds.StationRepo
import app.ui.binding.ScheduleDetailDisposable
import app.resources6.Releasable
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

class ScheduleDetailPagerFragmentVM : BindableViewModel<ScheduleDetailPagerFragmentVM.View2>() {

    interface View2 : BindableViewModel.Binder2<ScheduleDetailPagerFragmentVM> {
    }

    private var disposable: Releasable? = null

    // Data
    var startIdx: Int? = null
    var episodes: List<Episode>? = null
    var dayOfTheYear: Int? = null

    lateinit var style: Styles.Style

    var callback: ScheduleDetailDisposable = object : ScheduleDetailDisposable {
        override fun acquire(disposer: Releasable) {
            // Overwrites any earlier disposer without releasing it.
            disposable = disposer
        }
    }

    fun init(
        startIdx: Int?,
        dayOfTheYear: Int?,
        pageIndexer: PageNavigator2?
    ) {
        // Stored without a range check against the loaded episodes.
        this.startIdx = startIdx ?: 0
        // A null day loads the episodes for day 0, while dayOfTheYear itself stays null.
        episodes = ScheduleFeedRepo.getEpisodesForDay(dayOfTheYear ?: 0)
        this.dayOfTheYear = dayOfTheYear

        val feature =
            StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE)
                .first()

        pageIndexer?.let {
            it.setPageAndNotifyListeners(
                PageNavigator2.Page.SCHEDULE_DETAIL,
                feature
            )
        }

        getView()?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }

}
