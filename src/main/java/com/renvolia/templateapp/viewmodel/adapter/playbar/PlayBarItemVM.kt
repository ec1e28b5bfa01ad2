package com.renvolia.templateapp.viewmodel.adapter.playbar

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import app.datetime.toDate
import app.datetime.toDateAsString
import app.playbar.PlayBarEntry
import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.getDateTime
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM

import logging.Logger

import playback2.play

/**
 * View model for one play bar card. Set strings before calling getSubTitle, because episode
 * subtitles read it.
 */
class PlayBarItemVM : BindableViewModel<PlayBarItemVM.PlayBarItemView>() {

    lateinit var strings: Languages.Language.Strings
    var playBarItem: PlayBarEntry? = null
    var phoneAndTabletPlayBarVM: PhoneAndTabletPlayBarVM? = null

    /**
     * Starts unset. An unset value counts as true when toggling.
     */
    private val flipCardState = MutableLiveData<Boolean>()
    val flipCard get() = flipCardState

    fun init(item: PlayBarEntry?, parentVM: PhoneAndTabletPlayBarVM?) {
        playBarItem = item
        phoneAndTabletPlayBarVM = parentVM
    }

    override fun onCleared() {
        // Turned back to false before the parent clears, so any remaining observers see the front
        // side last.
        flipCardState.value = false
        super.onCleared()
    }

    /**
     * Gets the title of the playbar entry, which is always the title of the underlying
     * service (regardless of entry type)
     *
     * @return String?
     */
    fun getTitle(): String? = playBarItem?.service?.title

    /**
     * Gets the description of the playbar entry, which is always the description
     * of the underlying service (regardless of entry type)
     *
     * @return String?
     */
    fun getDescription(): String? = playBarItem?.service?.description

    /**
     * Gets the subtitle of the playbar entry.
     *
     * For a station this is the description of the station.
     *
     * For an on-demand item this is its publish date, formatted using the d MMM yyyy format,
     * which results, for example, in: 1 Jan 1970
     *
     * For a schedule episode this depends on whether the programme is in the past or future:
     * in the past it is the episode's date and time, in the future it is the programme date.
     *
     * @return String?
     */
    fun getSubTitle(): String? {
        // Stays null when there is no entry or service, or when an ValvoTro has no publish date that
        // toDate can read.
        var subtitle: String? = null
        playBarItem?.service?.let { service ->
            when (service) {
                is Startup.Station -> {
                    // For Regular stations then the SubTitle = Description
                    subtitle = playBarItem?.service?.description
                }
                is ValvoTro -> {
                    // A null from toDate leaves the subtitle null rather than empty.
                    service.publishDate?.toDate()?.apply {
                        subtitle = toDateAsString(format = "d MMM yyyy")
                    }
                }
                is Episode -> {
                    // A null from isInPast counts as not past, so the programme date is shown.
                    subtitle = if ((playBarItem?.service as? Episode)?.isInPast() == true) {
                        // For past episodes the SubTitle = formatted date and time of the episode
                        (playBarItem?.service as? Episode)?.getDateTime(strings)
                    } else {
                        (playBarItem?.service as? Episode)?.programmeDate
                    }
                }
            }
        }
        return subtitle
    }

    /**
     * Whether an info button (i) should be shown on the card view.
     * Info buttons are only shown for on-demand items and schedule episodes.
     */
    fun shouldShowInfo(): Boolean {
        // Stations and any other service type keep the default of false.
        var show = false
        playBarItem?.service?.let { service ->
            when (service) {
                is ValvoTro, is Episode -> {
                    show = true
                }
                else -> Unit
            }
        }
        return show
    }

    /**
     * Toggles the card between its front and flip side view
     */
    fun flipCard() {
        // The sequence is unset, then false, true, false. The first flip therefore gives false.
        flipCardState.value = !(flipCardState.value ?: true)
    }

    /**
     * Tell the view to expand the card
     */
    fun expandCard() {
        view?.expandCard()
    }

    /**
     * Tells the view to switch station if the play bar item represents a Station,
     * otherwise plays the item's playlist starting from this item
     */
    fun onServiceClicked() {
        // A station switches stream. Every other service plays its playlist from its own position.
        playBarItem?.service?.also { service ->
            if (service is Startup.Station) view?.switchStation(service)
            else {
                val playbarItems = playBarItem?.playlist
                // This is -1 both when there is no playlist and when the service is not in it.
                val startIndex = playbarItems?.indexOf(service) ?: -1

                // Ensure we found the matching index
                if (startIndex >= 0) playBarItem?.playlist?.also { it.play(startIndex) }
                else Logger.w(service, "Could not find play bar item service")
            }
        }
    }


    /**
     * Callbacks the card view implements for expand and station-switch requests.
     */
    interface PlayBarItemView : BindableViewModel.Binder2<PlayBarItemVM> {
        /**
         * Bind the play bar item data
         *
         * @param vm : PlayBarItemVM
         */
        override fun bindData(vm: PlayBarItemVM) {}

        /**
         * Expands card view
         */
        fun expandCard()

        /**
         * Switch station
         *
         * @param station : Startup.Station
         */
        fun switchStation(station: Startup.Station)


    }


}
