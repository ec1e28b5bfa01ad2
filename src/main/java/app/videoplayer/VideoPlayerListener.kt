/*
 * Resource acquirer that also receives the video player controller, which may be null.
 */
package app.videoplayer

import app.resources6.ResourceAcquirer
import app.resources6.Releasable
import com.renvolia.framework.videoplayer.VideoPlayer

interface VideoPlayerListener : ResourceAcquirer {
    override fun acquire(releasable: Releasable)
    fun setController(controller: VideoPlayer?)
}
