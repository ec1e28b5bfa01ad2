/*
 * Holds the RSS news state for all stations in one process-wide singleton. init walks the startup
 * stations, keeps only RSS features, and builds one NewsFeed per configured feed, splitting them
 * into startup and deferred lists. Each feed's coroutine receives refresh results and passes the
 * items to both generate methods, which update per-feed and per-feature LiveData in arrival order
 * and in newest-first order. Readers either pull snapshots through the getters or attach
 * observeForever observers to the feature LiveData. Search and notification feeds are built on
 * demand, started at once, and report through a callback as well as through feedNewsItemMap.
 */
package com.renvolia.templateapp.core.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.framework.resource.ResourceManager
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import app.core.feeds.applyDynamicParameters
import feed.http.HttpFeedProvider
import feed.http.RequestConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach
import feed.FeedConfig
import logging.Logger
import resources.AnalyticsConfig
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder

object NewsFeedRepo {

    /**
     * RSS-only features per station id, filled by init through getFeatures and read back by
     * getNewsItemsForStation.
     */
    private var featuresByStationId = HashMap<String, List<Startup.Station.Feature>>()

    /**
     * Every NewsFeed init created for a station; each one also sits in exactly one of the two
     * lists below.
     */
    private val feedsByStationId = HashMap<String, ArrayList<NewsFeed>>()
    /**
     * Feeds whose position within their feature is below numFeedsToLoadAtStartup; the deferred map
     * holds the rest.
     */
    private val startupFeedsByStationId = HashMap<String, ArrayList<NewsFeed>>()
    private val startupDeferredFeedsByStationId = HashMap<String, ArrayList<NewsFeed>>()

    /**
     * Synthetic feeds built by startNewsSearch and startRSSFeedFromNotification, keyed by feed id
     * so getSearchFeed can find them later.
     */
    private val feedSearchMap = HashMap<String, Startup.Station.Feed>()

    /**
     * Per-feed newest-first lists; feedNewsItemMap holds the same items in arrival order.
     */
    internal val feedSortedNewsItemMap = HashMap<String, MutableLiveData<List<NewsItem>>>()
    private val featureSortedNewsItemMap = HashMap<String, MutableLiveData<List<NewsItem>>>()
    /**
     * Inner map goes from feed id to that feed's latest list; the generate methods key the outer
     * map by feature id and merge the inner values into the feature LiveData.
     */
    private val featureFeedSortedNewsItemMap = HashMap<String, HashMap<String, List<NewsItem>>>()

    /**
     * Per-feed item lists in arrival order, which also hold entries for search and notification
     * feeds.
     */
    internal val feedNewsItemMap = HashMap<String, MutableLiveData<List<NewsItem>>>()
    private val featureNewsItemMap = HashMap<String, MutableLiveData<List<NewsItem>>>()
    private val featureFeedNewsItemMap = HashMap<String, HashMap<String, List<NewsItem>>>()

    @Synchronized
    internal fun generateFeatureNewsItemsMap(
        featureId: String,
        feedId: String,
        newsItems: List<NewsItem>
    ) {

        // This uses setValue, so it must run on the main thread, as createFeed's collector does on
        // Dispatchers.Main. Nothing is written if init never created this feed's LiveData.
        feedNewsItemMap[feedId]?.value = newsItems.toMutableList()

        // Replaces the feed's previous list rather than appending to it, so each feed contributes
        // only its latest refresh.
        featureFeedNewsItemMap[featureId]?.also { feedNewsItemMap ->
            feedNewsItemMap[feedId] = newsItems
        } ?: kotlin.run {
            featureFeedNewsItemMap[featureId] = hashMapOf(feedId to newsItems)
        }

        val fromFeedsNewsItems = featureFeedNewsItemMap[featureId]?.run {
            val list = ArrayList<NewsItem>()
            entries.forEach { entry ->
                list.addAll(entry.value)
            }
            list
        } ?: run {
            emptyList<NewsItem>()
        }

        // postValue delivers later on the main thread, so getNewsItemsForFeature may still return
        // the previous list right after this call. A missing LiveData is created with the value
        // set directly.
        featureNewsItemMap[featureId]?.also { liveData ->
            liveData.postValue(fromFeedsNewsItems)
        } ?: kotlin.run {
            featureNewsItemMap[featureId] = MutableLiveData(fromFeedsNewsItems)
        }
    }

