/*
 * Adapts a PlayerHelper to the BasePlayer2 contract for OfflineStream bearers, delegating nearly
 * every call. It differs from the MediaStream player in how it starts playback: the four-argument
 * play passes the helper a Context taken from PlayerContext's weak reference, ahead of the bearer,
 * source, item and start position. Config handling is the same: the helper is built from the
 * constructor config, and setConfig stores a replacement and pushes its eight settings into the
 * helper. The no-argument play only resumes what the helper already holds.
 */
package player.media

import android.content.Context
import media.playback.AudioEvent
import media.playback.BasePlayer2
import media.playback.MediaSource
import media.playback.OfflineStream
import media.playback.PlaybackItem
import media.playback.PlayerEventListener
import uu.PlayerHelper
import com.google.android.exoplayer2.Player

/**
 * A generic player for [OfflineStream] bearers, backed by [PlayerHelper]
 */

class ContextPlayer(config: PlayerConfig) : BasePlayer2<PlayerConfig, OfflineStream>(),
    Player.Listener {

    //  ==============================================
    //
    //  Members
    //
    //  ==============================================

    private var config = config
    /**
     * Built once from the constructor config's settings; a later config reaches the helper only
     * through setConfig.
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
    //  Getters
    //
    //  ==============================================

    private fun requireContext(): Context? = PlayerContext.context.get()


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
     * Uses as?, so a bearer of any type other than OfflineStream comes back as null instead of
     * throwing.
     */
    override fun getBearer(): OfflineStream? = playerHelper.getBearer() as? OfflineStream
    override fun getBufferProgress(): Int = playerHelper.getBufferProgress()
    override fun getBufferedDurationMs(): Long = playerHelper.getBufferedDurationMs()
    override fun getBufferedPositionMs(): Long = playerHelper.getBufferedPositionMs()
    /**
     * Returns the stored config, which setConfig replaces, not the helper's copy of the settings.
     */
    override fun getConfig(): PlayerConfig = config
    override fun getDurationMs(): Long = playerHelper.getDurationMs()
    override fun getPlaybackSpeed(): Float = playerHelper.getPlaybackSpeed()
    override fun getPlaybackState(): AudioEvent.PlaybackState = playerHelper.getPlaybackState()
    override fun getPositionMs(): Long = playerHelper.getPositionMs()
    /**
     * The start time is taken from the helper's window start time.
     */
    override fun getStartTimeMs(): Long = playerHelper.getWindowStartTime()
    override fun getVolume(): Float = playerHelper.getVolume()
    override fun isHandlingAudioFocus(): Boolean = playerHelper.isHandlingAudioFocus()
    override fun isHandlingRetries(): Boolean = playerHelper.isHandlingRetries()
    override fun pause() = playerHelper.pause()
    /**
     * Resumes through the helper; loading a new bearer needs the four-argument play.
     */
    override fun play() = playerHelper.play()
    override fun setPlaybackSpeed(speed: Float) = playerHelper.setPlaybackSpeed(speed)
    override fun play(
        bearer: OfflineStream,
        source: MediaSource,
        service: PlaybackItem,
        positionMs: Long
    ) {
        // requireContext yields null once the weak reference has been cleared, and that null is
        // passed straight to the helper. If PlayerContext.init was never called, reading its
        // lateinit context throws before this call is reached.
        playerHelper.init(
            requireContext(),
            bearer,
            source,
            service,
            positionMs,
            true
        )
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) =
        playerHelper.removePlayerEventListener(listener)

    override fun seekTo(positionMs: Long) = playerHelper.seekTo(positionMs)

    /**
     * Keeps getConfig and the helper in step by storing the config and then forwarding the same
     * eight settings the constructor used.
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
