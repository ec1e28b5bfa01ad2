/*
 * Drives a hero banner slide from the player's current playback item. init stores the slide, fills
 * the LiveData once, then adds a service listener and an event listener to the player, and
 * onCleared removes both. A service change re-reads progress and recomputes the state, while
 * PROGRESS events for IP_OD streams update odProgress. updateState chooses its values by the
 * runtime type of the current item, and it rewrites the title and art only when that item differs
 * from the one seen before. getNowPlayingMetadata packs the current LiveData values into a
 * BannerContent.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel.BindableViewModel
import base.ViewModelBase
import app.core.feeds.StationRepo
import app.di.PrimaryColor
import app.ui.binding.ItemAction
import com.renvolia.templateapp.core.languages.Languages.Language.Strings
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.Station.Feature.HeroSlide
import com.renvolia.templateapp.core.styles.Styles.Style
import media.playback.AudioEvent
import media.playback.MediaSource
import media.playback.PlaybackItem
import media.playback.PlayerController2 as PlayerController
import media.playback.PlayerEventListener
import media.playback.SourceListener
import media.playback.StreamType
import ui.banner.BannerContent

class Podcasts1VM : ViewModelBase<Podcasts1VM.View>() {

    interface View : BindableViewModel.Binder2<Podcasts1VM> {
        override fun bindData(vm: Podcasts1VM) {}
        fun onOptionSelected(action: ItemAction)
    }

    /**
     * Both handlers do nothing when no view is attached, because view is read with a safe call.
     */
    fun onMoreInfoSelected() { view?.onOptionSelected(ItemAction.MORE_INFO) }
    fun onMoreOptionSelected() { view?.onOptionSelected(ItemAction.MORE) }

    // data binding
    lateinit var primaryColor: PrimaryColor
    lateinit var style: Style
    lateinit var strings: Strings
    /**
     * Must be assigned before init, which reads the current service and registers listeners on it;
     * onCleared uses it too.
     */
    lateinit var player: PlayerController

    // data
    val title = MutableLiveData<String>()
    val artImageUrl = MutableLiveData<String>()
    val artImageErrorUrl = MutableLiveData<String>()
    val podcastInfoVisible = MutableLiveData<Boolean>()
    val blurBackgroundImage = MutableLiveData<Boolean>()
    val odProgress = MutableLiveData<Int>()
    val descriptionAvailable = MutableLiveData<Boolean>()
    /**
     * Holds the last item seen by updateState and is compared with != (equals), so the title and
     * art are reset only when the item changes.
     */
    private var lastService: PlaybackItem? = null
    /**
     * Set by init; gives the art URL used when the current item is neither a ValvoTro nor an
     * Episode.
     */
    private var heroSlide: HeroSlide? = null

    /**
     * updateState runs before the listeners are added, so the LiveData hold values before any
     * callback arrives.
     */
    fun init(slide: HeroSlide) {
        heroSlide = slide
        updateState()
        player.addServiceChangeListener(serviceChangeListener)
        player.addPlayerEventListener(playerEventListener)
    }

    /**
     * Removes the same listener objects that init added to the player.
     */
    override fun onCleared() {
        super.onCleared()
        player.removeServiceChangeListener(serviceChangeListener)
        player.removePlayerEventListener(playerEventListener)
    }

    private val playerEventListener = object : PlayerEventListener {
        override fun playerEventReceived(evt: AudioEvent) {
            // Only PROGRESS events on IP_OD streams change state; every other event is ignored.
            when {
                evt.type == StreamType.IP_OD &&
                    evt.event == AudioEvent.EventType.PROGRESS -> {
                        // A null data and a missing "progress" key both give 0, so odProgress
                        // becomes 0 in either case.
                        val progress = evt.data?.getInt(
                            "progress",
                            0
                        ) ?: 0
                    odProgress.value = progress
                }
            }
        }
    }

    private var serviceChangeListener = object : SourceListener {
        override fun onServiceChanged(service: PlaybackItem?) {
            // Progress is read from the player on every service switch, because the event listener
            // reports only later changes.
            odProgress.value = player.getProgress()
            updateState()
        }

        override fun onSourceChanged(source: MediaSource?) {
        }
    }

    private fun updateState() {
        // ValvoTro and Episode show the podcast info and blur the background; any other value,
        // including null, hides the info and uses the slide's image.
        val currentService = player.getCurrentService()
        when (currentService) {
            is ValvoTro -> {
                podcastInfoVisible.value = true
                blurBackgroundImage.value = true
                // When the same item arrives again, for example on a repeated service event, the
                // title and images are kept but descriptionAvailable is still recomputed.
                if (currentService != lastService) {
                    title.value = currentService.title
                    artImageUrl.value = currentService.imageUrl
                    // Fallback art differs by type: ValvoTro uses its feed's thumbnail, and
                    // Episode uses the schedule default feature image.
                    artImageErrorUrl.value = currentService.feed.thumbnailImageUrl
                }
                descriptionAvailable.value =
                        !currentService.description.isNullOrEmpty()
            }
            is Episode -> {
                podcastInfoVisible.value = true
                blurBackgroundImage.value = true
                if (currentService != lastService) {
                    title.value = currentService.title
                    artImageUrl.value =
                            currentService.squareImage ?: currentService.widescreenImage
                    artImageErrorUrl.value =
                            StationRepo.getDefaultFeatureImage(Startup.FeatureType.SCHEDULE)
                }
                descriptionAvailable.value =
                        !currentService.episodeDescription.isNullOrEmpty()
            }
            else -> {
                podcastInfoVisible.value = false
                blurBackgroundImage.value = false
                // This branch leaves descriptionAvailable unchanged, so it keeps its previous
                // value.
                title.value = ""
                artImageUrl.value = heroSlide?.url
                artImageErrorUrl.value = null
            }
        }
        // Stored in every branch, null included, so a return to an earlier item after a different
        // one rewrites the title and art.
        lastService = currentService
    }

    /**
     * A null title becomes "", and the subtitle is always "".
     */
    override fun getNowPlayingMetadata() =
        BannerContent(
            artImageUrl.value,
            artImageErrorUrl.value,
            null,
            title.value ?: "",
            ""
        )
}
