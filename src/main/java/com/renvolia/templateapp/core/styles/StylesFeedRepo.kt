/*
 * Holds the app-wide styles loaded from an HTTP feed and picks the dark or light style for
 * callers. init builds the feed and starts a coroutine on the main dispatcher that copies each
 * successful feed result into styles. Until the first result arrives, getStyle returns
 * defaultStyle. cleanUp stops the feed and then clears both fields.
 */
package com.renvolia.templateapp.core.styles

import com.renvolia.framework.resource.ResourceManager
import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import feed.http.HttpFeedProvider
import feed.http.HttpHeaderBuilder
import feed.http.RequestConfig
import kotlinx.coroutines.channels.consume
import feed.CachePolicy
import feed.FeedConfig
import logging.Logger
import app.core.R.raw as StyleNames
import app.config.XmlConfigReader

object StylesFeedRepo {

    //region styles feed

    var feed: StylesFeed? = null
        private set
    var styles: Styles? = null
    val defaultStyle = Styles.StyleDefault()

    fun cleanUp() {
        stopFeed()
        feed = null
        styles = null
    }

    /**
     * Any type other than DARK gets the light style, and a null styles or a null variant falls
     * back to defaultStyle.
     */
    fun getStyle(styleType: Startup.StyleType) = when (styleType) {
        Startup.StyleType.DARK -> styles?.dark ?: defaultStyle
        else -> styles?.light ?: defaultStyle
    }

    fun init(config: XmlConfigReader, username: String, password: String) {
        Logger.d(this, "init")

        fun requestConfig(): RequestConfig {
            // A missing config entry gives an empty URL rather than failing here.
            val url = config.getValue("api", "styles") ?: ""
            val headers = HttpHeaderBuilder(basicAuthUsername = username, basicAuthPassword = password).apply { addHeader("Accept", "application/json") }
            return RequestConfig("StylesFeed", url, StyleNames.styles, headers)
        }

        val feedProvider = HttpFeedProvider(requestConfig())
        // The disk cache is tried first, then the network; the bundled styles.json resource is
        // passed as bundledDescriptor if the resource map has it.
        val cachePolicy = CachePolicy.DISK_THEN_NETWORK
        val fallback = ResourceManager.resourceMap?.get("styles.json")

        feed = StylesFeed(
                FeedConfig(
                        cachePolicy = cachePolicy,
                        feedProvider = feedProvider,
                        bundledDescriptor = fallback
                )
        )
        CoroutineScope(Dispatchers.Main).launch {
            feed?.openSubscription()?.consume {
                for (result in this) {
                    // Only successful results replace styles; failures are logged and leave the
                    // last good styles in place.
                    if (result.successful == true) {
                        Logger.i(this@launch, "Styles feed refreshed successfully")
                        styles = result.data as Styles?
                    } else {
                        result.exception?.run {
                            Logger.e(this, this, "Problem loading styles feed")
                        } ?: Logger.e(this@launch, "Problem loading styles feed")
                    }
                }
            }
        }

    }

    fun stopFeed() {
        feed?.stopFeed()
    }

    //endregion styles feed

}