    /**
     * Same flow as generateFeatureNewsItemsMap, but every list is ordered newest first by
     * pubDateTimeMs.
     */
    @Synchronized
    internal fun generateFeatureSortedNewsItemsMap(
        featureId: String,
        feedId: String,
        newsItems: List<NewsItem>
    ) {

        val sortedNewsItems: List<NewsItem> = newsItems.sortedByDescending { newsItem ->
            newsItem.item.pubDateTimeMs
        }

        feedSortedNewsItemMap[feedId]?.value = sortedNewsItems.toMutableList()

        featureFeedSortedNewsItemMap[featureId]?.also { feedNewsItemMap ->
            feedNewsItemMap[feedId] = sortedNewsItems
        } ?: kotlin.run {
            featureFeedSortedNewsItemMap[featureId] = hashMapOf(feedId to sortedNewsItems)
        }

        val fromFeedsNewsItems = featureFeedSortedNewsItemMap[featureId]?.run {
            val list = ArrayList<NewsItem>()
            entries.forEach { entry ->
                list.addAll(entry.value)
            }
            list
        }

        // The merged list is sorted again because concatenating per-feed sorted lists is not
        // sorted overall: A [10, 5] and B [8] concatenate to [10, 5, 8] and sort to [10, 8, 5].
        val sortedList: List<NewsItem> = fromFeedsNewsItems?.sortedByDescending { newsItem ->
            newsItem.item.pubDateTimeMs
        } ?: emptyList()

        featureSortedNewsItemMap[featureId]?.also { liveData ->
            liveData.postValue(sortedList)
        } ?: kotlin.run {
            featureSortedNewsItemMap[featureId] = MutableLiveData(sortedList)
        }
    }

    /**
     * Keeps only RSS features. A null features list yields an empty list, so init always stores a
     * non-null list for the station.
     */
    private fun getFeatures(station: Startup.Station): List<Startup.Station.Feature> {
        return station.features
            ?.mapNotNull { f ->
                if (f.type == Startup.FeatureType.RSS) {
                    f
                } else {
                    null
                }
            }?.let {
                ArrayList(it)
            } ?: run {
                ArrayList()
            }
    }

    /**
     * Stops every stored feed and wipes the item state, but keeps the feature-level LiveData
     * objects. Their value is set to null, so attached observers stay attached and receive null.
     * Because it uses setValue, call it on the main thread.
     */
    fun clearDown() {
        featuresByStationId.clear()
        // A feed made by init is in feedsByStationId and also in the startup or deferred list, so
        // stopFeed is reached twice for it. The station keys remain, mapped to empty lists.
        feedsByStationId.forEach { entry ->
            entry.value.forEach { feed: NewsFeed ->
                feed.stopFeed()
            }
            entry.value.clear()
        }
        startupFeedsByStationId.forEach { entry ->
            entry.value.forEach { feed: NewsFeed ->
                feed.stopFeed()
            }
            entry.value.clear()
        }
        startupDeferredFeedsByStationId.forEach { entry ->
            entry.value.forEach { feed: NewsFeed ->
                feed.stopFeed()
            }
            entry.value.clear()
        }

        // Clearing the values view removes the entries from the map
        feedNewsItemMap.values.clear()
        // Only the inner feed maps are emptied; the feature keys stay, so later refreshes reuse
        // them.
        featureFeedNewsItemMap.forEach { entry ->
            entry.value.values.clear()
        }
        featureNewsItemMap.forEach { entry ->
            entry.value.value = null
        }

        feedSortedNewsItemMap.values.clear()
        featureFeedSortedNewsItemMap.forEach { entry ->
            entry.value.values.clear()
        }
        featureSortedNewsItemMap.forEach { entry ->
            entry.value.value = null
        }
    }

