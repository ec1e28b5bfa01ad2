package playback

import analytics2.Tracker
import app.lifecycle.AppLifecycleManager
import image.ImageRequestFactory
import media.playback.PlaybackSessionCallback
import media.playback.PlayerService

/**
 * Config object to be passed into Playback class
 *
 * @property player The player service to use for playback
 * @property mediaSessionHandler MediaSessionCallback
 * @property imageRequestFactory ImageRequestFactory
 * @property analytics Tracker for playback analytics
 * @property lifecycleManager Lifecycle Manager used for handling activity/app state
 * @property lockAppWhenRunning Prevent app from opening if running in background
 * @property lockscreenActivityClass The activity responsible for handling a locked app
 */
open class PlaybackConfig(open val player: PlayerService<*>?,
                          open val mediaSessionHandler: PlaybackSessionCallback?,
                          open var imageRequestFactory: ImageRequestFactory?,
                          open var analytics: Tracker?,
                          open val lifecycleManager: AppLifecycleManager?,
                          open val lockAppWhenRunning: Boolean,
                          open val lockscreenActivityClass: Class<*>) {
    /**
     * An empty companion object lets other code add extension functions and values called as
     * PlaybackConfig.name. The properties are open so a subclass, such as a BasePlaybackService's
     * PConfig, can override them.
     */
    companion object
}
