/*
 * Keeps at most one recorded deep link for the app and builds shareable Firebase Dynamic Links for
 * stations and on-demand items. An incoming intent goes through parsePotentialDeeplink, which
 * stores its URI via setLink, either directly or after Firebase resolves it.
 * handleAnyDeepLinkPlayAction later reads that stored link, starts the matching playback and
 * clears it. The generators read the domain prefix and fallback URL from StationRepo.dynamicLink
 * and the base URL from a string resource. They build a long link from the path segments and query
 * keys below, then ask Firebase to shorten it while a progress dialog is shown.
 */
package deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.core.feeds.StationRepo
import app.player3.PlaybackService
import app.resources.AppBootstrap
import app.resources.StringIds as Strings
import app.ui.DialogHelper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import logging.Logger

/**
 * [This class provides functions for generating deep links for both On Demand items and Stations, as well as resolving
 * any deep link that is recorded.]
 *
 */

object DeepLinkManager {

    /**
     * These query keys are written by the generators and read back through
     * DeepLink.getQueryValueFor. Renaming one means links that were already shared no longer
     * resolve.
     */
    const val QUERY_KEY_STATION_ID = "stationId"
    const val QUERY_KEY_FEATURE_ID = "featureId"
    const val QUERY_KEY_FEED_ID = "feedId"
    const val QUERY_KEY_ITEM_ID = "itemId"
    const val QUERY_KEY_SCHEDULE_SERIES_ID = "seriesId"
    const val QUERY_KEY_SCHEDULE_EPISODE_ID = "episode"

    /**
     * The single recorded link read by every method here. setLink overwrites any earlier one, and
     * clearLink, also called by a dispatched play action, sets it back to null.
     */
    private var deepLink: DeepLink? = null

    fun getDeepLink() = deepLink

    /**
     * The stationId query value of the recorded link, or null when no link is recorded or the key
     * is absent.
     */
    val deepLinkStationId: String?
        get() = deepLink?.getQueryValueFor(QUERY_KEY_STATION_ID)

    /**
     * parsePotentialDeeplink reports false only when the intent has no data or the Firebase lookup
     * fails. It reports true in every other case.
     */
    interface DeepLinkCompleteCallback {
        fun onComplete(success: Boolean)
    }

    /**
     * started is false when no link is recorded or its action is not PLAY. item is passed only for
     * on-demand links, and it is null when the item could not be found.
     */
    interface DeepLinkPlayCallback {
        fun onPlay(started: Boolean, item: ValvoTro? = null)
    }

    /**
     * link is null whenever success is false. On success it holds the short link or, if shortening
     * failed, the long link.
     */
    interface DeepLinkResultCallback {
        fun onComplete(success: Boolean, link: String?)
    }

    val dynamicLink: Startup.DynamicLink?
        get() = StationRepo.dynamicLink

    /**
     * Both generators stop with onComplete(false, null) unless the startup configuration holds a
     * non-empty domain prefix.
     */
    fun dynamicLinkPopulated(): Boolean {
        return !dynamicLink?.domainPrefix.isNullOrEmpty()
    }

    private fun getDomainPrefix(): String? {
        return dynamicLink?.domainPrefix
    }

    private fun getFallbackUrl(): String? {
        val dl = dynamicLink
        // An empty fallback URL becomes null, so it is never appended as an empty ofl parameter.
        return if (!dl?.fallbackUrl.isNullOrEmpty()) dl?.fallbackUrl else null
    }

    /**
     * Null when the bootstrap instance or its context is not yet available, which makes the
     * generators fail.
     */
    private fun getBaseUrl(): String? {
        return AppBootstrap.instance?.context?.getString(Strings.dynamic_link_base_url)
    }

    fun clearLink() {
        Logger.d(this, "clearLink()")
        deepLink = null
    }