    /**
     * Builds a NewsFeed for one configured feed and starts a main-thread collector for its
     * results. Returns null when the station, feature or feed id, or the feed url, is missing. A
     * malformed url makes URL throw MalformedURLException out to the caller. The feed is
     * subscribed to here but not started, unlike the search paths, which call startFeedAsync.
     */
    fun createFeed(
        station: Startup.Station,
        feature: Startup.Station.Feature,
        feed: Startup.Station.Feed,
    ): NewsFeed? {

        val stationId = station.stationId
        val featureId = feature.id
        val feedId = feed.id
        if (featureId == null || feedId == null || stationId == null) return null

        val featureTitle = feature.title
        val feedTitle = feed.title
        val feedUrl = feed.url ?: return null
        val url = applyDynamicParameters(URL(feedUrl))
        // The analytics descriptor supplies the request's resource id, or -1 when it has none, and
        // the file name used to look up a bundled copy in ResourceManager.resourceMap.
        val resourceDescriptor = AnalyticsConfig(stationId, featureId, feedId)
        val requestConfig =
            RequestConfig(
                "$featureTitle : $feedTitle NewsFeed",
                url,
                resourceDescriptor.resourceId ?: -1
            )
        val httpFeedProvider = HttpFeedProvider(requestConfig)
        val resource = ResourceManager.resourceMap?.get(resourceDescriptor.fileName)
        val feedConfig = FeedConfig(
            bundledDescriptor = resource,
            feedProvider = httpFeedProvider
        )

        val newsFeed = NewsFeed(
            station = station,
            feature = feature,
            feed = feed,
            feedConfig = feedConfig
        )
        // The scope is not tied to any lifecycle; the loop runs until the subscription channel
        // closes.
        CoroutineScope(Dispatchers.Main).launch {
            newsFeed.openSubscription().consumeEach { result ->
                if (result.successful == true) {
                    Logger.i(
                        tag = this,
                        message = "$featureTitle : $feedTitle NewsFeed refreshed successfully"
                    )
                    // A successful result with null data updates nothing. Both generate methods
                    // receive the same list, so the sorted and unsorted views stay in step.
                    result.data
                        ?.toList()
                        ?.also { newsItems ->
                            Logger.d(
                                tag = newsItems,
                                message = "num of items : ${newsItems.size}"
                            )

                            generateFeatureNewsItemsMap(
                                featureId,
                                feedId,
                                newsItems
                            )

                            generateFeatureSortedNewsItemsMap(
                                featureId,
                                feedId,
                                newsItems
                            )
                        }
                } else {
                    // Failures are only logged; items stored earlier for this feed are kept.
                    result.exception?.also { throwable ->
                        Logger.e(
                            tag = throwable,
                            error = throwable,
                            message = "Problem loading $featureTitle : $feedTitle NewsFeed"
                        )
                    } ?: kotlin.run {
                        Logger.e(
                            tag = this,
                            message = "Problem loading $featureTitle : $feedTitle NewsFeed"
                        )
                    }
                }
            }
        }

        return newsFeed
    }

    fun getFeaturesForStation(stationId: String): List<Startup.Station.Feature>? {
        return featuresByStationId[stationId]
    }

    fun getFeedsForStation(stationId: String): List<NewsFeed>? {
        return feedsByStationId[stationId]
    }

    /**
     * Searches only the unsorted per-feed list. An item with a null id never matches, even when id
     * is null.
     */
    fun getNewsItemForId(
        feedId: String?,
        id: String?,
    ): NewsItem? {
        return feedNewsItemMap[feedId]?.value?.toList()?.find { newsItem ->
            newsItem.id?.equals(id) == true
        }
    }

    /**
     * Concatenates every feed's current list, including search and notification feeds, because
     * they register in feedNewsItemMap too.
     */
    fun getNewsItems(): List<NewsItem> {
        val newsItems = ArrayList<NewsItem>()
        feedNewsItemMap.forEach { entry ->
            newsItems.addAll(entry.value.value ?: emptyList())
        }
        return newsItems
    }

