package video.player

import android.content.Context
import android.os.Binder

abstract class VideoPlayerBinder<VPConfig : VideoPlayerConfig> : Binder(), VideoViewProvider {

    abstract var config: VPConfig?

    abstract override fun clearDown()

    /**
     * Narrows VideoViewProvider's nullable return: a binder always yields a view.
     */
    abstract override fun getVideoViewFor(context: Context, config: VideoPlayerSettings): BaseVideoPlayerView
}
