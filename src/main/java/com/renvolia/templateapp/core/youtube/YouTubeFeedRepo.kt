/*
 * Builds YouTube feeds for each station's YouTube-type features from startup data and caches their
 * fetched items in per-feed and per-feature LiveData, both in arrival order and sorted newest
 * first. init must run first: it registers empty LiveData and maps for every feature and feed id,
 * then createFeed starts one Main-dispatcher coroutine per feed that consumes its subscription
 * and, on each successful result, calls the two generate methods to refresh the caches. The
 * getters and observer helpers only read these maps, giving null, empty lists or no-ops for ids
 * init never registered. clearDown stops every feed and empties the caches.
 */
package com.renvolia.templateapp.core.youtube

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renvolia.framework.resource.ResourceManager
import com.renvolia.templateapp.core.startup.Startup

import feed.http.HttpFeedProvider
import feed.http.RequestConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlinx.coroutines.channels.consumeEach

import feed.FeedConfig

import logging.Logger

import resources.AnalyticsConfig

object YouTubeFeedRepo {

    /**
     * YouTube features per station id, filled by init; clearDown empties each list but keeps the
     * station keys.
     */
    private var featuresByStationId = HashMap<String, MutableList<Startup.Station.Feature>>()

    /**
     * All created feeds per station; the two maps below split the same feeds into
     * loaded-at-startup and deferred.
     */
    private val feedsByStationId = HashMap<String, ArrayList<YouTubeFeed>>()
    private val startupFeedsByStationId = HashMap<String, ArrayList<YouTubeFeed>>()
    private val startupDeferredFeedsByStationId = HashMap<String, ArrayList<YouTubeFeed>>()

    /**
     * Latest item list per feed id, kept in the order the feed delivered it.
     */
    private val feedYouTubeItemMap = HashMap<String, MutableLiveData<List<YouTubeItem>>>()
    private val featureYouTubeItemMap = HashMap<String, MutableLiveData<List<YouTubeItem>>>()
    /**
     * featureId to feedId to items; each feature's merged list is rebuilt from this on every
     * refresh.
     */
    private val featureFeedYouTubeItemMap = HashMap<String, HashMap<String, List<YouTubeItem>>>()

    /**
     * Same three caches as above, but each list is sorted by pubDateTimeMs, newest first.
     */
    private val feedSortedYouTubeItemMap = HashMap<String, MutableLiveData<List<YouTubeItem>>>()
    private val featureSortedYouTubeItemMap = HashMap<String, MutableLiveData<List<YouTubeItem>>>()
    private val featureFeedSortedYouTubeItemMap = HashMap<String, HashMap<String, List<YouTubeItem>>>()


    /**
     * Each feed is sorted on its own, then all feeds of the feature are merged and sorted again,
     * because concatenating separately sorted lists is not sorted overall.
     */
    @Synchronized
    internal fun generateFeatureSortedYouTubeItemsMap(featureId: String, feedId: String, youTubeItems: List<YouTubeItem>) {
        val sorted = youTubeItems.sortedByDescending { it.item.pubDateTimeMs }
        // Only updates a feed id registered by init; setting value directly needs the main thread,
        // which holds for the createFeed collector on Dispatchers.Main.
        feedSortedYouTubeItemMap[feedId]?.value = sorted.toMutableList()
        featureFeedSortedYouTubeItemMap[featureId]?.apply {
            this[feedId] = sorted
        } ?: run {
            featureFeedSortedYouTubeItemMap[featureId] = hashMapOf(feedId to sorted)
        }
        // Example: feed A holds items at times 3 and 1, feed B at 2; the flatten gives 3,1,2 or
        // 2,3,1, and the re-sort gives 3,2,1.
        val results = featureFeedSortedYouTubeItemMap[featureId]?.values?.flatten()?.sortedByDescending { it.item.pubDateTimeMs }
            ?: emptyList()
        // postValue delivers on the main thread later; a feature init never registered gets a new
        // LiveData that already holds the results.
        featureSortedYouTubeItemMap[featureId]?.apply { postValue(results) } ?: run { featureSortedYouTubeItemMap[featureId] = MutableLiveData(results) }
    }

    @Synchronized
    internal fun generateFeatureYouTubeItemsMap(featureId: String, feedId: String, youTubeItems: List<YouTubeItem>) {
        feedYouTubeItemMap[feedId]?.value = youTubeItems.toMutableList()
        featureFeedYouTubeItemMap[featureId]?.apply {
            this[feedId] = youTubeItems
        } ?: run {
            featureFeedYouTubeItemMap[featureId] = hashMapOf(feedId to youTubeItems)
        }
        val results = featureFeedYouTubeItemMap[featureId]?.values?.flatten() ?: emptyList()
        featureYouTubeItemMap[featureId]?.apply { postValue(results) } ?: run { featureYouTubeItemMap[featureId] = MutableLiveData(results) }
    }

