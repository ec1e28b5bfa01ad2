/*
 * Keeps on-demand podcast feeds per station and exposes their items as plain lists and LiveData.
 * init() walks the startup stations, creates empty LiveData slots for each on-demand feature and
 * feed, and builds one ODFeed per feed through createFeed(). createFeed() starts a main-thread
 * coroutine that consumes the feed's updates. Each successful update goes through
 * generateFeaturePodcastMap() and then generateFeatureSortedPodcastMap(), which refresh the
 * per-feed, per-feature and overall lists and the latest podcast. clearDown() stops every feed and
 * empties the maps, so init() must run again before new updates can reach the per-feed LiveData.
 */
package com.renvolia.templateapp.core.od

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.core.feeds.applyDynamicParameters
import app.download.DownloadManager2
import com.renvolia.framework.resource.ResourceManager
import com.renvolia.templateapp.core.startup.Startup
import feed.http.HttpFeedProvider
import feed.http.RequestConfig
import feed.FeedConfig
import logging.Logger
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import resources.AnalyticsConfig as ODFeedResource

object ODFeedRepo {

    /**
     * Lists of on-demand features and ODFeeds, keyed by station id and filled by init(); the two
     * startup maps split each station's feeds into those loaded at startup and those deferred.
     */
    private val featuresByStationId = hashMapOf<String, MutableList<Startup.Station.Feature>>()
    private val feedsByStationId = hashMapOf<String, ArrayList<ODFeed>>()
    private val startupFeedsByStationId = hashMapOf<String, ArrayList<ODFeed>>()
    private val startupDeferredFeedsByStationId = hashMapOf<String, ArrayList<ODFeed>>()

    /**
     * Every item from every per-feed sorted list, newest first; rebuilt in full on each refresh so
     * that its first element can feed latestPodcast.
     */
    private var allPodcastsSorted: MutableList<ValvoTro> = arrayListOf()

    private val feedSortedPodcastMap: HashMap<String, MutableLiveData<List<ValvoTro>?>> =
            hashMapOf() // sorted by newest by feed
    private val featureSortedPodcastMap: HashMap<String, MutableLiveData<List<ValvoTro>?>> =
            hashMapOf() // sorted by newest for whole feature
    private val featureFeedSortedPodcastMap: HashMap<String, HashMap<String, List<ValvoTro>>> =
            hashMapOf() // sorted by newest for each feed within feature

    private val feedPodcastMap: HashMap<String, MutableLiveData<List<ValvoTro>?>> =
            hashMapOf() // each potential feed
    private val featurePodcastMap: HashMap<String, MutableLiveData<List<ValvoTro>?>> =
            hashMapOf() // aggregates feeds
    private val featureFeedPodcastMap: HashMap<String, HashMap<String, List<ValvoTro>>> =
            hashMapOf() // holds feeds for each feature

    /**
     * The newest item across all feeds; it is only replaced when the rebuilt sorted list is
     * non-empty, so it keeps its last value otherwise.
     */
    private val latestPodcast: MutableLiveData<ValvoTro?> = MutableLiveData()

    /**
     * Replaces this feed's entry rather than appending, so a repeated refresh of the same feed
     * does not duplicate items. The feature list is the concatenation of every feed list for the
     * feature, in HashMap iteration order, so it has no defined order. The per-feed LiveData is
     * only updated if init() created it.
     */
    @Synchronized
    private fun generateFeaturePodcastMap(featureId: String,
                                          feedId: String,
                                          odItems: List<ValvoTro>) {

        // generate feed map
        feedPodcastMap[feedId]?.value = odItems.toMutableList()

        // add to feature feed map
        featureFeedPodcastMap[featureId].apply {
            if (this != null) {
                this[feedId] = odItems
            } else {
                featureFeedPodcastMap[featureId] = hashMapOf(feedId to odItems)
            }
        }

        // construct all feeds for feature
        val featureFeeds = mutableListOf<ValvoTro>()
        featureFeedPodcastMap[featureId].apply {
            this?.forEach {
                featureFeeds.addAll(it.value)
            }
        }

        // update feature's list with all feeds that holds the podcasts
        featurePodcastMap[featureId].apply {
            if (this != null) {
                // postValue hands delivery to the main thread later, while the per-feed value
                // above is set at once.
                this.postValue(featureFeeds)
            } else {
                // Feature LiveData is normally created in init; this branch only covers a feature
                // that init did not set up.
                featurePodcastMap[featureId] = MutableLiveData(featureFeeds)
            }
        }

    }

