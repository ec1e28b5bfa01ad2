/*
 * An abstract FrameLayout that acts as a VideoPlayer with the bearer fixed to FailableBearer, and
 * leaves every playback member to subclasses. It adds an init overload that takes an
 * AppLifecycleManager and tightens playbackState to non-null.
 */
package video.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.lifecycle.AppLifecycleManager
import media.playback.FailableBearer
import media.playback.MediaSource
import media.playback.PlaybackItem
import media.playback.AudioEvent.PlaybackState
import media.playback.PlayerEventListener

abstract class BaseVideoPlayerView : FrameLayout, VideoPlayer<FailableBearer> {

    /**
     * The three constructors mirror FrameLayout's, so subclasses can be built in code or inflated
     * from XML with attributes and a default style.
     */
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr) {}

    /**
     * This overload is separate from the interface's init, which takes a bearer, source, item and
     * start position.
     */
    abstract fun init(appLifecycleManager : AppLifecycleManager)

    abstract override val audioSessionId: Int?
    abstract override val bearer: FailableBearer
    abstract override val bufferProgress: Int
    abstract override val bufferedDurationMs: Long
    abstract override val bufferedPositionMs: Long
    abstract override val durationMs: Long
    abstract override val playbackSpeed: Float
    /**
     * Declared non-null here, although VideoPlayer allows null, so callers holding this view
     * always get a state.
     */
    abstract override val playbackState: PlaybackState
    abstract override val positionMs: Long
    abstract override val startTimeMs: Long
    abstract override val volume: Float

    abstract override fun addPlayerEventListener(listener: PlayerEventListener)
    abstract override fun adjustForOverscan()
    abstract override fun clearDown()
    abstract override fun hideController()
    abstract override fun init(bearer: FailableBearer, source: MediaSource, service: PlaybackItem, startPosition: Long)
    abstract override fun isHandlingAudioFocus(): Boolean
    abstract override fun isHandlingRetries(): Boolean
    abstract override fun play(bearer: FailableBearer, source: MediaSource, service: PlaybackItem, startPosition: Long)
    abstract override fun play()
    abstract override fun pause()
    abstract override fun removePlayerEventListener(listener: PlayerEventListener)
    abstract override fun seekTo(positionMs: Long)
    abstract override fun setPlaybackSpeed(speed: Float)
    abstract override fun setMute(mute: Boolean)
    abstract override fun showController()
    abstract override fun stop()
}