    /**
     * A station with null features yields an empty list.
     */
    private fun getFeatures(station: Startup.Station): List<Startup.Station.Feature> {
        return station.features?.filter { it.type == Startup.FeatureType.YOUTUBE } ?: ArrayList()
    }


    /**
     * Feeds are stopped before their lists are cleared, so none keep running unreferenced.
     */
    fun clearDown() {
        featuresByStationId.forEach {
            it.value.clear()
        }
        feedsByStationId.forEach {
            it.value.forEach {
                it.stopFeed()
            }
            it.value.clear()
        }
        startupFeedsByStationId.forEach {
            it.value.forEach {
                it.stopFeed()
            }
            it.value.clear()
        }
        startupDeferredFeedsByStationId.forEach {
            it.value.forEach {
                it.stopFeed()
            }
            it.value.clear()
        }

        // Clearing the values view removes every entry from the map, same as clear().
        feedYouTubeItemMap.values.clear()
        featureFeedYouTubeItemMap.clear()
        featureYouTubeItemMap.clear()
        featureFeedSortedYouTubeItemMap.clear()
        feedSortedYouTubeItemMap.clear()
        featureSortedYouTubeItemMap.clear()
    }

    /**
     * Returns null when the station, feature or feed id is null or the feed has no url.
     */
    fun createFeed(station: Startup.Station, feature: Startup.Station.Feature, feed: Startup.Station.Feed): YouTubeFeed? {
        val stationId = station.stationId
        val featureId = feature.id
        val feedId = feed.id
        return if (featureId != null && feedId != null && stationId != null) {
            val featureTitle = feature.title
            val feedTitle = feed.title
            val feedUrl = feed.url ?: return null
            val analyticsConfig = AnalyticsConfig(stationId, featureId, feedId)
            // The request name reads like "News : Latest YouTubeFeed"; -1 is passed when the
            // analytics config has no resource id.
            val requestConfig = RequestConfig("$featureTitle : $feedTitle YouTubeFeed", feedUrl, analyticsConfig.resourceId ?: -1)
            val feedConfig = FeedConfig(
                feedProvider = HttpFeedProvider(requestConfig),
                bundledDescriptor = ResourceManager.resourceMap?.get(analyticsConfig.fileName)
            )
            val youTubeFeed = YouTubeFeed(station, feature, feed, feedConfig)

            // The loop lasts until the subscription channel closes and runs on the main thread,
            // which the direct value assignments in the generate methods rely on.
            CoroutineScope(Dispatchers.Main).launch {
                youTubeFeed.openSubscription().consumeEach { result ->
                    if (result.successful == true) {
                        Logger.i(this@launch, "$featureTitle : $feedTitle YouTubeFeed refreshed successfully")
                        result.data?.apply {
                            val youTubeItems = this.toList()
                            Logger.d(youTubeItems, "num of items : " + youTubeItems.size)
                            generateFeatureYouTubeItemsMap(featureId, feedId, youTubeItems)
                            // Both caches get the same items on each refresh, so the plain and
                            // sorted views stay in step.
                            generateFeatureSortedYouTubeItemsMap(featureId, feedId, youTubeItems)
                        }
                    } else {
                        result.exception?.also { e ->
                            Logger.e(e, e, "Problem loading $featureTitle : $feedTitle YouTubeFeed")
                        } ?: Logger.e(this@launch, "Problem loading $featureTitle : $feedTitle YouTubeFeed")
                    }
                }
            }

            youTubeFeed
        } else {
            null
        }
    }

    /**
     * These station getters return the live internal lists, or null for a station init did not
     * see.
     */
    fun getFeaturesForStation(stationId: String): List<Startup.Station.Feature>? {
        return featuresByStationId[stationId]
    }

    fun getFeedsForStation(stationId: String): List<YouTubeFeed>? {
        return feedsByStationId[stationId]
    }

    fun getSortedYouTubeItemsFor(feedId: String): MutableLiveData<List<YouTubeItem>>? {
        return feedSortedYouTubeItemMap[feedId]
    }

    /**
     * Returns a snapshot of the current value, not the LiveData; empty before the first refresh.
     */
    fun getSortedYouTubeItemsForFeature(featureId: String): List<YouTubeItem> {
        return featureSortedYouTubeItemMap[featureId]?.value ?: emptyList()
    }

    fun getStartupDeferredFeedsForStation(stationId: String): List<YouTubeFeed>? {
        return startupDeferredFeedsByStationId[stationId]
    }

    fun getStartupFeedsForStation(stationId: String): List<YouTubeFeed>? {
        return startupFeedsByStationId[stationId]
    }

    fun getYouTubeItemFor(feedId: String?, id: String?): YouTubeItem? {
        // A null or unknown feedId finds no entry; items with a null guid never match, so a null
        // id returns null.
        return feedYouTubeItemMap[feedId]?.value?.toList()?.find { it.item.guid != null && it.item.guid == id }
    }

