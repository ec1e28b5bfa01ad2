package media.playback

import androidx.mediarouter.app.MediaRouteButton

/**
 * Play a PlaybackItem
 */
abstract class BasePlayer<PConfig: PlayerConfig2, BearerType: FailableBearer> : Player<BearerType> {
    /**
     * Nullable here, unlike PlayerService.config, and bounded by PlayerConfig2 rather than
     * PlayerConfig.
     */
    abstract var config: PConfig?
    abstract fun setMediaRouteSelector(mediaRouteSelector: androidx.mediarouter.media.MediaRouteSelector)
    abstract fun addMediaRouterButton(mediaRouteButton: MediaRouteButton)
    abstract fun getRouteControlCategories(): Collection<String>
    /**
     * Start or resume playback at the current time
     */
    abstract override fun play()
    /**
     * Starts playing the [PlaybackItem] from `playFrom`
     */
    abstract override fun play(bearer: BearerType, source: MediaSource, item: PlaybackItem, playFrom: Long)
    abstract override fun isHandlingAudioFocus(): Boolean
    abstract override fun isConnected(): Boolean
    abstract override fun isHandlingRetries(): Boolean
    /**
     * Pause playback of the current audio stream
     */
    abstract override fun pause()
    /**
     * Seeks to the given position in the current audio stream
     */
    abstract override fun seekTo(durationMs: Long)
    abstract override fun getPlaybackSpeed(): Float
    abstract override fun setPlaybackSpeed(speed: Float)
    /**
     * Stops playback, resets the player and releases dependent resources
     */
    abstract override fun stop()
    /**
     * Stops playback, resets the player but does not release dependent resources except in exceptional cases
     */
    abstract override fun cleanUp()
    /**
     * Disconnects from a remote connected resource or else performs the equivalent of pause() if one is not present
     */
    abstract override fun disconnect()
    /**
     * Sets the Listener to be notified of player events and changes in state
     */
    abstract override fun addPlayerEventListener(playerEventListener: PlayerEventListener)
    /**
     * Removes a listener added with addPlayerEventListener.
     */
    abstract override fun removePlayerEventListener(listener: PlayerEventListener)
    /**
     * Settable here, while PlayerService exposes volume as read-only.
     */
    abstract override fun getVolume(): Float
    abstract override fun setVolume(volume: Float)
    /**
     * Typed by BearerType, so the bearer passed to play() can be read back without a cast.
     */
    abstract override fun getBearer(): BearerType?
    abstract override fun getDurationMs(): Long
    abstract override fun getPositionMs(): Long
    abstract override fun getStartTimeMs(): Long
    abstract override fun getBufferedDurationMs(): Long
    abstract override fun getBufferedPositionMs(): Long
    abstract override fun getBufferProgress(): Int
    abstract override fun getAudioSessionId(): Int?
    abstract override fun getPlaybackState(): AudioEvent.PlaybackState
    abstract override fun setMute(mute: Boolean)
}
