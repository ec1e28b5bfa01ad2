/*
 * Produces player views for a context and settings, possibly none.
 */
package video.player

import android.content.Context

interface VideoViewProvider {
    fun clearDown()
    fun getVideoViewFor(context: Context, config: VideoPlayerSettings): BaseVideoPlayerView?
}
