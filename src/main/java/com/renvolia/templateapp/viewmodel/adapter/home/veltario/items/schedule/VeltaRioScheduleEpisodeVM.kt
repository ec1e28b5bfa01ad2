/*
 * Backs one schedule episode row. init stores the episode and theme, then passes the episode, as a
 * one-element list, to a ScheduleEpisodeVM obtained through ParentViewModelLazy. That VM holds the
 * episode display state. onItemSelected later returns the stored episode to the bound view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.schedule

import app.core.feeds.ParentViewModelLazy

import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM

class VeltaRioScheduleEpisodeVM : BindableViewModel<VeltaRioScheduleEpisodeVM.VeltaRioScheduleEpisodeView>() {

    interface VeltaRioScheduleEpisodeView : BindableViewModel.Binder2<VeltaRioScheduleEpisodeVM> {

        override fun bindData(vm: VeltaRioScheduleEpisodeVM) = Unit

        fun onItemSelected(episode: Episode)
    }

    var theme: Startup.LayoutType? = null
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    private var episode: Episode? = null

    val episodeVM by ParentViewModelLazy(this, ScheduleEpisodeVM::class)

    fun init(theme: Startup.LayoutType, scheduleEpisode: Episode, feature: Startup.Station.Feature) {

        this.episode = scheduleEpisode

        // The list given here holds only this row's episode.
        episodeVM.init(scheduleEpisode, listOf(scheduleEpisode), feature)

        this.theme = theme

    }

    /**
     * Ignored until init has stored an episode, and also when no view is bound.
     */
    fun onItemSelected() {

        episode?.let {

            view?.onItemSelected(it)

        }

    }

}