    /**
     * Reads the LiveData snapshot, which can lag behind a just-posted update. Returns empty when
     * the feature is unknown or not yet loaded.
     */
    fun getNewsItemsForFeature(featureId: String): List<NewsItem> {
        return featureNewsItemMap[featureId]?.value
            ?: emptyList()
    }

    fun getNewsItemsForFeed(feedId: String): MutableLiveData<List<NewsItem>>? {
        return feedNewsItemMap[feedId]
    }

    /**
     * Walks the station's RSS features and collects their per-feed lists from
     * featureFeedNewsItemMap, in unsorted order.
     */
    fun getNewsItemsForStation(stationId: String): List<NewsItem> {
        val newsItems = ArrayList<NewsItem>()
        featuresByStationId[stationId]?.forEach { feature ->
            featureFeedNewsItemMap[feature.id]?.also { feedsMap ->
                feedsMap.toList().forEach { feed ->
                    newsItems.addAll(feed.second)
                }
            }
        }
        return newsItems
    }

    fun getSearchFeed(id: String): Startup.Station.Feed? {
        return feedSearchMap[id]
    }

    fun getSortedNewsItemsForFeature(featureId: String): List<NewsItem> {
        return featureSortedNewsItemMap[featureId]?.value
            ?: emptyList<NewsItem>()
    }

    fun getStartupDeferredFeedsForStation(stationId: String): List<NewsFeed>? {
        return startupDeferredFeedsByStationId[stationId]
    }

    fun getStartupFeedsForStation(stationId: String): List<NewsFeed>? {
        return startupFeedsByStationId[stationId]
    }

    /**
     * True once any feed of the feature has stored a non-empty list.
     */
    fun hasNewsItemsForFeature(featureId: String): Boolean {
        return featureFeedNewsItemMap[featureId]?.any { entry ->
            entry.value.isNotEmpty()
        } ?: false
    }

    /**
     * Builds the feeds for every station that has an id and returns early for a null or empty
     * station list. Each call replaces the feature and feed LiveData, so observers attached to the
     * old objects no longer see new items. It also overwrites the per-station lists without
     * stopping feeds already in them; only clearDown stops those.
     */
    fun init(startup: Startup) {

        Logger.d(tag = this@NewsFeedRepo, message = "init")

        val stations = startup.stations
        if (stations.isNullOrEmpty()) return

        stations.forEach { station ->
            val stationId = station.stationId ?: return@forEach
            val features = getFeatures(station)
            val feeds = ArrayList<NewsFeed>()
            val startupFeeds = ArrayList<NewsFeed>()
            val deferredFeeds = ArrayList<NewsFeed>()

            featuresByStationId[stationId] = features

            features.forEach { feature ->
                var featureFeedCount = 0

                feature.id?.also { featureId ->
                    featureSortedNewsItemMap[featureId] = MutableLiveData()
                    featureNewsItemMap[featureId] = MutableLiveData()
                }

                feature.feeds?.forEach { feed ->

                    feed.id?.also { feedId ->
                        featureFeedSortedNewsItemMap[feedId] =
                            HashMap()
                        featureFeedNewsItemMap[feedId] = HashMap()
                        feedSortedNewsItemMap[feedId] = MutableLiveData()
                        feedNewsItemMap[feedId] = MutableLiveData()
                    }

                    // featureFeedCount grows only when createFeed returns a feed. With
                    // numFeedsToLoadAtStartup = 2 and three valid feeds, counts 0 and 1 pass the
                    // post-increment check into startupFeeds and count 2 goes to deferredFeeds; a
                    // value of 0 defers them all.
                    createFeed(
                        station = station,
                        feature = feature,
                        feed = feed
                    )?.also { newsFeed ->
                        feeds.add(newsFeed)
                        // Split the feeds into startup and deferred ones by the feature's startup count
                        if (featureFeedCount++ < feature.numFeedsToLoadAtStartup) {
                            startupFeeds.add(newsFeed)
                        } else {
                            deferredFeeds.add(newsFeed)
                        }
                    }
                }
            }

            feedsByStationId[stationId] = feeds
            startupFeedsByStationId[stationId] = startupFeeds
            startupDeferredFeedsByStationId[stationId] = deferredFeeds
        }
    }

