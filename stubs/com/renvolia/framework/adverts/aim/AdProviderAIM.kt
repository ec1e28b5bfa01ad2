// Stand-in for the in-house ad framework's AIM ad-server provider (the tree lacks it). Setting its
// config loads the AIM advert feed (a JSON array of adverts.aim.model.Advert) through the feed
// config AdvertsInitializer builds. A config's AdType picks the first advert of that type still
// under its impression limit: splash and banner views, the pre-roll banner tied to the player, and
// the live-audio pre-roll. With no such advert there is no view and no audio advert. Each answer of
// the feed (adverts or an error) is reported to its listeners as onInitialised.
package com.renvolia.framework.adverts.aim

import adverts.aim.model.Advert
import adverts.aim.splash.AIMBannerAdView
import adverts.aim.splash.AIMPreRollBannerAdView
import adverts.aim.splash.SplashAdView
import ads.audio.AudioAdvert
import android.content.Context
import app.advert.AdvertConfig
import app.advert.AdvertMedia
import app.advert.AdvertProvider
import app.advert.AdvertProviderConfig
import app.advert.AdvertType
import app.advert.AdvertView
import app.advert.ProviderListener
import app.lifecycle.AppLifecycleManager
import com.google.gson.Gson
import com.renvolia.framework.feed.Feed
import feed.FeedConfig
import feed.FeedHandlerResult
import feed.FeedProviderResult
import image.ImageRequestFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import media.playback.PlaybackItem
import media.playback.PlayerController2
import java.io.InputStreamReader
import java.util.concurrent.CopyOnWriteArrayList

class AimAdvertConfig(
    val lifecycleManager: AppLifecycleManager,
    val feedConfig: FeedConfig,
    val imageRequestFactory: ImageRequestFactory?,
    val player: PlayerController2
) : AdvertProviderConfig()

object AdProviderAIM : AdvertProvider {

    enum class AdType : AdvertType { BANNER, SPLASH, LIVE_AUDIO_PRE_ROLL }

    private var adverts: List<Advert> = emptyList()
    private val impressions = HashMap<String?, Int>()
    private val providerListeners = CopyOnWriteArrayList<ProviderListener>()
    private var feed: AdvertFeed? = null

    var config: AimAdvertConfig? = null
        set(value) {
            field = value
            value?.let { loadFeed(it.feedConfig) }
        }

    private class AdvertFeed(feedConfig: FeedConfig) : Feed<List<Advert>>(feedConfig) {
        override fun onParseData(providerResult: FeedProviderResult, handlerResult: FeedHandlerResult<List<Advert>>): FeedHandlerResult<List<Advert>>? {
            handlerResult.data = Gson().fromJson(InputStreamReader(providerResult.inputStream), Array<Advert>::class.java)?.toList()
            return handlerResult
        }
    }

    /** False until the advert feed has first answered (with adverts or not); views asking before wait for it. */
    var initialised = false
        private set

    private fun loadFeed(feedConfig: FeedConfig) {
        feed?.stopFeed()
        val feed = AdvertFeed(feedConfig).also { this.feed = it }
        CoroutineScope(Dispatchers.Main).launch {
            feed.startFeedAsync(this)
            for (it in feed.openSubscription()) {
                if (it.successful == true) adverts = it.data ?: emptyList()
                else Logger.w(this@AdProviderAIM, "Problem loading the AIM advert feed")
                initialised = true
                providerListeners.forEach { l -> l.onInitialised() }
            }
        }
    }

    private fun advertFor(type: AdvertType, withAudio: Boolean = false): Advert? =
        adverts.firstOrNull { it.type.equals((type as? AdType)?.name, true) && (!withAudio || it.audioUrl != null) && shouldLoadAdvert(it) }

    fun shouldLoadAdvert(advert: Advert): Boolean =
        advert.maxImpressions?.let { (impressions[advert.id] ?: 0) < it } ?: true

    fun recordAdvertLoaded(advert: Advert) {
        impressions[advert.id] = (impressions[advert.id] ?: 0) + 1
    }

    override fun getAdvertViewFor(context: Context, config: AdvertConfig): AdvertView? {
        val advert = advertFor(config.advertType) ?: return null
        val factory = this.config?.imageRequestFactory
        return when (config.advertType) {
            AdType.SPLASH -> SplashAdView(context).apply { init(advert, factory) }
            AdType.BANNER -> AIMBannerAdView(context).apply { init(advert, factory) }
            AdType.LIVE_AUDIO_PRE_ROLL -> this.config?.player?.let { AIMPreRollBannerAdView(context).apply { init(advert, factory, it) } }
            else -> null
        }
    }

    override fun getAudioAdvertFor(config: AdvertConfig, item: PlaybackItem, callback: (AdvertMedia) -> Unit): Boolean {
        if (config.advertType != AdType.LIVE_AUDIO_PRE_ROLL) return false
        val advert = advertFor(config.advertType, withAudio = true) ?: return false
        callback(AudioAdvert().apply { init(advert) })
        return true
    }

    override fun clearDown() {
        feed?.stopFeed()
        feed = null
        adverts = emptyList()
        initialised = false
    }

    override fun addAdvertProviderListener(listener: ProviderListener) {
        providerListeners.addIfAbsent(listener)
    }

    override fun removeAdvertProviderListener(listener: ProviderListener) {
        providerListeners.remove(listener)
    }
}
