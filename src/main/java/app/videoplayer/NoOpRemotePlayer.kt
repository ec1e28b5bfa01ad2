/*
 * Implements the remote video player interface with no behaviour: commands are ignored and most
 * queries return a fixed null, false, 0, -1, empty or unknown value. The class is open, so a
 * subclass can override only the members it needs and keep these defaults for the rest.
 */
package app.videoplayer

import androidx.mediarouter.app.MediaRouteButton
import app.player4.ProgressProvider
import media.playback.AudioEvent
import media.playback.FailableBearer
import media.playback.MediaSource
import media.playback.PlaybackItem
import media.playback.PlayerEventListener
import media.playback.PositionPoller
import media.playback.StreamSource
import video.player.RemoteVideoPlayer

// do nothing when an interface method is not implemented
open class NoOpRemotePlayer : RemoteVideoPlayer {
    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton) {}
    override fun addPlayerEventListener(listener: PlayerEventListener) {}

    override fun getBufferProgress(): Int = 0
    override fun getCurrentBearer(): FailableBearer? = null

    override fun getCurrentService(): PlaybackItem? = null
    override fun getCurrentSource(): MediaSource? = null
    override fun getProgress(): Int = 0
    /**
     * Creates a new ProgressProvider around this instance on each call instead of keeping one.
     */
    override fun getProgressProvider(): PositionPoller = ProgressProvider(this)

    /**
     * Gives null rather than an empty list, and hasNext and hasPrevious stay false to match.
     */
    override fun getServiceList(): List<PlaybackItem>? = null
    override fun hasNext(): Boolean = false
    override fun hasPrevious(): Boolean = false

    override fun init(service: PlaybackItem, source: MediaSource) {}
    override fun init(services: List<PlaybackItem>, index: Int) {}
    override fun pause() {}
    override fun play() {}

    override fun play(service: PlaybackItem) {}
    override fun play(service: PlaybackItem, source: MediaSource) {}
    override fun play(services: List<PlaybackItem>, index: Int) {}
    override fun removePlayerEventListener(listener: PlayerEventListener) {}

    override fun seekBackward() {}
    override fun seekForward() {}
    override fun seekTo(positionMs: Long) {}
    override fun setMute(muted: Boolean) {}
    override fun skipBackward() { /* implementation not required */ }
    override fun skipForward() { /* implementation not required */ }
    override fun stop() {}

    override fun clearDown() { /* implementation not required - NA */ }
    override fun getAudioRoute(): String = ""
    override fun getVolume(): Float = 0f
    override fun hideController() { /* NA */ }

    override fun showController() { /* implementation not required - NA */ }
    override fun updateControls() { /* implementation not required - NA */ }

    override fun persistPlaybackPosition(source: StreamSource, positionMs: Long) {}
    override fun persistCurrentPlaybackPosition(positionMs: Long) {}
    /**
     * Time and position queries here and below return -1, while getProgress and getBufferProgress
     * return 0, so the two groups do not share one empty value.
     */
    override fun getStartTimeMs(): Long = -1L
    override fun getStartPositionForService(service: PlaybackItem): Long = -1L
    /**
     * Since no route is ever reported as available, startRemoteRouteDiscovery below does nothing
     * either.
     */
    override fun isRemoteRouteAvailable() = false

    override fun startRemoteRouteDiscovery() { /* implementation not required - NA */ }


    override fun getAudioSessionId(): Int? = null
    override fun getDurationMs(): Long = -1L
    /**
     * Reports normal speed while setPlaybackSpeed discards its argument, so this value never
     * changes.
     */
    override fun getPlaybackSpeed(): Float = 1.0F
    override fun getPlaybackState(): AudioEvent.PlaybackState = AudioEvent.PlaybackState.UNKNOWN
    override fun getPositionMs(): Long = -1L
    override fun getBufferedDurationMs(): Long = -1L
    override fun getBufferedPositionMs(): Long = -1L
    override fun setPlaybackSpeed(speed: Float) {}
}
