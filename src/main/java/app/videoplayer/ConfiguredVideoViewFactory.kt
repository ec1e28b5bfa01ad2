/*
 * Binds the player to RetryConfig but supplies no view: config always reads the shared default,
 * assignments are ignored, and getVideoViewFor returns null.
 */
package app.videoplayer

import android.content.Context
import video.player.BaseVideoPlayerView
import video.player.VideoPlayerBinder
import video.player.VideoPlayerSettings

class ConfiguredVideoViewFactory : VideoPlayerBinder<RetryConfig>() {
    override var config: RetryConfig
        get() = RetryConfig.defaultConfig
        set(config) {}
    override fun getVideoViewFor(context: Context, config: VideoPlayerSettings): BaseVideoPlayerView? = null
    override fun clearDown() {}
}
