/*
 * Prepares one catch-up schedule row. init stores the episode, sets up the ScheduleEpisodeVM
 * obtained through ParentViewModelLazy with the full episode list, builds a translucent overlay
 * colour from the station's primary colour, and formats the episode's date and time. strings and
 * style must be assigned before init, because init reads both.
 */
package com.renvolia.templateapp.viewmodel.adapter.schedule

import android.graphics.Color

import androidx.lifecycle.LifecycleOwner

import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.util.color.toColor
import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.getDateTime
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

import kotlin.math.roundToInt

class ScheduleCatchupListItemVM : BindableViewModel<ScheduleCatchupListItemVM.ScheduleCatchupListItemView>() {

    // region presentation

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    var dateTime: String? = null // date and time for Displaying


    // endregion

    // region episode

    private var episode: Episode? = null

    private val episodeVMLazy: Lazy<ScheduleEpisodeVM> = ParentViewModelLazy(this, ScheduleEpisodeVM::class)
    val episodeVM: ScheduleEpisodeVM get() = episodeVMLazy.value

    var nowPlayingOverlayColor: Int? = null

    // endregion

    fun init(item: Episode, episodes: List<Episode>, feature: Startup.Station.Feature) {
        episode = item

        episodeVM.init(item, episodes, feature)

        // overlay alpha: style opacity (0..1) scaled to 0..255
        val alpha = style.nowPlayingOverlayOpacity?.let { (it * 255).roundToInt() } ?: 0
        // Keeps only the red, green and blue of the primary colour and applies the computed alpha.
        // For example, opacity 0.4 gives 0.4 × 255 = 102, and a missing opacity gives 0, which is
        // fully transparent. With no primary colour, the overlay stays null.
        nowPlayingOverlayColor = StationRepo.primaryColor?.let { it.toColor().let { Color.argb(alpha, Color.red(it), Color.green(it), Color.blue(it)) } }

        dateTime = item.getDateTime(strings)
    }

    interface ScheduleCatchupListItemView : BindableViewModel.Binder2<ScheduleCatchupListItemVM> {
        override fun bindData(vm: ScheduleCatchupListItemVM) {}

    }

}