    fun generateStationDynamicLink(activity: Activity, station: Startup.Station, callback: DeepLinkResultCallback) {
        if (!dynamicLinkPopulated()) {
            Logger.e(this@DeepLinkManager, "Startup dynamic link object not incorrectly populated")
            return callback.onComplete(false, null)
        }

        val iosBundleId = StationRepo.iosBundleId
        val baseUrl = getBaseUrl()
        val domainPrefix = getDomainPrefix()

        // Each missing setting is logged separately before the call fails, so the log names every
        // absent value and not only the first.
        if (iosBundleId.isNullOrEmpty() || baseUrl.isNullOrEmpty() || domainPrefix.isNullOrEmpty()) {
            if (iosBundleId.isNullOrEmpty()) {
                Logger.e(this@DeepLinkManager, "iOSBundleId is empty")
            }
            if (baseUrl.isNullOrEmpty()) {
                Logger.e(this@DeepLinkManager, "baseUrl is empty")
            }
            if (domainPrefix.isNullOrEmpty()) {
                Logger.e(this@DeepLinkManager, "domainPrefix is empty")
            }
            return callback.onComplete(false, null)
        }

        // The deep link takes the form base/station-segment/play-segment?stationId=id.
        // appendEncodedPath does not encode the segments, so the enums' toString values must
        // already be URL-safe.
        val deepLinkBase = Uri.parse(baseUrl).buildUpon()

        val deepLinkUri =
            deepLinkBase
                .appendEncodedPath(ContentType.STATION.toString())
                .appendEncodedPath(ActionType.PLAY.toString())
                .appendQueryParameter(QUERY_KEY_STATION_ID, station.stationId)
                .build()

        // Building the long link happens locally. Its uri wraps deepLinkUri with the domain prefix
        // and the Android and iOS parameters.
        val longDynamicLink = FirebaseDynamicLinks.getInstance()
            .createDynamicLink()
            .setLink(deepLinkUri)
            .setDomainUriPrefix(domainPrefix)

            // Open links with this app on Android
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder(activity.packageName).build())

            // Open links with the configured iOS app
            .setIosParameters(DynamicLink.IosParameters.Builder(iosBundleId).build())
            .buildDynamicLink()

        // The ofl fallback prefers the station's HQ stream, then the configured fallback URL. When
        // neither exists, the long link is rebuilt unchanged.
        val ofl = station.hqStream ?: getFallbackUrl()

        val longLinkOutput = if (ofl != null) {
            longDynamicLink.uri.buildUpon()
                .appendQueryParameter("ofl", ofl)
                .build().toString()
        } else {
            longDynamicLink.uri.buildUpon().build().toString()
        }

        // The dialog stays up while Firebase shortens the link. The listener cancels it first,
        // whatever the outcome.
        val progressDialog = DialogHelper.dialog(activity, "Processing...").also {
            it.show()
        }

        val shortDynamicLink = FirebaseDynamicLinks.getInstance()
            .createDynamicLink()
            .setLongLink(Uri.parse(longLinkOutput))
            .buildShortDynamicLink()

