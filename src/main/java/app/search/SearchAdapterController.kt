/*
 * getAdapter chooses an adapter class from the search feature, seeds it with SearchRepo's current
 * result list and subscribes an observer to the matching SearchRepo result stream, so each later
 * emission reloads that adapter from the repository. Each observer is kept in a field, one per
 * result kind, so that cleanUp can unsubscribe it, clean up the adapter and drop the callback.
 * getAdapter has to run before cleanUp, or cleanUp has nothing to remove. The same callback goes
 * to every adapter as its listener.
 */
package app.search

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ui.ViewModelRecyclerView.ViewModelAdapter as BaseRecyclerAdapter
import app.download.DownloadManager2 as AnalyticsConfig
import app.veltario.ChannelBeltAdapter
import app.talbelix.VeltaRioAdapter as TrackBeltAdapter
import app.priderix.VeltaRioAdapter as YouTubeBeltAdapter
import app.core.feeds.StationRepo
import app.login.LoginFacade
import ondemandbelt.OnDemandEpisodeAdapter
import veltario.VeltaRioAdapter as StationBeltAdapter
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODFeed
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.youtube.YouTubeItem
import quaravia.QuaraViaAdapter
import search.SearchRepo

// Builds the adapter for a search feature and keeps it updated from the search results
class SearchAdapterController(
        val feature: SearchRepo.SearchFeature,
        val theme: Startup.LayoutType,
        var callback: SearchCallback?
) {

    /**
     * Holds the last adapter that getAdapter built. It stays null until getAdapter builds one, and
     * in that case cleanUp skips it.
     */
    private var currentAdapter: BaseRecyclerAdapter<*>? = null
    /**
     * There is one observer field per result stream. A single getAdapter call sets at most one of
     * them, and cleanUp removes whichever are non-null.
     */
    private var stationsObserver: Observer<List<Pair<Int, Startup.Station>>>? = null
    private var nowPlayingObserver: Observer<List<Pair<Int, NowPlaying>>>? = null
    private var newsObserver: Observer<List<Pair<Int, NewsItem>>>? = null
    private var odPodcastsObserver: Observer<List<Pair<Int, ODFeed>>>? = null
    private var odEpisodesObserver: Observer<List<Pair<Int, ValvoTro>>>? = null
    private var youtubeObserver: Observer<List<Pair<Int, YouTubeItem>>>? = null

    /**
     * Re-reads the login state on every emission, so a change in login state shows up in the
     * station belt the next time station results arrive.
     */
    private fun updateStations(adapter: StationBeltAdapter, list: List<Pair<Int, Startup.Station>>?) {
        adapter.updateList(SearchRepo.getStationsListFilteredByState(LoginFacade.isLoggedIn()))
    }

    /**
     * Used by the branch that builds the station belt with no feature entry. It reloads the same
     * login-filtered list.
     */
    private fun updateStationsWithoutFeature(
        adapter: StationBeltAdapter,
        list: List<Pair<Int, Startup.Station>>?
    ) {
        adapter.updateList(SearchRepo.getStationsListFilteredByState(LoginFacade.isLoggedIn()))
    }

    /**
     * This helper and the ones below replace the adapter's items with the list SearchRepo holds
     * for that result kind at the moment the observer fires.
     */
    private fun updatePodcasts(adapter: ChannelBeltAdapter, list: List<Pair<Int, ODFeed>>?) {
        adapter.updateList(SearchRepo.onDemandPodcastsList)
    }

    private fun updateRss(adapter: QuaraViaAdapter, list: List<Pair<Int, NewsItem>>?) {

        adapter.updateList(SearchRepo.rssList)
    }

    private fun updateTrackSearch(
            adapter: TrackBeltAdapter,
            list: List<Pair<Int, NowPlaying>>?
    ) {
        adapter.updateList(SearchRepo.trackSearchResultList)
    }

    private fun updateYoutube(adapter: YouTubeBeltAdapter, list: List<Pair<Int, YouTubeItem>>?) {
        adapter.updateList(SearchRepo.youtubeList)
    }

    private fun updateOnDemandEpisodes(
            adapter: OnDemandEpisodeAdapter,
            list: List<Pair<Int, ValvoTro>>?
    ) {
        adapter.updateList(SearchRepo.onDemandList)
    }

    /**
     * Unsubscribes each stored observer before the adapter releases its own resources, so no
     * result emission pushes a list into an adapter that has already been cleaned up.
     */
    fun cleanUp() {
        nowPlayingObserver?.let {
            SearchRepo.trackSearchResult.removeObserver(it)
        }

        newsObserver?.let {
            SearchRepo.rssSearchResult.removeObserver(it)
        }

        odPodcastsObserver?.let {
            SearchRepo.odPodcastsSearchResult.removeObserver(it)
        }

        odEpisodesObserver?.let {
            SearchRepo.odSearchResult.removeObserver(it)
        }

        youtubeObserver?.let {
            SearchRepo.youtubeSearchResult.removeObserver(it)
        }

        stationsObserver?.let {
            SearchRepo.stationSearchResult.removeObserver(it)
        }

        currentAdapter?.cleanUp()

        // Clears only the controller's own reference. A later getAdapter call would therefore hand
        // null to the new adapter as its listener.
        callback = null
    }

    /**
     * Returns null when there is no first feature entry and the feature is not STATIONS with an
     * empty list. For example, TRACK with one entry gives a TrackBeltAdapter bound to
     * trackSearchResult. STATIONS with an empty list still gives a StationBeltAdapter. RSS with an
     * empty list returns null and registers no observer.
     */
    fun getAdapter(context: Context, lifecycleOwner: LifecycleOwner): BaseRecyclerAdapter<*>? {

        // Only the first configured entry drives construction. It is passed to every adapter
        // except the station belt.
        val mFeature = feature.features.firstOrNull()
        if (mFeature != null) {
            // The when is used as a value, so it must cover every SearchFeature entry. Each branch
            // pairs one adapter type with its own result stream and its own observer field.
            currentAdapter = when (feature) {
                SearchRepo.SearchFeature.TRACK -> {
                    TrackBeltAdapter(
                        context,
                        lifecycleOwner,
                        theme,
                        LanguagesFeedRepo.strings,
                        SearchRepo.trackSearchResultList,
                        mFeature,
                        callback
                    ).apply {
                        // Inside apply, this is the new adapter, so the observer updates exactly
                        // that instance. Storing the observer is what lets cleanUp detach it
                        // later.
                        val observer = Observer<List<Pair<Int, NowPlaying>>> { list -> updateTrackSearch(this, list) }
                        SearchRepo.trackSearchResult.observe(lifecycleOwner, observer)
                        nowPlayingObserver = observer
                    }
                }

                SearchRepo.SearchFeature.RSS -> {
                    QuaraViaAdapter(
                        context,
                        lifecycleOwner,
                        theme,
                        SearchRepo.rssList,
                        mFeature,
                        callback
                    ).apply {
                        val observer = Observer<List<Pair<Int, NewsItem>>> { list -> updateRss(this, list) }
                        SearchRepo.rssSearchResult.observe(lifecycleOwner, observer)
                        newsObserver = observer
                    }
                }

                SearchRepo.SearchFeature.ON_DEMAND -> {
                    // The podcast belt also receives the station style, read from StationRepo once
                    // at construction.
                    ChannelBeltAdapter(
                        context,
                        lifecycleOwner,
                        theme,
                        LanguagesFeedRepo.strings,
                        StationRepo.currentStationStyle,
                        SearchRepo.onDemandPodcastsList,
                        mFeature,
                        callback
                    ).apply {
                        val observer = Observer<List<Pair<Int, ODFeed>>> { list -> updatePodcasts(this, list) }
                        SearchRepo.odPodcastsSearchResult.observe(lifecycleOwner, observer)
                        odPodcastsObserver = observer
                    }
                }
                SearchRepo.SearchFeature.ON_DEMAND_EPISODE -> {
                    // The episode belt is given the AnalyticsConfig and Player objects directly,
                    // alongside the episode list and the callback.
                    OnDemandEpisodeAdapter(
                        context,
                        lifecycleOwner,
                        theme,
                        SearchRepo.onDemandList,
                        AnalyticsConfig,
                        Player,
                        mFeature,
                        callback
                    ).apply {
                        val observer = Observer<List<Pair<Int, ValvoTro>>> { list -> updateOnDemandEpisodes(this, list) }
                        SearchRepo.odSearchResult.observe(lifecycleOwner, observer)
                        odEpisodesObserver = observer
                    }
                }
                SearchRepo.SearchFeature.YOUTUBE -> {
                    YouTubeBeltAdapter(
                        context,
                        lifecycleOwner,
                        theme,
                        SearchRepo.youtubeList,
                        mFeature,
                        callback
                    ).apply {
                        val observer = Observer<List<Pair<Int, YouTubeItem>>> { list -> updateYoutube(this, list) }
                        SearchRepo.youtubeSearchResult.observe(lifecycleOwner, observer)
                        youtubeObserver = observer
                    }
                }
                SearchRepo.SearchFeature.STATIONS -> {
                    // The initial list uses the same login filter that updateStations reapplies on
                    // each emission.
                    StationBeltAdapter(
                        context,
                        lifecycleOwner,
                        theme,
                        SearchRepo.getStationsListFilteredByState(LoginFacade.isLoggedIn()),
                        callback
                    ).apply {
                        val observer = Observer<List<Pair<Int, Startup.Station>>> { list ->
                            updateStations(
                                this,
                                list
                            )
                        }
                        SearchRepo.stationSearchResult.observe(lifecycleOwner, observer)
                        stationsObserver = observer
                    }
                }
            }

            return currentAdapter
        } else {
            // This branch runs when there is no first entry, either because the list is empty or
            // because its first element is null. Only a STATIONS search with an empty list still
            // gets a station belt, which needs no feature. Every other case falls through to
            // return null.
            if (feature.features.isEmpty() && feature == SearchRepo.SearchFeature.STATIONS) {
                currentAdapter = StationBeltAdapter(
                        context,
                        lifecycleOwner,
                        theme,
                        SearchRepo.getStationsListFilteredByState(LoginFacade.isLoggedIn()),
                        callback
                ).apply {
                    val observer = Observer<List<Pair<Int, Startup.Station>>> { list -> updateStationsWithoutFeature(this, list) }
                    SearchRepo.stationSearchResult.observe(
                            lifecycleOwner,
                            observer
                    )
                    stationsObserver = observer
                }

                return currentAdapter
            }
        }
        return null
    }

}
