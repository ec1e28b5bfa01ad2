package com.renvolia.templateapp.core.languages

import com.renvolia.framework.resource.ResourceManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

import feed.http.HttpFeedProvider
import feed.http.HttpHeaderBuilder
import feed.http.RequestConfig

import feed.CachePolicy
import feed.FeedConfig

import app.core.R.raw as StyleNames

import app.config.XmlConfigReader

import logging.Logger

object LanguagesFeedRepo {

    var feed: LanguagesFeed? = null
        private set

    var languages: Languages? = null

    private var languageCode = "en"

    fun cleanUp() {
        stopFeed()
        feed = null
        languages = null
        // Restores the same default as the initial value.
        languageCode = "en"
    }

    /**
     * Falls back to DEFAULT_STRINGS until the feed delivers, or when languageCode has no match.
     */
    fun getStrings(): Languages.Language.Strings =
        languages?.getLanguage(languageCode)?.strings ?: Languages.DEFAULT_STRINGS

    val strings: Languages.Language.Strings @JvmName("strings") get() = getStrings()

    fun init(
        config: XmlConfigReader,
        username: String,
        password: String
    ) {
        Logger.d(this, "init")

        // Strings feed
        val languagesUrl = config.getValue("api", "languages")
        // A missing config value becomes an empty URL rather than null.
        val languagesRequestConfig = RequestConfig(
            feedName = "LanguagesFeed",
            url = languagesUrl ?: "",
            res = StyleNames.languages,
            headerBuilder = HttpHeaderBuilder(
                basicAuthUsername = username,
                basicAuthPassword = password,
                contentType = "application/json"
            )
        )
        val languagesFeedProvider = HttpFeedProvider(languagesRequestConfig)
        // Disk first, so cached strings can arrive before the network copy.
        val languagesFeedConfig = FeedConfig(
            cachePolicy = CachePolicy.DISK_THEN_NETWORK,
            feedProvider = languagesFeedProvider,
            bundledDescriptor = ResourceManager.resourceMap?.get("languages.json")
        )
        feed = LanguagesFeed(languagesFeedConfig)

        CoroutineScope(Dispatchers.Main).launch {
            feed?.openSubscription()?.consumeEach { result ->
                if (result.successful == true) {
                    Logger.i(this, "Languages feed refreshed successfully")
                    // Only successful results replace languages, so a failed refresh keeps the
                    // last good data.
                    languages = result.data
                } else {
                    result.exception?.let { e ->
                        Logger.e(e, e, "Problem loading languages feed")
                    } ?: run {
                        Logger.e(this, "Problem loading languages feed")
                    }
                }
            }
        }
    }

    /**
     * Nothing is reloaded here. getStrings reads the code on each call, so the change applies on
     * the next call.
     */
    fun setLanguageCode(languageCode: String) {
        Logger.d(this, "setLanguageCode($languageCode)")
        this.languageCode = languageCode
    }

    fun stopFeed() {
        feed?.stopFeed()
    }

}
