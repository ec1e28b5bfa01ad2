/*
 * Backs a catch-up episode item. init stores the episode, initialises a ScheduleEpisodeVM child
 * with it, and builds the dateTime display text. onItemSelected later hands the stored episode to
 * the view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup

import androidx.lifecycle.ViewModel
import app.datetime.toDate
import app.datetime.toDateAsString

class VeltaRioCatchupItemVM :
    app.viewmodel.BindableViewModel<VeltaRioCatchupItemVM.View>() {

    interface View :
        app.viewmodel.BindableViewModel.Binder2<VeltaRioCatchupItemVM> {
        override fun bindData(vm: VeltaRioCatchupItemVM) {}

        fun onItemSelected(episode: com.renvolia.templateapp.core.schedule.Episode)
    }

    lateinit var strings: com.renvolia.templateapp.core.languages.Languages.Language.Strings
    lateinit var style: com.renvolia.templateapp.core.styles.Styles.Style

    private val episodeVMDelegate =
        app.core.feeds.ParentViewModelLazy(
            this,
            com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM::class
        )

    val episodeVM by episodeVMDelegate

    /**
     * This stays null until init runs, so a selection made before init does nothing.
     */
    private var episode: com.renvolia.templateapp.core.schedule.Episode? = null
    var dateTime: String? = null


    fun init(item: com.renvolia.templateapp.core.schedule.Episode, feature: com.renvolia.templateapp.core.startup.Startup.Station.Feature) {

        episode = item

        // The child gets a list that holds only this one episode. This call must run before
        // dateTime is built, because that text reads episodeVM.time.
        episodeVM.init(item, listOf(item), feature)

        // The date part is the start time shown as weekday, day and abbreviated month in the
        // station's language, followed by ", ". If the start time is missing or does not parse,
        // the date part is empty and the text is just episodeVM.time.
        dateTime = item.startTime
            ?.toDate()
            ?.toDateAsString(
                java.util.Locale.forLanguageTag(app.core.feeds.StationRepo.getLanguageCode()),
                "EEE dd MMM"
            )
            ?.let { "$it, " }.orEmpty() + episodeVM.time
    }

    /**
     * Select a Schedule item
     *
     */
    fun onItemSelected() {
        episode?.let { episode ->
            view?.onItemSelected(episode)
        }
    }
}
