/*
 * Backs the list for one schedule day. init stores the day number, finds the first SCHEDULE
 * feature, loads that day's episodes, keeps the navigator and binds to the view. When the view
 * reports a selected episode, callback asks the navigator for the SCHEDULE_DETAIL page with a
 * (day, index) pair that locates the episode in this day's list.
 */
package com.renvolia.templateapp.viewmodel.fragment.schedule.scheduleday

import androidx.lifecycle.ViewModel
import app.viewmodel.BindableViewModel
import app.navigation.PageNavigator2
import app.core.feeds.StationRepo
import app.ui.binding.EpisodeSelectionListener
import app.resources6.Releasable
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup

class ScheduleDayFragmentVM : BindableViewModel<ScheduleDayFragmentVM.View2>() {

    interface View2 : BindableViewModel.Binder2<ScheduleDayFragmentVM> {
    }

    private var dayOfTheYear: Int? = null
    private var pageIndexer: PageNavigator2? = null
    private var disposable: Releasable? = null

    var feature: Startup.Station.Feature? = null
    var episodes: List<Episode>? = null

    // View callback...
    var callback: EpisodeSelectionListener = object : EpisodeSelectionListener {
        override fun onEpisodeSelected(item: Episode) {
            // With no navigator the selection is ignored. A null day becomes 0, and an episode
            // that is not found, or a null list, gives index -1. For example, the third episode of
            // day 45 gives Pair(45, 2).
            pageIndexer?.showPageFor(
                    PageNavigator2.Page.SCHEDULE_DETAIL,
                    feature,
                    content = Pair(
                            (dayOfTheYear ?: 0),
                            (episodes?.indexOf(item) ?: -1)
                    )
            )
        }

        override fun acquire(disposer: Releasable) {
            // A new, different disposer releases the previous one first. Acquiring the same
            // instance again does not dispose of it.
            if (disposable !== disposer) disposable?.dispose()
            disposable = disposer
        }
    }

    /**
     * Initialise
     */
    fun init(dayOfTheYear: Int?, pageIndexer: PageNavigator2?) {
        this.dayOfTheYear = dayOfTheYear

        feature =
                StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).first()

        // Left null when no day was given, so any selection then sends index -1.
        episodes = dayOfTheYear?.let { ScheduleFeedRepo.getEpisodesForDay(it) }

        this.pageIndexer = pageIndexer

        getView()?.bindData(this)
    }

    /**
     * Runs on onCleared rather than onViewCleared, so the held disposer lasts until the view model
     * itself is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        disposable = null
    }

}
