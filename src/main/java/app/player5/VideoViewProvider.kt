/*
 * Builds PlayerView instances for the video player binder, taking the lifecycle manager from this
 * object's PlayerConfig and the view options from each call's settings.
 */
package app.player5

import android.content.Context
import app.video.PlayerView
import video.player.BaseVideoPlayerView
import video.player.VideoPlayerBinder
import video.player.VideoPlayerSettings

internal object VideoViewProvider : VideoPlayerBinder<PlayerConfig>() {

    override var config = PlayerConfig.defaultConfig

    override fun getVideoViewFor(context: Context, config: VideoPlayerSettings): BaseVideoPlayerView? {
        // Without a lifecycle manager, as in the default config, no view is built and null is
        // returned.
        return this.config.lifecycleManager?.let {
            PlayerView(context).apply {
                init(it)
                enableExitButton(config.exitButtonEnabled)
                enablePipButton(config.pipButtonEnabled)
                setPipParams(config.pipParams)
            }
        }
    }

    override fun clearDown() {
    }
}