    /**
     * Builds and starts a one-off search feed for the feature and reports each result through
     * callback. Returns the synthetic Feed, whose failed flag tracks the latest result. The id
     * comes from the current time in milliseconds, so two searches started in the same millisecond
     * share an id, and the second overwrites the first in both maps.
     */
    fun startNewsSearch(
        stationId: String,
        featureId: String,
        query: String,
        callback: (List<NewsItem>?) -> Unit
    ): Startup.Station.Feed {

        val station = StartupFeedRepo.getStationWithId(stationId)
        val feature = station?.getFeatureById(featureId)
        val searchFeed = Startup.Station.Feed().apply {
            id = "search_${System.currentTimeMillis()}"
            title = query
            // The feature's search url carries a #QUERY# placeholder for the search term
            url = feature?.searchUrl?.replace("#QUERY#", URLEncoder.encode(query, "UTF-8"))
        }
        // Registered before validation, so even a feed that fails below can be looked up with
        // getSearchFeed.
        feedSearchMap[searchFeed.id.orEmpty()] = searchFeed

        // callback runs before failed is set, so it cannot yet see failed as true.
        if (station == null || feature == null) {
            callback(null)
            searchFeed.failed = true
            return searchFeed
        }

        val featureTitle = feature.title
        val feedTitle = searchFeed.title
        // If URL parsing fails, the raw url string is used instead. With no url at all, the method
        // returns without ever calling callback.
        val url = try {
            applyDynamicParameters(URL(searchFeed.url))
        } catch (e: MalformedURLException) {
            Logger.w(
                tag = this,
                error = e,
                message = "Could not apply dynamic url parameters"
            )
            searchFeed.url ?: return searchFeed
        }
        val requestConfig =
            RequestConfig(
                "$featureTitle : search $feedTitle search NewsFeed",
                url
            )
        val httpFeedProvider = HttpFeedProvider(requestConfig)
        val feedConfig = FeedConfig(
            feedProvider = httpFeedProvider
        )

        val newsFeed = NewsFeed(
            station = station,
            feature = feature,
            feed = searchFeed,
            feedConfig = feedConfig
        )

        // Each search gets a fresh LiveData, so getNewsItemsForFeed and getNewsItemForId can reach
        // its results by the returned feed's id.
        feedNewsItemMap[searchFeed.id.orEmpty()] = MutableLiveData()

        CoroutineScope(Dispatchers.Main).launch {
            // startFeedAsync receives the launched scope, so the feed's work belongs to this
            // coroutine. callback fires on every result: with the stored newest-first list on
            // success with data, otherwise with the raw result data, which may be null.
            newsFeed.startFeedAsync(this).openSubscription().consumeEach { result ->
                searchFeed.failed = result.successful != true
                var data = result.data
                if (result.successful == true) {
                    Logger.i(
                        tag = this,
                        message = "$featureTitle : $feedTitle NewsFeed refreshed successfully"
                    )
                    result.data
                        ?.toList()
                        ?.also { newsItems ->
                            Logger.d(
                                tag = newsItems,
                                message = "num of items : ${newsItems.size}"
                            )

                            newsItems.sortedByDescending { newsItem ->
                                newsItem.item.pubDateTimeMs
                            }.also { newsItemsSorted ->
                                feedNewsItemMap[searchFeed.id]?.value =
                                    newsItemsSorted.toMutableList()
                            }
                            data = feedNewsItemMap[searchFeed.id]?.value
                        }
                } else {
                    result.exception?.also { throwable ->
                        Logger.e(
                            tag = throwable,
                            error = throwable,
                            message = "Problem loading $featureTitle : search $feedTitle NewsFeed"
                        )
                    } ?: kotlin.run {
                        Logger.e(
                            tag = this,
                            message = "Problem loading $featureTitle : search $feedTitle NewsFeed"
                        )
                    }
                }
                callback(data)
            }
        }

        return searchFeed
    }

