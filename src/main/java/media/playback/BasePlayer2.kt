package media.playback

/**
 * Ties each player to one config type. Every member is abstract, so a subclass supplies all
 * behaviour. Bearer fixes which bearer type play accepts and which type getBearer returns.
 */
abstract class BasePlayer2<PConfig : PlayerConfig2, Bearer : FailableBearer> : Player2<Bearer> {

    /**
     * Returns PConfig, so callers get the subclass's own settings without casting.
     */
    abstract fun getConfig(): PConfig

    /**
     * Takes the same PConfig, so a config built for a different player subclass is rejected at
     * compile time.
     */
    abstract fun setConfig(config: PConfig)

    /**
     * Start playback
     */
    abstract override fun play(stream: Bearer, source: MediaSource, service: PlaybackItem, startPosition: Long)

    /**
     * Start playback
     */
    abstract override fun play()

    /**
     * Pause playback
     */
    abstract override fun pause()

    /**
     * Stop playback
     */
    abstract override fun stop()

    /**
     * Seek in the stream
     */
    abstract override fun seekTo(msec: Long)

    /**
     * Called once we're done with the player
     */
    abstract override fun cleanUp()

    /**
     * Register to receive player callbacks
     */
    abstract override fun addPlayerEventListener(listener: PlayerEventListener)

    /**
     * Remove listener for Player callbacks
     */
    abstract override fun removePlayerEventListener(listener: PlayerEventListener)

    /**
     * Get the bearer for this player (Transport/IP/OD)
     */
    abstract override fun getBearer(): Bearer?

    /**
     * Get the current position
     */
    abstract override fun getPositionMs(): Long

    /**
     * Get the duarion of the media
     */
    abstract override fun getDurationMs(): Long

    /**
     * Get the overall buffer progress
     */
    abstract override fun getBufferProgress(): Int

    /**
     * Get the current playback position
     */
    abstract override fun getBufferedPositionMs(): Long

    /**
     * Get the current position in the buffer
     */
    abstract override fun getBufferedDurationMs(): Long

    /**
     * Get the current Player state
     */
    abstract override fun getPlaybackState(): AudioEvent.PlaybackState

    /**
     * Set mute
     */
    abstract override fun setMute(mute: Boolean)

    /**
     * Get the current session id for sound fx
     */
    abstract override fun getAudioSessionId(): Int?

    /**
     * Is this player handling retries itself
     */
    abstract override fun isHandlingRetries(): Boolean

    /**
     * Is this player handling audio focus itself
     */
    abstract override fun isHandlingAudioFocus(): Boolean

    /**
     * Get the current volume for the player
     */
    abstract override fun getVolume(): Float

    /**
     * Set the volume for the media player
     */
    abstract override fun setVolume(volume: Float)

    /**
     * Get the stream start time
     */
    abstract override fun getStartTimeMs(): Long

    /**
     * Get the playback speed of the stream
     */
    abstract override fun getPlaybackSpeed(): Float

    /**
     * Set the playback speed of the stream
     */
    abstract override fun setPlaybackSpeed(speed: Float)
}
