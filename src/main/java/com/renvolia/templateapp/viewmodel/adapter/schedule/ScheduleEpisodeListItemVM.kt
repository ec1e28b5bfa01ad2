/*
 * Prepares one schedule episode row and reports taps on it. Assign strings and style before init.
 * init stores the episode, sets up the ScheduleEpisodeVM, builds the overlay colour from the
 * station's primary colour, and then sets up this row's PlayerViewModel with the Player.
 * selectEpisode passes the stored episode to the view's onEpisodeSelected.
 */
package com.renvolia.templateapp.viewmodel.adapter.schedule

import android.graphics.Color

import androidx.lifecycle.LifecycleOwner

import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.player.PlayerViewModel
import app.util.color.toColor
import app.viewmodel.BindableViewModel

import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

import kotlin.math.roundToInt

class ScheduleEpisodeListItemVM : BindableViewModel<ScheduleEpisodeListItemVM.ScheduleEpisodeListItemView>() {

    // region presentation

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    // endregion

    // region episode

    private var episode: Episode? = null

    private val episodeVMLazy: Lazy<ScheduleEpisodeVM> = ParentViewModelLazy(this, ScheduleEpisodeVM::class)
    val episodeVM: ScheduleEpisodeVM get() = episodeVMLazy.value

    // endregion

    // region audio

    private val playableItemVMLazy: Lazy<PlayerViewModel> = ParentViewModelLazy(this, PlayerViewModel::class)
    val playableItemVM: PlayerViewModel get() = playableItemVMLazy.value

    // endregion

    var nowPlayingOverlayColor: Int? = null

    fun init(item: Episode, feature: Startup.Station.Feature) {
        episode = item

        // ScheduleEpisodeVM hands this list on to its own PlayerViewModel, so that model receives
        // a one-item list holding just this episode. The catch-up row passes the whole list
        // instead.
        episodeVM.init(item, listOf(item), feature)

        // overlay alpha: style opacity (0..1) scaled to 0..255
        val alpha = style.nowPlayingOverlayOpacity?.let { (it * 255).roundToInt() } ?: 0
        // Same rule as the catch-up row: opacity 0.5 gives alpha 128 (127.5 rounded), a missing
        // opacity gives 0, and with no primary colour the overlay stays null.
        nowPlayingOverlayColor = StationRepo.primaryColor?.let { it.toColor().let { Color.argb(alpha, Color.red(it), Color.green(it), Color.blue(it)) } }

        playableItemVM.init(item, player = Player)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Tell the view to select the episode
     */
    fun selectEpisode() {
        // Does nothing before init has stored an episode or while no view is bound.
        episode?.also { view?.onEpisodeSelected(it) }
    }

    interface ScheduleEpisodeListItemView : BindableViewModel.Binder2<ScheduleEpisodeListItemVM> {
        override fun bindData(vm: ScheduleEpisodeListItemVM) {}


        /**
         * Callback for when episode is selected
         *
         * @param episode : Episode
         */
        fun onEpisodeSelected(episode: Episode)
    }

}
