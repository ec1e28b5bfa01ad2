/*
 * Bundles the binder that supplies the player view with optional analytics, image loading, exit
 * and picture-in-picture options. Seek steps default to 10000 ms in each direction.
 */
package video.player

import android.app.PictureInPictureParams
import analytics2.Tracker
import image.ImageRequestFactory

open class VideoPlayerSettings(
    open val videoPlayerViewProvider: VideoPlayerBinder<*>,
    open var analytics: Tracker? = null,
    open var seekForwardIntervalMs : Long = 10000L,
    open var seekBackwardIntervalMs : Long = 10000L,
    open var imageRequestFactory: ImageRequestFactory?,
    open var exitButtonEnabled : Boolean = false,
    open var pipButtonEnabled : Boolean = false,
    open var pipParams: PictureInPictureParams? = null
)
