package media.playback

import android.os.Binder
import androidx.mediarouter.app.MediaRouteButton

/**
 * Defines playback methods and state that can be observed via [SourceListener].
 *
 * @param PConfig [PlayerConfig] subclass defining configuration options
 */
abstract class PlayerService<PConfig : PlayerConfig> : Binder(),
    PlayerController2 {
    /**
     * Extending Binder lets an instance be handed out as an IBinder, for example from a bound
     * service's onBind. Most of its members come from PlayerController2.
     */
    abstract override fun getCurrentService(): PlaybackItem?

    abstract override fun getCurrentBearer(): FailableBearer?

    abstract override fun getCurrentSource(): MediaSource?

    abstract override fun getServiceList(): List<PlaybackItem>?

    abstract override fun getPlaybackState(): AudioEvent.PlaybackState

    abstract override fun getDurationMs(): Long

    abstract override fun getPositionMs(): Long

    abstract override fun getStartTimeMs(): Long

    abstract override fun getBufferedDurationMs(): Long

    abstract override fun getBufferedPositionMs(): Long

    abstract override fun getBufferProgress(): Int

    abstract override fun getProgress(): Int

    abstract override fun getVolume(): Float

    abstract override fun getPlaybackSpeed(): Float

    abstract override fun setPlaybackSpeed(playbackSpeed: Float)

    abstract override fun getAudioSessionId(): Int?

    abstract override fun getLastKnownService(): PlaybackItem?

    abstract override fun getProgressProvider(): PositionPoller?

    abstract override fun getNotificationDetail(): NotificationDetail?

    abstract override fun getAudioRoute(): String

    /**
     * Typed by PConfig so subclasses read their own PlayerConfig subclass options without casts.
     */
    abstract var config: PConfig

    /**
     * Sets a default [NotificationDetail] implementation to be used to display the current [PlaybackItem] in MediaSession notifications or mediaStyle
     * notifications when no other is set by the user.
     *
     * @param notificationDetail the default [NotificationDetail] provider
     */
    abstract override fun setDefaultNotification(notificationDetail: NotificationDetail?)

    abstract override fun updateNotification(notificationDetail: NotificationDetail)

    abstract override fun updateControls()

    abstract override fun addMediaRouterButton(mediaRouteButton: MediaRouteButton)

    /**
     * Disconnects from the current remote route
     */
    abstract override fun disconnectRemote()

    /**
     * Starts discovery of remote routes
     */
    abstract override fun startRemoteRouteDiscovery()

    /**
     * Returns whether a remote route is available to be selected by the user
     */
    abstract override fun isRemoteRouteAvailable(): Boolean

    abstract override fun persistCurrentPlaybackPosition(durationMs: Long)

    /**
     * @param streamSource [StreamSource] whose playback position is stored
     * @param startTimeMs the playback position to store
     */
    abstract override fun persistPlaybackPosition(
        streamSource: StreamSource,
        startTimeMs: Long
    )

    /**
     * Start or resume playing any pending (queued) [PlaybackItem]
     */
    abstract override fun play()

    /**
     * Starts playing the [PlaybackItem] at [index] of [serviceList]
     */
    abstract override fun play(serviceList: List<PlaybackItem>, index: Int)

    /**
     * Starts playing [service] from [source]
     *
     * @param service the [PlaybackItem] to play
     * @param source the [MediaSource] to play it from
     */
    abstract override fun play(
        service: PlaybackItem,
        source: MediaSource
    )

    /**
     * Prepares service for later playback with [play]. The service may be buffered and ready
     * to play but will not play until `play` is called
     *
     * @param serviceList the new playlist of [PlaybackItem]s
     * @param index the index of the [PlaybackItem] to prepare
     */
    abstract override fun init(
        serviceList: List<PlaybackItem>,
        index: Int
    )

    /**
     * Starts playing the [PlaybackItem]
     */
    abstract override fun play(service: PlaybackItem)

    /**
     * Prepares the [PlaybackItem] from [source] for delayed playback
     */
    abstract override fun init(service: PlaybackItem, source: MediaSource)

    /**
     * Pause playback of the current [PlaybackItem] and leave everything else as is
     */
    abstract override fun pause()

    /**
     * Skip to the next [PlaybackItem]
     */
    abstract override fun skipForward()

    /**
     * Seek forward by [PlayerConfig.seekForwardIntervalMs] milliseconds
     */
    abstract override fun seekForward()

    /**
     * Skip to the previous [PlaybackItem]
     */
    abstract override fun skipBackward()

    /**
     * Seek back by [PlayerConfig.seekBackwardIntervalMs] milliseconds
     */
    abstract override fun seekBackward()

    /**
     * Seeks to `seekPositionMs` only if the current [PlaybackItem] is complete or buffered up
     * to that point
     */
    abstract override fun seekTo(seekPositionMs: Long)

    /**
     * Stops playback of the current [PlaybackItem] and resets playback
     */
    abstract override fun stop()

    /**
     * Should stop playback of the current [PlaybackItem], reset playback and [playbackState] and release any resources held by the internal player.
     */
    abstract override fun clearDown()

    abstract override fun setMute(mute: Boolean)

    /**
     * @return where playback should start for the given [PlaybackItem]
     */
    abstract override fun getStartPositionForService(playbackItem: PlaybackItem): Long

    abstract override fun addPlayerEventListener(listener: PlayerEventListener)

    abstract override fun removePlayerEventListener(listener: PlayerEventListener)

    abstract override fun addServiceChangeListener(playerServiceChangeListener: SourceListener)

    abstract override fun removeServiceChangeListener(playerServiceChangeListener: SourceListener)

    abstract override fun hasNext(): Boolean

    abstract override fun hasPrevious(): Boolean

    /**
     * Playback quartiles as percentage points.
     */
    enum class Quartile(val percent: Int) {
        /**
         * Percent rises with declaration order except for NO_QUARTILE (0), which is declared last.
         * Compare percent values, not ordinals, when ordering progress.
         */
        FIRST(25), SECOND(50), THIRD(75), NO_QUARTILE(0);
    }

    companion object {
        const val DEFAULT_PROGRESS = 0
        /**
         * A duration or position of -1 ms can never be real, so these defaults stay
         * distinguishable from a genuine 0. Guard arithmetic against them; for example, a progress
         * computed from -1 would be negative.
         */
        const val DEFAULT_DURATION = -1L
        const val DEFAULT_POSITION = -1L
        /**
         * 0f is silent. This differs from DEFAULT_PLAYBACK_SPEED, where 1f is normal speed.
         */
        const val DEFAULT_VOLUME = 0f
        /**
         * Also the default playbackSpeed of PlaybackSessionCallback.setMediaSessionPlaybackState.
         */
        const val DEFAULT_PLAYBACK_SPEED = 1f
    }
}
