/*
 * Forwards every BaseVideoPlayerView query and playback call to a single PlayerHelper, which
 * renders into a SurfaceView filling this view. A row of exit and picture-in-picture buttons sits
 * over the top end corner. The buttons act on the current activity of the AppLifecycleManager
 * passed to init, so they do nothing before that call. Both buttons start hidden and are shown
 * only through enableExitButton and enablePipButton, while showController and hideController
 * toggle the whole row.
 */
package app.video

import android.app.PictureInPictureParams
import android.content.Context
import android.view.Gravity
import android.view.SurfaceView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.lifecycle.AppLifecycleManager
import app.player5.VideoViewProvider
import media.playback.AudioEvent.PlaybackState
import media.playback.FailableBearer
import media.playback.MediaSource
import media.playback.PlaybackItem
import media.playback.PlayerEventListener
import uu.PlayerHelper
import video.player.BaseVideoPlayerView

/**
 * The video view that VideoViewProvider hands out: a surface that one ExoPlayer (through
 * [PlayerHelper], with the provider's retry, audio-focus, user-agent and header settings) renders
 * into, and optional exit and picture-in-picture buttons that act on the current activity.
 */
class PlayerView(context: Context) : BaseVideoPlayerView(context) {

    /**
     * The config is read once, when the view is built, so later config changes do not reach this
     * helper.
     */
    private val helper = VideoViewProvider.config.let {
        PlayerHelper(it.handleRetries, it.retryDelayMs, it.maxRetryCount, it.handleAudioFocus, it.userAgent, it.headers, null)
    }
    private val buttons = LinearLayout(context)
    private val exitButton = Button(context).apply { text = "Exit" }
    private val pipButton = Button(context).apply { text = "PiP" }
    private var lifecycleManager: AppLifecycleManager? = null
    private var pipParams: PictureInPictureParams? = null

    init {
        // The surface is added first so that the button row, added after it, draws on top.
        helper.videoSurface = SurfaceView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        buttons.addView(exitButton)
        buttons.addView(pipButton)
        addView(buttons, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        // Nothing happens when there is no lifecycle manager or no current activity.
        exitButton.setOnClickListener { lifecycleManager?.currentActivity?.finish() }
        pipButton.setOnClickListener {
            val activity = lifecycleManager?.currentActivity ?: return@setOnClickListener
            // When params have been set they are used; otherwise the no-argument form is used.
            pipParams?.let { activity.enterPictureInPictureMode(it) } ?: activity.enterPictureInPictureMode()
        }
        enableExitButton(false)
        enablePipButton(false)
    }

    override fun init(appLifecycleManager: AppLifecycleManager) {
        lifecycleManager = appLifecycleManager
    }

    fun enableExitButton(enabled: Boolean) {
        exitButton.visibility = if (enabled) VISIBLE else GONE
    }

    fun enablePipButton(enabled: Boolean) {
        pipButton.visibility = if (enabled) VISIBLE else GONE
    }

    fun setPipParams(params: PictureInPictureParams?) {
        pipParams = params
    }

    override val audioSessionId: Int? get() = helper.getAudioSessionId()
    /**
     * This throws NullPointerException whenever the helper has no bearer.
     */
    override val bearer: FailableBearer get() = helper.getBearer()!!
    override val bufferProgress: Int get() = helper.getBufferProgress()
    override val bufferedDurationMs: Long get() = helper.getBufferedDurationMs()
    override val bufferedPositionMs: Long get() = helper.getBufferedPositionMs()
    override val durationMs: Long get() = helper.getDurationMs()
    override val playbackSpeed: Float get() = helper.getPlaybackSpeed()
    override val playbackState: PlaybackState get() = helper.getPlaybackState()
    override val positionMs: Long get() = helper.getPositionMs()
    override val startTimeMs: Long get() = helper.getWindowStartTime()
    override val volume: Float get() = helper.getVolume()

    override fun addPlayerEventListener(listener: PlayerEventListener) = helper.addPlayerEventListener(listener)
    override fun removePlayerEventListener(listener: PlayerEventListener) = helper.removePlayerEventListener(listener)
    /**
     * Five percent padding on each side uses integer division; for example, 1920 by 1080 gives 96
     * px left and right and 54 px top and bottom, and an unmeasured view gets none.
     */
    override fun adjustForOverscan() = setPadding(width / 20, height / 20, width / 20, height / 20)
    override fun clearDown() = helper.cleanUp()
    /**
     * Only the button row hides; the surface keeps rendering.
     */
    override fun hideController() { buttons.visibility = GONE }
    override fun showController() { buttons.visibility = VISIBLE }

    /**
     * This is the same helper.init call as play(...) but with false as the last flag, whereas play
     * passes true.
     */
    override fun init(bearer: FailableBearer, source: MediaSource, service: PlaybackItem, startPosition: Long) {
        helper.init(context, bearer, source, service, startPosition, false)
    }

    override fun isHandlingAudioFocus(): Boolean = helper.isHandlingAudioFocus()
    override fun isHandlingRetries(): Boolean = helper.isHandlingRetries()

    override fun play(bearer: FailableBearer, source: MediaSource, service: PlaybackItem, startPosition: Long) {
        helper.init(context, bearer, source, service, startPosition, true)
    }

    override fun play() = helper.play()
    override fun pause() = helper.pause()
    override fun seekTo(positionMs: Long) = helper.seekTo(positionMs)
    override fun setPlaybackSpeed(speed: Float) = helper.setPlaybackSpeed(speed)
    override fun setMute(mute: Boolean) = helper.setMute(mute)
    override fun stop() = helper.stop()
}
