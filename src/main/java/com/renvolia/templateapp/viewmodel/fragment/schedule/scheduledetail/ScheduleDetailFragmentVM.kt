package com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail

import androidx.lifecycle.ViewModel
import app.viewmodel.BindableViewModel
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.player.PlayerViewModel
import app.di.PrimaryColor
import app.resources6.Releasable
import app.ui.binding.CatchupListener
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.schedule.getDateTime
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM
import media.playback.PlayerController2

class ScheduleDetailFragmentVM : BindableViewModel<ScheduleDetailFragmentVM.View2>() {

    interface View2 : BindableViewModel.Binder2<ScheduleDetailFragmentVM> {
    }

    val episodeVM: ScheduleEpisodeVM by ParentViewModelLazy(this, ScheduleEpisodeVM::class)
    val playableItemVM: PlayerViewModel by ParentViewModelLazy(this, PlayerViewModel::class)

    private var disposable: Releasable? = null

    // Data...
    var catchupEpisodes: List<Episode>? = null

    var feature: Startup.Station.Feature? = null
    var dateTime: String? = null

    lateinit var style: Styles.Style

    lateinit var primaryColor: PrimaryColor

    lateinit var strings: Languages.Language.Strings

    lateinit var player: PlayerController2

    // Binded View Model Variables...
    val title: String
        get() = episodeVM.episode?.episodeTitle ?: ""

    // View callback...
    var callback: CatchupListener = object : CatchupListener {
        override fun acquire(disposer: Releasable) {
            disposable = disposer
        }
    }

    /**
     * Initialise
     */
    fun init(dayOfTheYear: Int, episodeIndex: Int) {
        val feature =
                StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).first()

        val episodes = ScheduleFeedRepo.getEpisodesForDay(dayOfTheYear)

        // An index past the end yields no episode, so nothing is set up and the view still binds.
        // A negative index is not guarded and throws.
        val episode = if (episodeIndex < episodes.size) episodes[episodeIndex] else null

        episode?.let { ep ->
            // Setup episode item
            episodeVM.init(ep, episodes, feature)

            // Catchup
            catchupEpisodes = ep.seriesId?.let {
                // asReversed is a view over the mutable copy, so removals through it change that
                // copy. The repo's list is left untouched.
                ScheduleFeedRepo.getCatchupForSeries(it)
                        ?.toMutableList()
                        ?.asReversed()
                        ?.apply {
                            // Remove the existing episode
                            remove(ep)
                            // Keep only episodes already in the past
                            toList().forEach {
                                if (!it.isInPast) remove(it)
                            }
                        }
            }

            // Setup player
            playableItemVM.init(ep, episodes, ep.player)
        }

        // strings must be assigned before init, or this lateinit read throws. Without an episode,
        // dateTime is reset to null.
        dateTime = episode?.getDateTime(strings)

        // Assigned after the episode setup, so feature is set even when no episode was found.
        this.feature = feature

        getView()?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }

}