    /**
     * Works like generateFeaturePodcastMap but sorts by publishDateMs descending at each level.
     * Example: a feed holding items at 300 and 100 merged with another holding 200 gives 300, 200,
     * 100 for the feature. It uses setValue, which LiveData only allows on the main thread;
     * createFeed's coroutine runs on Dispatchers.Main.
     */
    @Synchronized
    private fun generateFeatureSortedPodcastMap(featureId: String,
                                                feedId: String,
                                                odItems: List<ValvoTro>) {

        // sort items by newest
        var sortedODItems = odItems.sortedByDescending { it.publishDateMs }

        // update feed list with sorted items
        feedSortedPodcastMap[feedId]?.value = sortedODItems.toMutableList()

        // add to feature feed map
        featureFeedSortedPodcastMap[featureId].apply {
            if (this != null) {
                this[feedId] = sortedODItems
            } else {
                featureFeedSortedPodcastMap[featureId] = hashMapOf(feedId to sortedODItems)
            }
        }

        // construct all feeds for feature
        var featureFeeds: MutableList<ValvoTro> = arrayListOf()
        featureFeedSortedPodcastMap[featureId].apply {
            this?.forEach {
                featureFeeds.addAll(it.value)
            }
        }

        // order all feeds
        featureFeeds = featureFeeds.sortedByDescending { it.publishDateMs }.toMutableList()

        // update feature's list with all feeds that holds the podcasts
        featureSortedPodcastMap[featureId].apply {
            if (this != null) {
                this.postValue(featureFeeds)
            } else {
                featureSortedPodcastMap[featureId] = MutableLiveData(featureFeeds)
            }
        }

        // update all list of feeds
        allPodcastsSorted = mutableListOf()
        // Reads the per-feed values that were just set synchronously above, so the current feed's
        // items are already included.
        feedSortedPodcastMap.forEach { sortedFeed ->
            allPodcastsSorted.addAll(sortedFeed.value.value ?: emptyList())
        }
        allPodcastsSorted = allPodcastsSorted.sortedByDescending { it.publishDateMs }.toMutableList()

        if (allPodcastsSorted.isNotEmpty()) {
            latestPodcast.value = allPodcastsSorted[0]
        }

    }

    /**
     * Keeps only ON_DEMAND features; a station with null features yields an empty list.
     */
    private fun getFeatures(station: Startup.Station) =
            station.features?.filter { it.type == Startup.FeatureType.ON_DEMAND } ?: arrayListOf()

    /**
     * Feed LiveData are removed from their maps, not just emptied, while feature LiveData are kept
     * and set to null. Observers on features therefore stay attached and receive null, and feed
     * updates are ignored until init() recreates the feed slots.
     */
    fun clearDown() {

        featuresByStationId.forEach {
            it.value.clear()
        }

        feedsByStationId.forEach { feeds ->
            feeds.value.forEach { feed -> feed.stopFeed() }
            feeds.value.clear()
        }

        startupFeedsByStationId.forEach { feeds ->
            feeds.value.forEach { feed -> feed.stopFeed() }
            feeds.value.clear()
        }

        startupDeferredFeedsByStationId.forEach { feeds ->
            feeds.value.forEach { feed -> feed.stopFeed() }
            feeds.value.clear()
        }

        // Clearing the values view removes the whole entry from the map.
        feedPodcastMap.values.clear()
        featureFeedPodcastMap.forEach {
            it.value.values.clear()
        }
        featurePodcastMap.forEach {
            it.value.value = null
        }

        feedSortedPodcastMap.values.clear()
        featureFeedSortedPodcastMap.forEach {
            it.value.values.clear()
        }
        featureSortedPodcastMap.forEach { featureSortedMap ->
            featureSortedMap.value.value = null
        }

        latestPodcast.value = null
        allPodcastsSorted.clear()

    }

