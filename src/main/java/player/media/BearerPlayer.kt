/*
 * Adapts a PlayerHelper to the BasePlayer2 contract for MediaStream bearers, so nearly every call
 * is a one-line delegation. The helper is built once from the constructor config, and setConfig
 * replaces the stored config and pushes the same eight settings into the helper. Starting playback
 * goes through the four-argument play, which first hands the bearer, source and item to each
 * configured interceptor and only then initialises the helper. The no-argument play only resumes
 * whatever the helper already holds.
 */
package player.media

import media.playback.AudioEvent
import media.playback.BasePlayer2
import media.playback.MediaSource
import media.playback.MediaStream
import media.playback.PlaybackItem
import media.playback.PlayerEventListener
import uu.PlayerHelper

/**
 * A generic player for [MediaStream] bearers, backed by [PlayerHelper]
 */

class BearerPlayer(config: PlayerConfig) : BasePlayer2<PlayerConfig, MediaStream>() {

    //  ==============================================
    //
    //  Members
    //
    //  ==============================================

    private var config = config
    /**
     * Receives the constructor config's settings once; a replacement config reaches the helper
     * only through setConfig.
     */
    val playerHelper = PlayerHelper(
        handleRetries = config.handleRetries,
        retryDelayMs = config.retryDelayMs,
        maxRetryCount = config.maxRetryCount,
        handleAudioFocus = config.handleAudioFocus,
        userAgent = config.userAgent,
        headers = config.headers,
        adsLoaderProviderType = config.adsLoaderProviderType,
        interceptors = config.interceptors
    )


    //  ==============================================
    //
    //  BasePlayer2 functions
    //
    //  ==============================================

    override fun addPlayerEventListener(listener: PlayerEventListener) =
        playerHelper.addPlayerEventListener(listener)

    override fun cleanUp() = playerHelper.cleanUp()
    override fun getAudioSessionId(): Int? = playerHelper.getAudioSessionId()
    /**
     * Uses as?, so if the helper holds a bearer that is not a MediaStream, this returns null
     * rather than throwing.
     */
    override fun getBearer(): MediaStream? = playerHelper.getBearer() as? MediaStream
    override fun getBufferProgress(): Int = playerHelper.getBufferProgress()
    override fun getBufferedDurationMs(): Long = playerHelper.getBufferedDurationMs()
    override fun getBufferedPositionMs(): Long = playerHelper.getBufferedPositionMs()
    override fun getConfig(): PlayerConfig = config
    override fun getDurationMs(): Long = playerHelper.getDurationMs()
    override fun getPlaybackSpeed(): Float = playerHelper.getPlaybackSpeed()
    override fun getPlaybackState(): AudioEvent.PlaybackState = playerHelper.getPlaybackState()
    override fun getPositionMs(): Long = playerHelper.getPositionMs()
    /**
     * The start time comes from the helper's window start time; this is the one getter whose
     * helper method has a different name.
     */
    override fun getStartTimeMs(): Long = playerHelper.getWindowStartTime()
    override fun getVolume(): Float = playerHelper.getVolume()
    override fun isHandlingAudioFocus(): Boolean = playerHelper.isHandlingAudioFocus()
    override fun isHandlingRetries(): Boolean = playerHelper.isHandlingRetries()
    override fun pause() = playerHelper.pause()

    override fun play(
        bearer: MediaStream,
        source: MediaSource,
        service: PlaybackItem,
        positionMs: Long
    ) {

        // Interceptors read these lateinit fields on every request, so they must be assigned
        // before init starts loading; a request before that point would throw. A null interceptor
        // list skips this step.
        config.interceptors?.forEach { interceptor ->
            interceptor.bearer = bearer
            interceptor.source = source
            interceptor.service = service
        }

        playerHelper.init(
            bearer,
            source,
            service,
            positionMs,
            true
        )
    }

    /**
     * Resumes through the helper without loading anything; only the four-argument play sets a new
     * bearer.
     */
    override fun play() = playerHelper.play()

    override fun setPlaybackSpeed(speed: Float) = playerHelper.setPlaybackSpeed(speed)

    override fun removePlayerEventListener(listener: PlayerEventListener) =
        playerHelper.removePlayerEventListener(listener)

    override fun seekTo(positionMs: Long) = playerHelper.seekTo(positionMs)

    /**
     * Stores the new config so getConfig reflects it, then passes the helper the same eight
     * settings the constructor used. Interceptors keep their current bearer, source and item until
     * the next play.
     */
    override fun setConfig(config: PlayerConfig) {
        this.config = config
        playerHelper.setPlayerConfig(
            handleRetries = config.handleRetries,
            retryDelayMs = config.retryDelayMs,
            maxRetryCount = config.maxRetryCount,
            handleAudioFocus = config.handleAudioFocus,
            userAgent = config.userAgent,
            headers = config.headers,
            adsLoaderProviderType = config.adsLoaderProviderType,
            interceptors = config.interceptors
        )
    }

    override fun setMute(mute: Boolean) = playerHelper.setMute(mute)

    override fun setVolume(volume: Float) = playerHelper.setVolume(volume)

    override fun stop() = playerHelper.stop()
}