    fun getYouTubeItems(): List<YouTubeItem> {
        val response = ArrayList<YouTubeItem>()
        // Feeds with no data yet add nothing.
        feedYouTubeItemMap.entries.forEach { response.addAll(it.value.value ?: emptyList()) }
        return response
    }

    fun getYouTubeItemsFor(feedId: String): MutableLiveData<List<YouTubeItem>>? {
        return feedYouTubeItemMap[feedId]
    }

    fun getYouTubeItemsForFeature(featureId: String): List<YouTubeItem> {
        return featureYouTubeItemMap[featureId]?.value ?: emptyList()
    }

    fun getYouTubeItemsForStation(stationId: String): List<YouTubeItem> {
        val response = ArrayList<YouTubeItem>()
        // Only features recorded for this station are read, from the per-feature per-feed map.
        featuresByStationId[stationId]?.also {
            it.forEach { feature ->
                feature.id?.also { featureId ->
                    featureFeedYouTubeItemMap[featureId]?.toList()?.forEach { feedYouTubeItems ->
                        response.addAll(feedYouTubeItems.second)
                    }
                }
            }
        }
        return response
    }

    /**
     * True once any feed of the feature holds at least one item.
     */
    fun hasYouTubeItemsFor(featureId: String): Boolean {
        featureFeedYouTubeItemMap[featureId]?.also {
            it.entries.forEach { feed ->
                if (feed.value.isNotEmpty()) {
                    return true
                }
            }
        }
        return false
    }

    fun init(startup: Startup) {
        Logger.d(this, "init")
        // Null stations and an empty list both leave all state untouched.
        startup.stations?.apply {
            if (isEmpty()) {
                return
            }
            forEach { station ->
                val stationId = station.stationId
                // Stations without an id are skipped entirely.
                if (stationId != null) {

                    val features = getFeatures(station)

                    featuresByStationId[stationId] = features.toMutableList()

                    val feeds = ArrayList<YouTubeFeed>()
                    val startupFeeds = ArrayList<YouTubeFeed>()
                    val startupDeferredFeeds = ArrayList<YouTubeFeed>()
                    features.forEach { feature ->
                        var featureFeedCount = 0

                        // Running init again replaces these LiveData objects, so observers
                        // attached earlier stay on the old ones and get no further updates.
                        feature.id?.also {
                            featureYouTubeItemMap[it] = MutableLiveData()
                            featureSortedYouTubeItemMap[it] = MutableLiveData()
                            featureFeedYouTubeItemMap[it] = HashMap()
                            featureFeedSortedYouTubeItemMap[it] = HashMap()
                        }

                        feature.feeds?.forEach { feed ->
                            feed.id?.also {
                                feedYouTubeItemMap[it] = MutableLiveData()
                                feedSortedYouTubeItemMap[it] = MutableLiveData()
                            }
                            // Only feeds that createFeed actually built are counted toward the
                            // startup limit. Example: with numFeedsToLoadAtStartup 2 and three
                            // valid feeds, counts 1 and 2 go to startupFeeds and count 3 is
                            // deferred; with a limit of 0 every feed is deferred.
                            createFeed(station, feature, feed)?.let { feed ->
                                feeds.add(feed)
                                // Once the feature's feed count reaches its startup limit, further feeds are deferred
                                if (++featureFeedCount > feature.numFeedsToLoadAtStartup) {

                                    startupDeferredFeeds.add(feed)
                                } else {
                                    startupFeeds.add(feed)
                                }
                            }
                        }
                    }

                    feedsByStationId[stationId] = feeds
                    startupFeedsByStationId[stationId] = startupFeeds
                    startupDeferredFeedsByStationId[stationId] = startupDeferredFeeds
                }
            }
        }
    }

    /**
     * observeForever is not tied to a lifecycle, so each start call needs a matching stop call; an
     * unknown featureId does nothing.
     */
    fun startObservingSortedYouTubeItemsForFeature(observer: Observer<List<YouTubeItem>>, featureId: String) {
        featureSortedYouTubeItemMap[featureId]?.observeForever(observer)
    }

    fun startObservingYouTubeItemsForFeature(observer: Observer<List<YouTubeItem>>, featureId: String) {
        featureYouTubeItemMap[featureId]?.observeForever(observer)
    }

    fun stopObservingSortedYouTubeItemsForFeature(observer: Observer<List<YouTubeItem>>, featureId: String) {
        featureSortedYouTubeItemMap[featureId]?.removeObserver(observer)
    }

    fun stopObservingYouTubeItemsForFeature(observer: Observer<List<YouTubeItem>>, featureId: String) {
        featureYouTubeItemMap[featureId]?.removeObserver(observer)
    }

    /**
     * Null when the feature is unknown or that feed has not delivered a result yet.
     */
    fun getYouTubeItemsFor(featureId: String, feedId: String): List<YouTubeItem>? {
        return featureFeedYouTubeItemMap[featureId]?.get(feedId)
    }

}
