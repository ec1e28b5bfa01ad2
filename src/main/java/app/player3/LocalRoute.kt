package app.player3

import media.playback.AudioEvent
import media.playback.FailableBearer
import media.playback.MediaSource
import media.playback.PlaybackItem
import media.playback.Player2
import media.playback.PlayerEventListener
import media.playback.PlayerService

/**
 * Route with no player behind it, used while no provider is set for a stream. Nothing is played:
 * commands and listeners are ignored, the state stays STOPPED, and the time getters report -1 like
 * NullPlayer.
 */
class LocalRoute : Player2<FailableBearer> {

    override fun play(bearer: FailableBearer, source: MediaSource, service: PlaybackItem, startPosition: Long) {

    }

    override fun play() {

    }

    override fun pause() {

    }

    override fun stop() {

    }

    override fun seekTo(msec: Long) {

    }

    override fun cleanUp() {

    }

    override fun addPlayerEventListener(listener: PlayerEventListener) {

    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {

    }

    override fun getBearer(): FailableBearer? = null

    override fun getPositionMs(): Long = PlayerService.DEFAULT_POSITION

    override fun getDurationMs(): Long = PlayerService.DEFAULT_DURATION

    override fun getBufferProgress(): Int = PlayerService.DEFAULT_PROGRESS

    override fun getBufferedPositionMs(): Long = PlayerService.DEFAULT_POSITION

    override fun getBufferedDurationMs(): Long = PlayerService.DEFAULT_DURATION

    override fun getPlaybackState(): AudioEvent.PlaybackState = AudioEvent.PlaybackState.STOPPED

    override fun setMute(mute: Boolean) {

    }

    override fun getAudioSessionId(): Int? = null

    override fun isHandlingRetries(): Boolean = false

    /**
     * True so that Player takes no audio focus for a route that plays nothing.
     */
    override fun isHandlingAudioFocus(): Boolean = true

    override fun getVolume(): Float = PlayerService.DEFAULT_VOLUME

    override fun setVolume(volume: Float) {

    }

    override fun getStartTimeMs(): Long = PlayerService.DEFAULT_POSITION

    override fun getPlaybackSpeed(): Float = PlayerService.DEFAULT_PLAYBACK_SPEED

    override fun setPlaybackSpeed(speed: Float) {

    }
}
