/*
 * Declares the controller a client drives for playback. It loads either one item with a source or
 * a list with a start index, and forwards play, pause, seek and skip commands. It also keeps
 * notifications and saved positions, and exposes playback state, listeners and remote route
 * control.
 */
package media.playback

import androidx.mediarouter.app.MediaRouteButton

interface PlayerController2 {

    fun init(service: PlaybackItem, startSource: MediaSource)

    /**
     * Takes a list and an index into it, where the single-item init takes an item and a source
     * instead.
     */
    fun init(service: List<PlaybackItem>, startIndex: Int)

    fun addPlayerEventListener(listener: PlayerEventListener)

    fun removePlayerEventListener(listener: PlayerEventListener)

    fun getCurrentSource(): MediaSource?

    fun getCurrentService(): PlaybackItem?

    fun getCurrentBearer(): FailableBearer?

    fun getNotificationDetail(): NotificationDetail?

    fun getStartPositionForService(service: PlaybackItem): Long

    fun hasNext(): Boolean

    fun hasPrevious(): Boolean

    /**
     * The list itself is nullable (no list yet), unlike the lists taken by init and play.
     */
    fun getServiceList(): List<PlaybackItem>?

    fun getProgressProvider(): PositionPoller?

    fun addMediaRouterButton(mediaRouterButton: MediaRouteButton)

    fun updateControls()

    fun setMute(mute: Boolean)

    fun getAudioSessionId(): Int?

    fun getAudioRoute(): String

    fun getProgress(): Int

    /**
     * The PlaybackState isPlaying extension counts BUFFERING as well as PLAYING as playing, and
     * the pause and stop action checks build on that.
     */
    fun getPlaybackState(): AudioEvent.PlaybackState

    fun play(service: PlaybackItem)

    fun play(service: PlaybackItem, source: MediaSource)

    fun play(view: List<PlaybackItem>, position: Int)

    fun play()

    fun seekForward()

    fun skipForward()

    fun seekBackward()

    fun skipBackward()

    fun pause()

    fun stop()

    /**
     * Takes a value named sec, whereas Player2.seekTo takes milliseconds.
     */
    fun seekTo(sec: Long)

    /**
     * Accepts null, unlike updateNotification, which needs a detail.
     */
    fun setDefaultNotification(detail: NotificationDetail?)

    fun updateNotification(detail: NotificationDetail)

    fun getLastKnownService(): PlaybackItem?

    fun setPlaybackSpeed(playbackSpeed: Float)

    fun persistCurrentPlaybackPosition(position: Long)

    /**
     * Saves a position for the given source, whereas persistCurrentPlaybackPosition takes only the
     * position.
     */
    fun persistPlaybackPosition(playbackSource: StreamSource, position: Long)

    fun getBufferProgress(): Int

    fun getBufferedPositionMs(): Long

    fun getBufferedDurationMs(): Long

    fun removeServiceChangeListener(listener: SourceListener)

    fun addServiceChangeListener(listener: SourceListener)

    fun getPositionMs(): Long

    fun getDurationMs(): Long


    fun getVolume(): Float


    fun getStartTimeMs(): Long


    fun getPlaybackSpeed(): Float

    fun startRemoteRouteDiscovery()

    fun isRemoteRouteAvailable(): Boolean

    fun disconnectRemote()

    fun clearDown()
}
