/*
 * Holds player configuration: load-error and retry limits, seek step sizes, and the collaborators
 * used for images, analytics, cast routing, notifications, equalizer, wearables, adverts and app
 * lifecycle.
 */
package media.playback

import analytics2.Tracker
import app.advert.AdvertConfig
import app.lifecycle.AppLifecycleManager
import equalizer.AbstractEqualizer
import image.ImageRequestFactory

/**
 * Properties are open so subclasses may override them; parameters without defaults
 * (imageRequestFactory, analytics, playerProviderRouter, advertConfig, lifecycleManager) must be
 * passed, though the nullable ones accept null.
 */
open class PlayerConfig(
    open var maxLoadErrors: Int = DEFAULT_MAX_LOAD_ERRORS,
    open var retryTimeout: Long = DEFAULT_RETRY_TIMEOUT,
    open var seekForwardIntervalMs: Long = DEFAULT_SEEK_INTERVAL,
    open var seekBackwardIntervalMs: Long = DEFAULT_SEEK_INTERVAL,
    open var imageRequestFactory: ImageRequestFactory?,
    open var analytics: Tracker?,
    open var playerProviderRouter: CastManager,
    open var defaultPlayerNotificationDetailProvider: NotificationDetailProvider? = null,
    open var equalizerManager: AbstractEqualizer<*>? = null,
    open var wearableController: PlayerController? = null,
    open var advertConfig: AdvertConfig?,
    open val notifPendingIntentClass: Class<*>? = null,
    open val notifColorStr: String? = null,
    open val notifMediaButtonConfig: NotificationButtons? = null,
    open val dismissibleNotifications: Boolean = true,
    open val lifecycleManager: AppLifecycleManager?
) {
    companion object {
        const val DEFAULT_MAX_LOAD_ERRORS = 2
        const val DEFAULT_RETRY_TIMEOUT = -1L
        const val DEFAULT_SEEK_INTERVAL = 10000L // in ms
    }
}
