package com.renvolia.templateapp.core.tracks

import com.renvolia.framework.player.Player
import media.playback.AudioEvent
import media.playback.PlayerEventListener
import media.playback.StreamType
import app.core.feeds.StationRepo

/**
 * A [PlayerEventListener] that will listen for ODIP track preview stream completion
 * and restart the playing station once the track has completed.
 */
class TrackPreviewCompleteListener : PlayerEventListener {

    override fun playerEventReceived(evt: AudioEvent) {
        if (evt.sourceType == StreamType.IP_OD && evt.event == AudioEvent.EventType.COMPLETE) {
            // Removes itself first so it reacts to one completion only. Then it restarts the
            // current station, if there is one.
            Player.removePlayerEventListener(this@TrackPreviewCompleteListener)
            StationRepo.currentStation?.run {
                play()
            }
        }
    }

}