        // The listener is scoped to the activity. If the activity stops before Firebase answers,
        // the listener is removed, so neither the dialog cancel nor the callback runs.
        shortDynamicLink.addOnCompleteListener(activity) { task ->
            progressDialog.cancel()
            if (task.isSuccessful) {
                if (task.result != null) {
                    Logger.d(DeepLinkManager, "Dynamic link successfully created")
                    val url = task.result.shortLink?.toString()
                    if (url != null) {
                        callback.onComplete(true, url)
                        return@addOnCompleteListener
                    }
                } else {
                    Logger.e(this@DeepLinkManager, "There was a problem generating the dynamic link, task result null")
                }
            } else {
                task.exception?.let {
                    Logger.e(this@DeepLinkManager, it, "There was a problem generating the dynamic link")
                } ?: Logger.e(this@DeepLinkManager, "There was a problem generating the dynamic link")
            }
            // This is reached on a failed task, a null result or a null short link. It still
            // reports true and hands back the long link, so sharing can go ahead.
            callback.onComplete(true, longLinkOutput)
        }
    }

    /**
     * Requires the feature id, the feed id and the current station id. If any of them is null or
     * empty, the call fails at once without showing a dialog.
     */
    fun generateOdDynamicLink(activity: Activity, item: ValvoTro, callback: DeepLinkResultCallback) {

        val feature = item.feature.id
        val feed = item.feed.id
        val stationId = StationRepo.currentStation?.stationId

        if (feature.isNullOrEmpty() || feed.isNullOrEmpty() || stationId.isNullOrEmpty()) {
            return callback.onComplete(false, null)
        }

        buildOdDynamicLink(activity, stationId, feature, feed, item, callback)
    }

    private fun buildOdDynamicLink(
        activity: Activity,
        stationId: String,
        feature: String,
        feed: String,
        item: ValvoTro,
        callback: DeepLinkResultCallback
    ) {
        // The guid becomes the itemId query value that OdItemsLoadedCallback matches when the link
        // is opened, so an item without a guid cannot be shared.
        if (!dynamicLinkPopulated() || item.guid.isNullOrEmpty()) {
            if (!dynamicLinkPopulated()) {
                Logger.e(this@DeepLinkManager, "Startup dynamic link object not incorrectly populated")
            }
            if (item.guid.isNullOrEmpty()) {
                Logger.e(this@DeepLinkManager, "ValvoTro guid is empty")
            }
            return callback.onComplete(false, null)
        }

        val iosBundleId = StationRepo.iosBundleId
        val baseUrl = getBaseUrl()
        val domainPrefix = getDomainPrefix()

        if (iosBundleId.isNullOrEmpty() || baseUrl.isNullOrEmpty() || domainPrefix.isNullOrEmpty()) {
            if (iosBundleId.isNullOrEmpty()) {
                Logger.e(this@DeepLinkManager, "iOSBundleId is empty")
            }
            if (baseUrl.isNullOrEmpty()) {
                Logger.e(this@DeepLinkManager, "baseUrl is empty")
            }
            if (domainPrefix.isNullOrEmpty()) {
                Logger.e(this@DeepLinkManager, "domainPrefix is empty")
            }
            return callback.onComplete(false, null)
        }

        val deepLinkBase = Uri.parse(baseUrl).buildUpon()
        // Same shape as the station link, but with the on-demand segment and four query values.
        // resolveAndPlayOdContentFromDeepLink reads all four back.
        val deepLinkUri =
            deepLinkBase
                .appendEncodedPath(ContentType.ON_DEMAND.toString())
                .appendEncodedPath(ActionType.PLAY.toString())
                .appendQueryParameter(QUERY_KEY_STATION_ID, stationId)
                .appendQueryParameter(QUERY_KEY_FEATURE_ID, feature)
                .appendQueryParameter(QUERY_KEY_FEED_ID, feed)
                .appendQueryParameter(QUERY_KEY_ITEM_ID, item.guid)
                .build()

        val longDynamicLink = FirebaseDynamicLinks.getInstance()
            .createDynamicLink()
            .setLink(deepLinkUri)
            .setDomainUriPrefix(domainPrefix)

            // Open links with this app on Android
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder(activity.packageName).build()
            )

            // Open links with the configured iOS app
            .setIosParameters(DynamicLink.IosParameters.Builder(iosBundleId).build())
            .buildDynamicLink()

        // Fallback order for ofl: the item's RSS link, then the HQ stream media URL of its offline
        // playback source, then the configured fallback URL.
        val ofl = item.rssItem?.link ?: (item.sourceForService as PlaybackService.OfflineSource?)?.theHqStream?.mediaUrl ?: getFallbackUrl()

        val longLinkOutput = if (ofl != null) {
            longDynamicLink.uri.buildUpon()
                .appendQueryParameter("ofl", ofl)
                .build().toString()
        } else {
            longDynamicLink.uri.buildUpon().build().toString()
        }

        val progressDialog = DialogHelper.dialog(activity, "Processing...").also {
            it.show()
        }

        val longLink = Uri.parse(longLinkOutput)
        val shortDynamicLink = FirebaseDynamicLinks.getInstance()
            .createDynamicLink()
            .setLongLink(longLink)
            .buildShortDynamicLink()

        shortDynamicLink.addOnCompleteListener(activity) { task ->
            progressDialog.cancel()
            if (task.isSuccessful) {
                // Short link created
                if (task.result != null) {
                    Logger.d(DeepLinkManager, "Dynamic link successfully created")
                    val url = task.result.shortLink?.toString()
                    if (url != null) {
                        callback.onComplete(true, url)
                        return@addOnCompleteListener
                    }
                } else {
                    Logger.e(this@DeepLinkManager, "There was a problem generating the dynamic link, task result null")
                }
            } else {
                task.exception?.let {
                    Logger.e(this@DeepLinkManager, it, "There was a problem generating the dynamic link")
                } ?: Logger.e(this@DeepLinkManager, "There was a problem generating the dynamic link")
            }
            // return long link on fail
            callback.onComplete(true, longLinkOutput)
        }
    }

    fun hasLink(): Boolean {
        return deepLink != null
    }

    /**
     * With no recorded link, or with a non-PLAY action, this reports false and leaves any link in
     * place. On-demand links resolve asynchronously, and the link is cleared only when resolution
     * returns. Any other content type clears the link and plays whatever StationRepo reports as
     * the current station.
     */
    fun handleAnyDeepLinkPlayAction(deepLinkPlayCallback: DeepLinkPlayCallback) {
        deepLink?.let { dl ->
            if (dl.actionType != ActionType.PLAY) {
                return deepLinkPlayCallback.onPlay(false)
            }
            Logger.i(dl, "Attempting to begin playback of deep link content")
            if (deepLink?.contentType == ContentType.ON_DEMAND) {
                // Returning here skips the station fallback below for on-demand links, even when
                // the item is not found.
                return resolveAndPlayOdContentFromDeepLink(dl) { item ->
                    DeepLinkManager.clearLink()
                    deepLinkPlayCallback.onPlay(true, item)
                }
            }
            // Other content: play the current station
            DeepLinkManager.clearLink()
            StationRepo.currentStation?.play()
            deepLinkPlayCallback.onPlay(true)
        } ?: deepLinkPlayCallback.onPlay(false)
    }

    /**
     * A null uri clears any recorded link.
     */
    fun setLink(uri: Uri?) {
        Logger.d(this, "setLink(${uri?.toString()})")
        deepLink = uri?.let { DeepLink(it) }
    }

    /**
     * The callback runs synchronously when the intent has no data or Play services are unusable.
     * Otherwise it runs later, from a Firebase listener tied to the activity.
     */
    fun parsePotentialDeeplink(activity: Activity, intent: Intent, callback: DeepLinkManager.DeepLinkCompleteCallback) {
        // get potential link
        val deepLink = intent.data

        // deep link not used, continue
        if (deepLink == null) {
            return callback.onComplete(false)
        }

        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(activity)

        when (resultCode) {
            // Google Play services not available/ not enabled.
            // Just parse the URL normally without Firebase Dynamic Links
            ConnectionResult.SERVICE_MISSING,
            ConnectionResult.SERVICE_DISABLED,
            ConnectionResult.SERVICE_INVALID ->
            {
                DeepLinkManager.setLink(deepLink)
                return callback.onComplete(true)
            }
            else ->
            {
                // Every result code other than the three above goes this way. Firebase may resolve
                // the intent to a different target link; DynamicLinkReceiver prefers that target
                // and falls back to the raw intent data.
                FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(intent)
                    .addOnSuccessListener(activity, DynamicLinkReceiver(deepLink, callback)::invoke)
                    .addOnFailureListener(activity, DynamicLinkFailureListener(callback)::onFailure)
            }
        }
    }

    /**
     * All four query values are required. If any is missing, the callback gets null without
     * StationRepo being touched. Otherwise StationRepo loads the feed, and OdItemsLoadedCallback
     * searches the loaded items for itemId.
     */
    fun resolveAndPlayOdContentFromDeepLink(deepLink: DeepLink, callback: (ValvoTro?) -> Unit) {
        Logger.i(this@DeepLinkManager, "resolveAndPlayOdContentFromDeepLink $deepLink")

        val stationId = deepLink.getQueryValueFor(QUERY_KEY_STATION_ID)
        val featureId = deepLink.getQueryValueFor(QUERY_KEY_FEATURE_ID)
        val feedId = deepLink.getQueryValueFor(QUERY_KEY_FEED_ID)
        val itemId = deepLink.getQueryValueFor(QUERY_KEY_ITEM_ID)

        if (stationId == null || featureId == null || feedId == null || itemId == null) {
            Logger.w(this@DeepLinkManager, "Invalid OD feed and/or item id, feedId = $feedId itemId = $itemId")
            return callback(null)
        }

        StationRepo.startODFeed(stationId, featureId, feedId, OdItemsLoadedCallback(feedId, itemId, callback)::invoke)
    }
}