    /**
     * Returns null when the station id, feature id, feed id or feed URL is missing, so init()
     * skips that feed. Otherwise it subscribes to the new ODFeed before returning it.
     */
    fun createFeed(station: Startup.Station,
                   feature: Startup.Station.Feature,
                   feed: Startup.Station.Feed): ODFeed? {

        val stationId = station.stationId ?: return null
        val featureId = feature.id ?: return null
        val feedId = feed.id ?: return null
        val featureTitle = feature.title
        val feedTitle = feed.title
        var feedURL: String = feed.url ?: return null

        // On a malformed URL the raw URL is kept and only a warning is logged.
        try {
            feedURL = URL(feedURL).applyDynamicParameters()
        } catch (e: MalformedURLException) {
            Logger.w(this, e, "Could not apply dynamic url parameters")
        }

        val feedResource = ODFeedResource(stationId, featureId, feedId)
        val requestConfig = RequestConfig(
                "$featureTitle : $feedTitle ODFeed",
                feedURL,
                feedResource.resourceId ?: -1
        )
        val provider = HttpFeedProvider(requestConfig)
        val resources = ResourceManager.resourceMap
        val odFeed = ODFeed(
                station,
                feature,
                feed,
                FeedConfig(
                        feedProvider = provider,
                        bundledDescriptor = resources?.get(feedResource.fileName)
                )
        )

        CoroutineScope(Dispatchers.Main).launch {
            odFeed.openSubscription().consumeEach {
                // A null success flag counts as failed.
                feed.failed = !(it.successful ?: false) // has the feed failed?
                if (it.successful == true) {
                    Logger.i(this, "$featureTitle : $feedTitle ODFeed refreshed successfully")
                    // Maps are only regenerated when data is present; a successful update with
                    // null data changes nothing but the failed flag.
                    it.data?.toList()?.let { odItems ->
                        Logger.d(odItems, "num of items : ${odItems.count()}")
                        // Each item gets its content URI and thumbnail before it is stored in any
                        // list.
                        odItems.forEach { item ->
                            DownloadManager2.applyContentUriAndThumbnail(item)
                        }
                        // The unsorted maps are updated first, then the sorted maps and the latest
                        // podcast.
                        generateFeaturePodcastMap(featureId, feedId, odItems)
                        generateFeatureSortedPodcastMap(featureId, feedId, odItems)
                    }
                } else {
                    val exception = it.exception
                    if (exception != null) {
                        Logger.e(exception, exception, "Problem loading $featureTitle : $feedTitle ODFeed")
                    } else {
                        Logger.e(this, "Problem loading $featureTitle : $feedTitle ODFeed")
                    }
                }
            }
        }

        return odFeed
    }

    fun getFeaturesForStation(stationId: String) = featuresByStationId[stationId]

    fun getFeedsForStation(stationId: String): List<ODFeed>? = feedsByStationId[stationId]

    fun getLatestPodcast(): ValvoTro? = latestPodcast.value

    /**
     * Concatenates every per-feed list in map order; feeds with no value yet add nothing.
     */
    fun getODItems(): List<ValvoTro> = mutableListOf<ValvoTro>().apply {
        feedPodcastMap.forEach {
            addAll(it.value.value ?: emptyList())
        }
    }

    fun getODItemsForFeature(featureId: String): List<ValvoTro> =
            featurePodcastMap[featureId]?.value ?: emptyList()

    fun getODItemsForFeed(feedId: String) = feedPodcastMap[feedId]

    /**
     * Null when the feature or the feed has no stored list.
     */
    fun getODItemsForId(featureId: String, feedId: String) = featureFeedPodcastMap[featureId]?.get(feedId)

    /**
     * Flattens every feed list of every on-demand feature of the station; an unknown station or
     * feature gives an empty list.
     */
    fun getODItemsForStation(stationId: String): MutableList<ValvoTro> {
        val podcasts = mutableListOf<ValvoTro>()
        featuresByStationId[stationId]?.let { features: List<Startup.Station.Feature> ->
            features.forEach { feature ->
                featureFeedPodcastMap[feature.id]?.let { feeds ->
                    // flatten list of feeds
                    feeds.toList().forEach { podcastFeed ->
                        podcasts.addAll(podcastFeed.second)
                    }
                }

            }
        }
        return podcasts
    }

