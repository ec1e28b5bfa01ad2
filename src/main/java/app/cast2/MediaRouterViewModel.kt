/*
 * Exposes a LiveData flag saying whether a cast route button should show, driven by a player
 * controller. init seeds the flag from isRemoteRouteAvailable, registers this model as a listener,
 * then starts route discovery. Cast-device events then flip the flag, and onCleared unregisters
 * and drops the player.
 */
package app.cast2

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import media.playback.AudioEvent
import media.playback.PlayerController2
import media.playback.PlayerEventListener

class MediaRouterViewModel : BaseViewModel(), PlayerEventListener {

    var mediaRouterVisible: MutableLiveData<Boolean> = MutableLiveData()
    private var player: PlayerController2? = null


    fun init(player: PlayerController2) {
        this.player = player
        // MutableLiveData.setValue must be called on the main thread, so init must be called there
        // too.
        mediaRouterVisible.value = player.isRemoteRouteAvailable()

        player.addPlayerEventListener(this)
        player.startRemoteRouteDiscovery()
    }

    override fun onCleared() {
        super.onCleared()
        player?.removePlayerEventListener(this)
        player = null
    }

    override fun playerEventReceived(evt: AudioEvent) {

        // Any other event type leaves the flag unchanged.
        when (evt.event) {
            AudioEvent.EventType.CAST_DEVICES_PRESENT -> {
                mediaRouterVisible.value = true
            }
            AudioEvent.EventType.NO_CAST_DEVICES_PRESENT -> {
                mediaRouterVisible.value = false
            }
            else -> {}
        }
    }

}
