/*
 * Extends the playback library's config so that most of its settings become mutable properties,
 * and adds stream selection, playlist parsing, language strings, URL transformation and skip
 * handling. Constructor values go to the parent constructor in the parent's own order, with
 * playerProviderRouter placed right after analytics. The same values are then stored again in the
 * overriding properties below. A single default instance is built once in the companion and handed
 * out to every caller of defaultConfig.
 */
package com.renvolia.framework.player

import app.advert.AdvertConfig
import analytics2.Tracker
import app.cast3.MultiRoutePlayer
import equalizer.AbstractEqualizer
import image.ImageRequestFactory
import app.player3.PlayerLanguageStrings
import app.lifecycle.AppLifecycleManager
import media.playback.CastManager
import media.playback.MediaUrlTransformer
import media.playback.NotificationButtons
import media.playback.NotificationDetailProvider
import media.playback.PlayerController
import media.playback.PlaylistParser
import media.playback.SkipPolicy
import app.player4.DefaultSkipPolicy
import app.player4.DefaultStreamSelector
import app.player4.StreamSelector

/**
 * Seek intervals default to 10000 ms, or 10 seconds. playlistInterceptor, ipRensaViaBehaviour,
 * languageStrings, bearerMediaURLTransformer and skipBehaviour are not passed to the parent
 * constructor and exist only on this class.
 */
class PlayerConfig(maxLoadErrors: Int = 2,
                   retryTimeout: Long = -1L,
                   seekForwardIntervalMs: Long = 10000L,
                   seekBackwardIntervalMs: Long = 10000L,
                   imageRequestFactory: ImageRequestFactory? = null,
                   analytics: Tracker? = null,
                   defaultPlayerNotificationDetailProvider: NotificationDetailProvider? = null,
                   equalizerManager: AbstractEqualizer<*>? = null,
                   ipRensaViaBehaviour: StreamSelector = DefaultStreamSelector(),
                   playerProviderRouter: CastManager,
                   notifPendingIntentClass: Class<out Any>? = null,
                   notifColorStr: String? = null,
                   notifMediaButtonConfig: NotificationButtons? = null,
                   dismissibleNotifications: Boolean = true,
                   val playlistInterceptor: PlaylistParser? = null, // optional playlist parser
                   wearableController: PlayerController? = null,
                   advertConfig: AdvertConfig? = null,
                   var languageStrings: PlayerLanguageStrings = PlayerLanguageStrings(),
                   var bearerMediaURLTransformer: MediaUrlTransformer? = null,
                   var skipBehaviour: SkipPolicy = DefaultSkipPolicy(),
                   lifecycleManager: AppLifecycleManager?) : media.playback.PlayerConfig(

    maxLoadErrors, retryTimeout, seekForwardIntervalMs, seekBackwardIntervalMs, imageRequestFactory, analytics,
    playerProviderRouter, defaultPlayerNotificationDetailProvider, equalizerManager, wearableController, advertConfig,
    notifPendingIntentClass, notifColorStr, notifMediaButtonConfig, dismissibleNotifications, lifecycleManager
) {

    /**
     * Getters / Setters for parent class properties
     */

    override var maxLoadErrors: Int = maxLoadErrors
    // Because these override the parent's properties, reads through the parent's accessors reach
    // these fields, so assigning one after construction changes what code using the parent type
    // sees.
    override var retryTimeout: Long = retryTimeout
    override var seekForwardIntervalMs: Long = seekForwardIntervalMs
    override var seekBackwardIntervalMs: Long = seekBackwardIntervalMs
    override var imageRequestFactory: ImageRequestFactory? = imageRequestFactory
    override var analytics: Tracker? = analytics
    override var defaultPlayerNotificationDetailProvider: NotificationDetailProvider? = defaultPlayerNotificationDetailProvider
    override var equalizerManager: AbstractEqualizer<*>? = equalizerManager
    override var advertConfig: AdvertConfig? = advertConfig
    override var wearableController: PlayerController? = wearableController
    override var playerProviderRouter: CastManager = playerProviderRouter
    override var lifecycleManager: AppLifecycleManager? = lifecycleManager

    // Plain property with no parent counterpart; it is set once here and cannot be reassigned,
    // unlike the mutable overrides above.
    val ipRensaViaBehaviour: StreamSelector = ipRensaViaBehaviour
    // The notification settings are read-only overrides, so they can only be chosen at
    // construction time.
    override val notifPendingIntentClass: Class<out Any>? = notifPendingIntentClass
    override val notifColorStr: String? = notifColorStr
    override val notifMediaButtonConfig: NotificationButtons? = notifMediaButtonConfig
    override val dismissibleNotifications: Boolean = dismissibleNotifications

    companion object {
        /**
         * Created once when the companion is first used, with a MultiRoutePlayer as router, no
         * lifecycle manager and every other setting at its default, such as 2 load errors and
         * 10000 ms seek steps.
         */
        private val DEFAULT: PlayerConfig = PlayerConfig(playerProviderRouter = MultiRoutePlayer(), lifecycleManager = null)

        /**
         * Returns the same instance each time, so setting any of its mutable properties changes
         * the default for every later caller.
         */
        val defaultConfig: PlayerConfig
            get() {
                return DEFAULT
            }
    }
}
