/*
 * Describes a video player that is generic over its bearer type. It exposes position, duration,
 * buffering, speed, volume and state as read-only values, and it controls playback through method
 * calls and event listeners.
 */
package video.player

import media.playback.FailableBearer
import media.playback.MediaSource
import media.playback.PlaybackItem
import media.playback.AudioEvent.PlaybackState
import media.playback.PlayerEventListener

interface VideoPlayer<BearerType : FailableBearer> {

    val audioSessionId: Int?
    val bearer: BearerType
    val bufferProgress: Int
    val bufferedDurationMs: Long
    val bufferedPositionMs: Long
    val durationMs: Long
    val playbackSpeed: Float
    val playbackState: PlaybackState?
    val positionMs: Long
    val startTimeMs: Long
    val volume: Float

    fun addPlayerEventListener(listener: PlayerEventListener)
    fun adjustForOverscan()
    fun clearDown()
    fun hideController()
    /**
     * init and the longer play take the same four arguments, while the argument-free play passes
     * no media at all.
     */
    fun init(bearer: BearerType, source: MediaSource, service: PlaybackItem, startPosition: Long)
    fun isHandlingAudioFocus(): Boolean
    fun isHandlingRetries(): Boolean
    fun play(bearer: BearerType, source: MediaSource, service: PlaybackItem, startPosition: Long)
    fun play()
    fun pause()
    fun removePlayerEventListener(listener: PlayerEventListener)
    fun seekTo(positionMs: Long)
    fun setPlaybackSpeed(speed: Float)
    fun setMute(mute: Boolean)
    fun showController()
    fun stop()
}
