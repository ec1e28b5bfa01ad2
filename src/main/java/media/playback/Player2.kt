package media.playback

/**
 * Routes are passed around as Player2<*>, for example in RouterEventListener and CastManager.
 * Through that type, play(bearer, …) cannot be called because its Bearer parameter becomes
 * Nothing. Code holding only a route can still use play(), pause(), stop() and the getters.
 * getBearer then returns FailableBearer?.
 */
interface Player2<Bearer : FailableBearer> {

    /**
     * Start playback
     */
    fun play(bearer: Bearer, source: MediaSource, service: PlaybackItem, startPosition: Long)

    /**
     * Start playback
     */
    fun play()

    /**
     * Pause playback
     */
    fun pause()

    /**
     * Stop playback
     */
    fun stop()

    /**
     * Seek in the stream
     */
    fun seekTo(msec: Long)

    /**
     * Called once we're done with the player
     */
    fun cleanUp()

    /**
     * Register to receive player callbacks
     */
    fun addPlayerEventListener(listener: PlayerEventListener)

    /**
     * Remove listener for Player callbacks
     */
    fun removePlayerEventListener(listener: PlayerEventListener)

    /**
     * Get the bearer for this player (Transport/IP/OD)
     */
    fun getBearer(): Bearer?

    /**
     * Get the current position
     */
    fun getPositionMs(): Long

    /**
     * Get the duarion of the media
     */
    fun getDurationMs(): Long

    /**
     * Get the overall buffer progress
     */
    fun getBufferProgress(): Int

    /**
     * Get the current playback position
     */
    fun getBufferedPositionMs(): Long

    /**
     * Get the current position in the buffer
     */
    fun getBufferedDurationMs(): Long

    /**
     * Get the current Player state
     */
    fun getPlaybackState(): AudioEvent.PlaybackState

    /**
     * Set mute
     */
    fun setMute(mute: Boolean)

    /**
     * Get the current session id for sound fx
     */
    fun getAudioSessionId(): Int?

    /**
     * Is this player handling retries itself
     */
    fun isHandlingRetries(): Boolean

    /**
     * Is this player handling audio focus itself
     */
    fun isHandlingAudioFocus(): Boolean

    /**
     * Get the current volume for the player
     */
    fun getVolume(): Float

    /**
     * Set the volume for the media player
     */
    fun setVolume(volume: Float)

    /**
     * Get the stream start time
     */
    fun getStartTimeMs(): Long

    /**
     * Get the playback speed of the stream
     */
    fun getPlaybackSpeed(): Float

    /**
     * Set the playback speed of the stream
     */
    fun setPlaybackSpeed(speed: Float)
}