    fun getSortedODItemsForFeature(featureId: String): List<ValvoTro> =
            featureSortedPodcastMap[featureId]?.value ?: emptyList()

    fun getStartupDeferredFeedsForStation(stationId: String): MutableList<ODFeed>? =
            startupDeferredFeedsByStationId[stationId]

    fun getStartupFeedsForStation(stationId: String): MutableList<ODFeed>? =
            startupFeedsByStationId[stationId]

    /**
     * True as soon as any feed of the feature has at least one item in the sorted map.
     */
    fun hasOdItemsFor(featureId: String): Boolean {
        featureFeedSortedPodcastMap[featureId]?.forEach {
            if (it.value.isNotEmpty()) return true
        }
        return false
    }

    /**
     * Stations without an id are skipped. Calling init() again replaces each station's lists and
     * each feed's slots.
     */
    fun init(startup: Startup) {
        Logger.d(this, "init")
        if (!startup.stations.isNullOrEmpty()) {
            for (station: Startup.Station in startup.stations) {
                val stationId = station.stationId ?: continue
                val features = getFeatures(station)
                featuresByStationId[stationId] = features.toMutableList()

                val odFeeds = arrayListOf<ODFeed>()
                val startupFeedsToLoad = arrayListOf<ODFeed>()
                val startupDeferredFeedsToLoad = arrayListOf<ODFeed>()
                features.forEach { feature ->

                    val featureStartCount = odFeeds.count()

                    // create a single feature entry
                    feature.id?.let { featureId ->
                        featureSortedPodcastMap[featureId] = MutableLiveData()
                        // getOrPut keeps an existing feature LiveData, so observers registered
                        // before a repeated init() stay attached; the sorted one above is always
                        // replaced.
                        featurePodcastMap.getOrPut(featureId) { MutableLiveData() }

                    }

                    // create data placeholders for the station's feeds
                    feature.feeds?.forEach { feed ->
                        feed.id?.let { feedId ->
                            featureFeedSortedPodcastMap[feedId] = hashMapOf()
                            featureFeedPodcastMap[feedId] = hashMapOf()
                            // generate* only write to these slots if they exist, so they must be
                            // created before createFeed() starts delivering updates.
                            feedSortedPodcastMap[feedId] = MutableLiveData()
                            feedPodcastMap[feedId] = MutableLiveData()
                        }

                        // create and collect the station's feeds
                        val odFeed = createFeed(station, feature, feed) ?: return@forEach

                        // add the station's configured number of feeds to be startup loaded
                        if (odFeeds.count() - featureStartCount < feature.numFeedsToLoadAtStartup) {
                            startupFeedsToLoad.add(odFeed)
                        } else {
                            startupDeferredFeedsToLoad.add(odFeed)
                        }

                        odFeeds.add(odFeed)
                    }

                }

                // add the feeds to the station
                feedsByStationId[stationId] = odFeeds
                startupFeedsByStationId[stationId] = startupFeedsToLoad
                startupDeferredFeedsByStationId[stationId] = startupDeferredFeedsToLoad
            }
        }
    }

    fun startObservingLatestPodcast(observer: Observer<ValvoTro?>) {
        // observeForever ignores lifecycle, so each observer stays registered until
        // stopObservingLatestPodcast removes it.
        latestPodcast.observeForever(observer)
    }

    fun startObservingODForFeature(observer: Observer<List<ValvoTro>?>, featureId: String) {
        // Does nothing for a feature that init() did not register.
        featurePodcastMap[featureId]?.observeForever(observer)
    }

    fun startObservingSortedODForFeature(observer: Observer<List<ValvoTro>?>, featureId: String) {
        featureSortedPodcastMap[featureId]?.observeForever(observer)

    }

    fun stopObservingLatestPodcast(observer: Observer<ValvoTro?>) {
        latestPodcast.removeObserver(observer)
    }

    fun stopObservingODForFeature(observer: Observer<List<ValvoTro>?>, featureId: String) {
        // Must receive the same feature id as the matching start call, or the observer stays
        // registered.
        featurePodcastMap[featureId]?.removeObserver(observer)
    }

    fun stopObservingSortedODForFeature(observer: Observer<List<ValvoTro>?>, featureId: String) {
        featureSortedPodcastMap[featureId]?.removeObserver(observer)
    }
}
