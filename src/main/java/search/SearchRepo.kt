/*
 * Keeps search state in a singleton. init picks the sections a station offers, startSearch fills
 * one LiveData list of rank and item pairs per section, and the list getters drop the ranks for
 * callers. The query and a generation counter gate news results that arrive later, and
 * clearSearchResults empties every list. MutableLiveData.setValue requires the main thread, so
 * init, startSearch and clearSearchResults must run there.
 */
package search

import androidx.lifecycle.MutableLiveData
import app.core.feeds.StationRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODFeed
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem

/**
 * Search over a station's content, one result section per [SearchFeature]. Each result is paired
 * with its rank: how often the query occurs in it for content searched here, its position for
 * news searched by the feed server.
 */
object SearchRepo {

    /**
     * A result section and the station features it searches.
     */
    enum class SearchFeature(private val type: FeatureType) {
        STATIONS(FeatureType.STATIONS),
        TRACK(FeatureType.TRACK),
        RSS(FeatureType.RSS),
        YOUTUBE(FeatureType.YOUTUBE),
        /**
         * ON_DEMAND and ON_DEMAND_EPISODE search the same feature type: the first ranks feeds, the
         * second takes episodes from the station search.
         */
        ON_DEMAND(FeatureType.ON_DEMAND),
        ON_DEMAND_EPISODE(FeatureType.ON_DEMAND);

        var features: List<Startup.Station.Feature> = emptyList()
            private set

        /** The section's header: the title of the first feature it searches. */
        val title: String? get() = features.firstOrNull()?.title

        /**
         * A null station, or one without the type, gives no features; RSS keeps only features that
         * have a searchUrl.
         */
        internal fun init(station: Startup.Station?) {
            features = station?.getFeatureByType(type).orEmpty()
                .filter { this != RSS || it.searchUrl != null }
        }
    }

    val searchFeatures = MutableLiveData<List<SearchFeature>>(emptyList())

    val stationSearchResult = MutableLiveData<List<Pair<Int, Startup.Station>>>(emptyList())
    val trackSearchResult = MutableLiveData<List<Pair<Int, NowPlaying>>>(emptyList())
    val rssSearchResult = MutableLiveData<List<Pair<Int, NewsItem>>>(emptyList())
    val youtubeSearchResult = MutableLiveData<List<Pair<Int, YouTubeItem>>>(emptyList())
    val odPodcastsSearchResult = MutableLiveData<List<Pair<Int, ODFeed>>>(emptyList())
    val odSearchResult = MutableLiveData<List<Pair<Int, ValvoTro>>>(emptyList())

    private var stationId: String? = null
    private var currentQuery: String? = null
    /**
     * Raised by each non-empty search; a news callback from an older generation is discarded.
     */
    private var searchGeneration = 0

    /** The query the results are for, null when cleared. */
    val query: String? get() = currentQuery
    private var seeAll: SearchFeature? = null

    /**
     * The JvmName keeps this getter from clashing on the JVM with getSeeAllFeature below.
     */
    val seeAllFeature: SearchFeature? @JvmName("seeAllFeature") get() = seeAll
    fun getSeeAllFeature() = seeAll
    fun setSeeAllFeature(feature: SearchFeature?) {
        seeAll = feature
    }

    val trackSearchResultList: List<NowPlaying> @JvmName("trackSearchResultList") get() = trackSearchResult.items()
    fun getTrackSearchResultList() = trackSearchResultList

    val rssList: List<NewsItem> @JvmName("rssList") get() = rssSearchResult.items()
    fun getRssList() = rssList

    val youtubeList: List<YouTubeItem> get() = youtubeSearchResult.items()
    val onDemandPodcastsList: List<Startup.Station.Feed> get() = odPodcastsSearchResult.items().map { it.feed }
    val onDemandList: List<ValvoTro> get() = odSearchResult.items()

    /**
     * The sections of the station: stations always, the others when the station has a feature to
     * search.
     */
    fun init(stationId: String?) {
        this.stationId = stationId
        val station = StationRepo.getStationWithId(stationId)
        SearchFeature.values().forEach { it.init(station) }
        // Features are set on every section first, because this filter reads them.
        searchFeatures.value = SearchFeature.values().filter { it == SearchFeature.STATIONS || it.features.isNotEmpty() }
        clearSearchResults()
    }

