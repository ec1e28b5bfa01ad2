package video.player

import android.content.Context
import android.os.Binder

abstract class VideoPlayerBinder<VPConfig : VideoPlayerConfig> : Binder(), VideoViewProvider {

    abstract var config: VPConfig

    abstract override fun clearDown()

    /**
     * May return null, as VideoViewProvider allows: a binder with no lifecycle manager yields no view.
     */
    abstract override fun getVideoViewFor(context: Context, config: VideoPlayerSettings): BaseVideoPlayerView?
}
