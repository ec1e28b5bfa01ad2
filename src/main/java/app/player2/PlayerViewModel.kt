/*
 * Exposes the current playback item's title, subtitle, art and next/previous availability as
 * LiveData, and forwards seek and skip commands to a PlayerController2. init must run first: it
 * stores the controller, registers for service changes, seeds text and art, initialises the nested
 * item view model and computes the navigation flags. Afterwards, a service change refreshes all of
 * these, while a source change refreshes only the nested view model. onCleared unregisters and
 * drops the controller.
 */
package app.player2

import androidx.lifecycle.MutableLiveData
import app.player.DefaultTimeFormatter
import app.player.PlayerViewModel as PlayableItemViewModel
import app.player.TimeFormatter
import app.viewmodel.BaseViewModel
import media.playback.MediaSource
import media.playback.PlaybackItem
import media.playback.PlayerController2
import media.playback.SourceListener

open class PlayerViewModel : BaseViewModel(), SourceListener {

    private var player: PlayerController2? = null

    /**
     * These formatters serve only as defaults for init's parameters; init passes its formatter
     * arguments to the nested view model without storing them here.
     */
    private var liveTimeStringFormatter: TimeFormatter = DefaultTimeFormatter()

    private var odTimeStringFormatter: TimeFormatter = DefaultTimeFormatter()

    var title = MutableLiveData<String>()
    var subTitle = MutableLiveData<String>()
    var artImageUrl = MutableLiveData<String>()
    var artImageErrorUrl = MutableLiveData<String>()
    var artImageErrorRes = MutableLiveData<Int>()
    val playableItemVM = PlayableItemViewModel()
    val hasNext = MutableLiveData<Boolean>()
    val hasPrevious = MutableLiveData<Boolean>()

    fun init(
        title: String = "",
        subTitle: String = "",
        artImageUrl: String = "",
        artImageErrorUrl: String? = null,
        artImageErrorRes: Int? = null,
        player: PlayerController2,
        liveTimeStringFormatter: TimeFormatter = this.liveTimeStringFormatter,
        odTimeStringFormatter: TimeFormatter = this.odTimeStringFormatter
    ) {
        this.player = player
        player.addServiceChangeListener(this)
        setText(title, subTitle)
        setArtImage(artImageUrl, artImageErrorUrl, artImageErrorRes)
        playableItemVM.init(
            player.getCurrentService(),
            null,
            player,
            liveTimeStringFormatter,
            odTimeStringFormatter
        )
        refreshNavigationState()
    }

    private fun refreshNavigationState() {
        // With no controller, both flags fall back to false.
        hasNext.value = player?.hasNext() ?: false
        hasPrevious.value = player?.hasPrevious() ?: false
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering stops callbacks into a cleared view model, and nulling the controller
        // turns later seek and skip calls into no-ops.
        player?.removeServiceChangeListener(this)
        player = null
        playableItemVM.onCleared()
    }

    override fun onServiceChanged(playbackItem: PlaybackItem?) {
        playableItemVM.setNewService(playbackItem)
        // A null item sets title and subtitle to empty strings.
        setText(playbackItem?.title ?: "", playbackItem?.description ?: "")
        // For a null item the error URL becomes empty and the error resource -1, whereas init
        // passes null when none is given.
        setArtImage(
            playbackItem?.imageUrl ?: "",
            playbackItem?.imageErrorUrl ?: "",
            playbackItem?.imageErrorRes ?: -1
        )
        refreshNavigationState()
    }

    override fun onSourceChanged(mediaSource: MediaSource?) {
        // Re-reads only the controller's current service; text, art and navigation flags keep
        // their previous values.
        playableItemVM.setNewService(player?.getCurrentService())
    }

    fun seekBackward() {
        player?.seekBackward()
    }

    fun seekForward() {
        player?.seekForward()
    }

    fun setArtImage(artImageUrl: String, artErrorUrl: String? = null, artErrorRes: Int? = null) {
        this.artImageUrl.value = artImageUrl
        this.artImageErrorUrl.value = artErrorUrl
        this.artImageErrorRes.value = artErrorRes
    }

    fun setText(title: String = "", subTitle: String = "") {
        this.title.value = title
        this.subTitle.value = subTitle
    }

    fun skipBackward() {
        player?.skipBackward()
    }

    fun skipForward() {
        player?.skipForward()
    }
}