    /**
     * Keeps the search results that are in the visible station list for the login state, in search
     * order.
     */
    fun getStationsListFilteredByState(loggedIn: Boolean): List<Startup.Station> =
        StationRepo.getStationsFilteredByState(loggedIn).let { visible -> stationSearchResult.items().filter { it in visible } }

    fun getItemCountForFeature(feature: SearchFeature): Int = when (feature) {
        SearchFeature.STATIONS -> stationSearchResult
        SearchFeature.TRACK -> trackSearchResult
        SearchFeature.RSS -> rssSearchResult
        SearchFeature.YOUTUBE -> youtubeSearchResult
        SearchFeature.ON_DEMAND -> odPodcastsSearchResult
        SearchFeature.ON_DEMAND_EPISODE -> odSearchResult
    }.value?.size ?: 0

    /**
     * Fills every section for the query; news results arrive when the feed server answers, and
     * only while the query is still the latest. An empty query clears the results.
     */
    suspend fun startSearch(query: String) {
        val q = query.trim()
        clearSearchResults()
        // Clearing first also nulls currentQuery, so callbacks from an earlier search fail their
        // check even when the new query is empty.
        if (q.isEmpty()) return
        currentQuery = q
        val generation = ++searchGeneration

        val (episodes, stations) = StationRepo.startSearch(q)
        stationSearchResult.value = stations
        // Episode results are shown only when the station has an episode section; station results
        // are always shown.
        if (SearchFeature.ON_DEMAND_EPISODE.features.isNotEmpty()) odSearchResult.value = episodes
        // Tracks are matched only against the recently played list, by title and artist.
        trackSearchResult.value = rank(if (SearchFeature.TRACK.features.isEmpty()) emptyList() else TracksFeedRepo.getRecentlyPlayedList(), q) {
            arrayOf(it.trackTitle, it.trackArtist)
        }
        // Only feeds whose feature is one of the station's on-demand features are ranked; with no
        // station id there are none.
        odPodcastsSearchResult.value = rank(stationId?.let { ODFeedRepo.getFeedsForStation(it) }.orEmpty()
            .filter { feed -> SearchFeature.ON_DEMAND.features.any { it.id == feed.feature.id } }, q) { arrayOf(it.feed.title) }
        youtubeSearchResult.value = rank(SearchFeature.YOUTUBE.features.flatMap { f -> f.id?.let { YouTubeFeedRepo.getYouTubeItemsForFeature(it) }.orEmpty() }, q) {
            arrayOf(it.item.title)
        }

        val station = stationId ?: return
        SearchFeature.RSS.features.forEach { feature ->
            val featureId = feature.id ?: return@forEach
            // The callback may arrive after a newer search. The generation check drops it even
            // when the new query has the same text: searching rock twice keeps only the second set
            // of results.
            StationRepo.startNewsSearch(station, featureId, q) { items ->
                if (currentQuery == q && generation == searchGeneration && items != null) {
                    // Each feature's results are appended and ranked by their position within that
                    // feature, so the news of two features both start at rank 0.
                    rssSearchResult.value = rssSearchResult.value.orEmpty() + items.mapIndexed { i, item -> i to item }
                }
            }
        }
    }

    /**
     * Leaves searchGeneration unchanged; the null currentQuery alone blocks pending news
     * callbacks.
     */
    fun clearSearchResults() {
        currentQuery = null
        seeAll = null
        stationSearchResult.value = emptyList()
        trackSearchResult.value = emptyList()
        rssSearchResult.value = emptyList()
        youtubeSearchResult.value = emptyList()
        odPodcastsSearchResult.value = emptyList()
        odSearchResult.value = emptyList()
    }

    private fun <T> MutableLiveData<List<Pair<Int, T>>>.items(): List<T> = value.orEmpty().map { it.second }

    /**
     * Counts case-insensitive, overlapping occurrences over all texts. For the query love, the
     * title Love Me Love gives 2 and the artist Lovely gives 1, so the rank is 3. A null text, or
     * one shorter than the query, counts 0. Unmatched items are dropped, and the stable sort keeps
     * input order among equal ranks.
     */
    private fun <T> rank(items: List<T>, query: String, texts: (T) -> Array<String?>): List<Pair<Int, T>> =
        items.map { item -> texts(item).sumOf { it?.windowed(query.length)?.count { w -> w.equals(query, true) } ?: 0 } to item }
            .filter { it.first > 0 }
            .sortedByDescending { it.first }
}
