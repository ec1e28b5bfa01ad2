/*
 * Builds one HTTP-backed feed for each social feature of each startup station and publishes each
 * feed's parsed items through a LiveData keyed by feature id. init should run first, because it
 * registers a feature's LiveData before createFeed starts that feed's collector, and the collector
 * only writes into an entry that already exists. Callers read or observe items by feature id.
 * clearDown cancels the collectors, stops the feeds and nulls every LiveData value, but it keeps
 * the LiveData objects, so observers stay attached.
 */
package com.renvolia.templateapp.core.social

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.templateapp.core.startup.Startup
import feed.FeedConfig
import feed.http.HttpFeedProvider
import feed.http.RequestConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import logging.Logger
import app.core.feeds.applyDynamicParameters
import java.net.MalformedURLException
import java.net.URL

object SocialFeedRepo {

    /**
     * Social-type features per station id, filled by init; clearDown empties each list but keeps
     * the keys.
     */
    private val featuresByStationId: MutableMap<String, MutableList<Startup.Station.Feature>> = HashMap()
    private val feedsByStationId: MutableMap<String, ArrayList<SocialFeed>> = HashMap()
    /**
     * One LiveData per feature id; entries are added only by init and never removed, so observers
     * registered on them survive clearDown.
     */
    private val featureSocialItemsMap: MutableMap<String, MutableLiveData<List<SocialItem>?>> = HashMap()
    private val collectorJobs: MutableList<Job> = ArrayList()

    /*
     * Returns social features for a station, empty list if none found
     */
    private fun getFeatures(it: Startup.Station) = it.features?.filter { ft ->
        ft.type == Startup.FeatureType.SOCIAL
    } ?: arrayListOf()

    /*
     * Clears all entities created at startup
     */
    fun clearDown() {
        // Cancelling the collector jobs first ends their consumeEach loops before the feeds they
        // read are stopped.
        collectorJobs.forEach { job -> job.cancel() }
        collectorJobs.clear()
        feedsByStationId.forEach { (_, feedList) -> feedList.forEach { it.stopFeed() }; feedList.clear() }

        featuresByStationId.forEach { (_, featureList) -> featureList.clear() }
        // Setting null instead of removing the entry tells observers the data is gone while
        // keeping them subscribed.
        featureSocialItemsMap.forEach { (_, socialItems) -> socialItems.value = null }
    }

    /*
     * Create a social feed
     */
    fun createFeed(station: Startup.Station, feature: Startup.Station.Feature): SocialFeed? {
        // A station without an id, or a feature without an id or url, gives null, and no feed or
        // collector is created; a missing title only changes the log text.
        val stationId = station.stationId ?: return null
        val featureId = feature.id ?: return null
        val title = feature.title
        val url = feature.url ?: return null
        val requestConfig = RequestConfig(
            "$title : SocialFeed",
            try {
                // If building the URL or applying dynamic parameters throws MalformedURLException,
                // the raw configured string is used as the request address.
                URL(url)
                    .applyDynamicParameters()
            } catch (e: MalformedURLException) {
                Logger.w(
                    this,
                    e,
                    "Could not apply dynamic url parameters"
                )
                // Fall back to the url as configured
                url
            }
        )

        val feed = SocialFeed(FeedConfig(feedProvider = HttpFeedProvider(requestConfig)))
        // Each collector job is kept so clearDown can cancel it; running on the main dispatcher
        // lets it set LiveData.value directly.
        collectorJobs += CoroutineScope(Dispatchers.Main).launch {
            feed.openSubscription().consumeEach {
                // A null successful flag counts as failure, so the feature is marked failed unless
                // the result explicitly succeeded.
                feature.failed = it.successful != true
                when (it.successful == true) {
                    true -> {
                        Logger.i(this@launch, "$title : SocialFeed refreshed successfully")
                        it.data?.toList()?.apply {
                            Logger.d(this, "num of items : $size")
                            // If no LiveData is registered for this feature id, for example when
                            // createFeed is called outside init, the items are dropped.
                            featureSocialItemsMap[featureId]?.value = this
                        }
                    }
                    else -> it.exception.let { exception ->
                        when (exception) {
                            // A failure that carries no exception is still logged, tagged with the
                            // coroutine instead of the exception.
                            null -> Logger.e(
                                this@launch,
                                "Problem loading $title : SocialFeed"
                            )
                            else -> Logger.e(
                                exception,
                                exception,
                                "Problem loading $title : SocialFeed"
                            )
                        }
                    }
                }
            }
        }

        return feed
    }

    fun getFeedsForStation(stationId: String): List<SocialFeed?>? = feedsByStationId[stationId]

    /**
     * An unknown feature id gets a fresh LiveData that is not stored, so it never receives
     * updates.
     */
    fun getObservableSocialItemsForFeature(featureId: String): MutableLiveData<List<SocialItem>?> =
        featureSocialItemsMap.getOrElse(featureId) { MutableLiveData<List<SocialItem>?>() }

    fun getSocialItemsForFeature(featureId: String): List<SocialItem> =
        featureSocialItemsMap[featureId]?.value ?: emptyList()

    /*
     * Call this at startup to load up social feeds
     */
    fun init(startup: Startup) {
        Logger.d(this, "init")

        val stations = startup.stations
        if (stations.isNullOrEmpty()) return

        stations.forEach {
            // Stations without an id are skipped; a repeated id overwrites the earlier entries in
            // both maps.
            val stationId = it.stationId ?: return@forEach
            val features = getFeatures(it)
            featuresByStationId[stationId] = features.toMutableList()

            val stationFeeds =
                arrayListOf<SocialFeed>().apply {
                    features.forEach { f ->
                        val featureId = f.id ?: return@forEach
                        // The LiveData is registered before the feed is created so the collector
                        // can post the first result. An existing LiveData for the same feature id
                        // is reused, so observers on it keep receiving updates.
                        featureSocialItemsMap.getOrPut(featureId) { MutableLiveData() }
                        // A feature whose feed cannot be built keeps its LiveData but adds no feed
                        // to the station's list.
                        add(createFeed(it, f) ?: return@forEach)
                    }
                }

            feedsByStationId[stationId] = stationFeeds
        }
    }

    fun startObservingSocialItemsForFeature(observer: Observer<List<SocialItem>?>, featureId: String) {
        // observeForever has no lifecycle owner, so each observer stays attached until
        // stopObservingSocialItemsForFeature removes it; unknown feature ids are ignored.
        featureSocialItemsMap[featureId]?.observeForever(observer)
    }

    fun stopObservingSocialItemsForFeature(observer: Observer<List<SocialItem>?>, featureId: String) {
        featureSocialItemsMap[featureId]?.removeObserver(observer)
    }
}