    /**
     * observeForever keeps the observer until stopObservingNewsItemsForFeature is called, and it
     * must be called on the main thread. It does nothing for a feature that init has not set up.
     */
    fun startObservingNewsItemsForFeature(
        observer: Observer<List<NewsItem>>,
        featureId: String
    ) {
        featureNewsItemMap[featureId]?.observeForever(observer)
    }

    /**
     * Sorted counterpart; pair it with stopObservingSortedNewsItemsForFeature.
     */
    fun startObservingSortedNewsItemsForFeature(
        observer: Observer<List<NewsItem>>,
        featureId: String
    ) {
        featureSortedNewsItemMap[featureId]?.observeForever(observer)
    }

    /**
     * Same flow as startNewsSearch, but for a feed url from a notification, using a synthetic
     * feature and feed that share the given id. A repeated id replaces the earlier feed and its
     * LiveData. Here URL is not wrapped in a try, so a malformed feedUrl throws
     * MalformedURLException to the caller.
     */
    fun startRSSFeedFromNotification(
        id: String,
        stationId: String,
        feedUrl: String,
        callback: (List<NewsItem>?) -> Unit
    ): Startup.Station.Feed {

        val station = StartupFeedRepo.getStationWithId(stationId)
        val searchFeature = Startup.Station.Feature().apply {
            this.id = id
            title = "RSSNotificationFeature"
        }
        val searchFeed = Startup.Station.Feed().apply {
            this.id = id
            title = "RSSNotificationFeed"
            url = feedUrl
        }
        feedSearchMap[id] = searchFeed

        if (station == null) {
            callback(null)
            searchFeed.failed = true
            return searchFeed
        }

        val url = searchFeed.url
        val requestConfig =
            RequestConfig(
                "RSSNotification NewsFeed",
                applyDynamicParameters(URL(url))
            )
        val httpFeedProvider = HttpFeedProvider(requestConfig)
        val feedConfig = FeedConfig(
            feedProvider = httpFeedProvider
        )

        val newsFeed = NewsFeed(
            station = station,
            feature = searchFeature,
            feed = searchFeed,
            feedConfig = feedConfig
        )

        feedNewsItemMap[searchFeed.id.orEmpty()] = MutableLiveData()

        CoroutineScope(Dispatchers.Main).launch {
            newsFeed.startFeedAsync(this).openSubscription().consumeEach { result ->
                searchFeed.failed = result.successful != true
                var data = result.data
                if (result.successful == true) {
                    Logger.i(
                        tag = this,
                        message = "RSSNotification NewsFeed refreshed successfully"
                    )
                    result.data
                        ?.toList()
                        ?.also { newsItems ->
                            Logger.d(
                                tag = newsItems,
                                message = "num of items : ${newsItems.size}"
                            )

                            newsItems.sortedByDescending { newsItem ->
                                newsItem.item.pubDateTimeMs
                            }.also { newsItemsSorted ->
                                feedNewsItemMap[searchFeed.id]?.value =
                                    newsItemsSorted.toMutableList()
                            }
                            data = feedNewsItemMap[searchFeed.id]?.value
                        }
                } else {
                    result.exception?.also { throwable ->
                        Logger.e(
                            tag = throwable,
                            error = throwable,
                            message = "Problem loading RSSNotification NewsFeed"
                        )
                    } ?: kotlin.run {
                        Logger.e(
                            tag = this,
                            message = "Problem loading RSSNotification NewsFeed"
                        )
                    }
                }
                callback(data)
            }
        }

        return searchFeed
    }

    /**
     * Needs the same observer instance. If init has replaced the LiveData since the observer was
     * added, this removes from the new object and leaves the observer on the old one.
     */
    fun stopObservingNewsItemsForFeature(
        observer: Observer<List<NewsItem>>,
        featureId: String
    ) {
        featureNewsItemMap[featureId]?.removeObserver(observer)
    }

    fun stopObservingSortedNewsItemsForFeature(
        observer: Observer<List<NewsItem>>,
        featureId: String
    ) {
        featureSortedNewsItemMap[featureId]?.removeObserver(observer)
    }
}
