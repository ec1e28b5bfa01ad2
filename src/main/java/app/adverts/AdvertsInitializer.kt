package app.adverts

import android.content.Context
import app.config.XmlConfigReader
import app.lifecycle3.ActivityLifecycleTracker
import app.location.countryCode
import app.resources.AppBootstrap
import app.util.isTabletDevice
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.adverts.aim.AimAdvertConfig
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.startup.Startup
import encoding.encodeUTF8
import feed.http.HttpFeedProvider
import feed.http.HttpHeaderBuilder
import feed.http.RequestConfig
import feed.FeedConfig
import logging.Logger.w
import advertising.AdvertisingIdProvider
import app.core.feeds.StationRepo

object AdvertsInitializer {

    private fun buildAdvertFeedUrl(context: Context,
                                   config: XmlConfigReader,
                                   googleAdvertisingId: String?,
                                   isGoogleAdTrackingLimited: Boolean,
                                   advertIds: String): String {
        // Each #TOKEN# is replaced by its URL-encoded value, e.g. "cc=#COUNTRY_CODE#" with "GB"
        // gives "cc=GB". #IID# and #AAID# both receive the advertising id.
        return config.getValue("ads", "templateAdvertsUrl")?.replace(
                "#COUNTRY_CODE#", encodeUTF8(countryCode(context))
            )?.replace(
                "#BUNDLE_ID#", encodeUTF8(StationRepo.appPackageName)
            )?.replace(
                "#PLATFORM#", encodeUTF8("android")
            )?.replace(
                "#IID#", encodeUTF8(googleAdvertisingId)
            )?.replace(
                "#AAID#", encodeUTF8(googleAdvertisingId)
            )?.replace(
                "#AAID_LIMIT_TRACKING#", encodeUTF8(isGoogleAdTrackingLimited.toString())
            )?.replace(
                "#DEVICE#", encodeUTF8(if (isTabletDevice(context)) "tablet" else "phone")
            )?.replace(
                "#ADVERT_IDS#", encodeUTF8(advertIds)
            ) ?: {
            // The lambda runs at once so the missing-template branch can log and still yield an
            // empty URL.
            w("Could not find AIMAdvertFeed url in config")
            ""
        }.invoke()
    }

    private fun loadAdvertFeed(config: XmlConfigReader,
                               username: String,
                               password: String,
                               context: Context) {

        // Ids are comma-joined, e.g. 12 and 34 give "12,34"; a null entry becomes the text "null".
        val advertIds =
            StationRepo.getAppAdvertsBySource(Startup.AdvertSource.AIM_AD_SERVER).joinToString(",") {
                it?.id.toString()
            }

        // AdProviderAIM.config is assigned only inside both callbacks, once the advertising id and
        // the tracking flag are known.
        AdvertisingIdProvider.getGoogleAdvertisingId(context) { googleAdvertisingId ->

            AdvertisingIdProvider.isGoogleAdTackingLimited(context) { isGoogleAdTrackingLimited ->

                val feedConfig = RequestConfig(
                    feedName = "AimAdvertFeed",
                    url = buildAdvertFeedUrl(
                        context, config,
                        googleAdvertisingId, isGoogleAdTrackingLimited,
                        advertIds
                    ),
                    headerBuilder = HttpHeaderBuilder(
                        basicAuthUsername = username,
                        basicAuthPassword = password
                    ).apply { addHeader("Accept", "application/json") }
                )

                AdProviderAIM.config = AimAdvertConfig(
                    ActivityLifecycleTracker,
                    FeedConfig(
                        feedProvider = HttpFeedProvider(feedConfig = feedConfig)
                    ),
                    AppBootstrap.imageRequestFactory,
                    Player
                )
            }
        }
    }

    fun init(config: XmlConfigReader,
             username: String,
             password: String,
             context: Context) {

        // The feed is set up only when at least one advert uses the AIM ad server; otherwise
        // AdProviderAIM.config is left unset.
        if (StationRepo.appHasAdvertsWithSourceType(Startup.AdvertSource.AIM_AD_SERVER))
            loadAdvertFeed(config, username, password, context)
    }
}
