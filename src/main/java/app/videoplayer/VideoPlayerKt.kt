/*
 * Picks the high- or low-quality stream by flag, and applies a listener and then a config to a
 * video view; a null config returns before the listener is set.
 */
@file:JvmName("VideoPlayerKt")

package app.videoplayer

import com.renvolia.framework.videoplayer.AIMVideoView
import com.renvolia.framework.videoplayer.VideoPlayerConfig
import media.playback.FailableBearer
import media.playback.StreamSource

fun StreamSource.getHQOrLQStream(hq: Boolean) : FailableBearer? = if (hq) hqStream else lqStream

fun AIMVideoView.setVideoConfig(config: VideoPlayerConfig?, listener: VideoPlayerListener?) {
    config ?: return
    listener?.run { setListener(this) }
    setConfig(config)
}
