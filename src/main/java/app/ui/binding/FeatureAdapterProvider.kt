/*
 * Builds the RecyclerView adapter for one home-screen feature and keeps it supplied with data.
 * getAdapter picks an adapter class from the feature type and seeds it with the list the matching
 * repository holds at that moment. For the live types it also registers an Observer that hands
 * each new list to a private update helper. Each observer it registers is kept in a field, so
 * cleanUp can later unregister it through the matching repository call. cleanUp must therefore run
 * after getAdapter, and before the provider is dropped.
 */
package app.ui.binding

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.dranovik.VeltaRioSocialAdapter
import app.core.feeds.StationRepo
import app.download.DownloadManager2
import app.login.LoginFacade
import app.aldetia.AldeTiaProvider
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.social.SocialFeedRepo
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.AdvertType
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem
import zennolio.ZennoLioAdapter
import ui.home.catchup.CatchupBeltAdapter
import app.veltario.ChannelBeltAdapter
import quaravia.QuaraViaAdapter
import app.ui.ViewModelRecyclerView.ViewModelAdapter as BaseRecyclerAdapter
import numbers.isGreaterThan
import schedulebelt.ScheduleBeltAdapter
import garderia.AldeTiaAdapter
import veltario.VeltaRioAdapter as StationsBeltAdapter
import app.talbelix.VeltaRioAdapter
import zalranor.WebItemAdapter
import ondemandbelt.OnDemandEpisodeAdapter
import app.priderix.VeltaRioAdapter as YouTubeBeltAdapter
import kotlin.collections.emptyList

/**
 * callback is a var only so that cleanUp can clear it. Adapters that were already built keep the
 * reference they received when they were constructed.
 */
class FeatureAdapterProvider(val feature: Startup.Station.Feature, val theme: Startup.LayoutType, var callback: ContentFeatureCallback?) {

    /**
     * Each field is set when getAdapter registers that type's observer and is read only by
     * cleanUp. A second getAdapter call overwrites these fields, so cleanUp only releases what the
     * latest call registered.
     */
    private var recentlyPlayedObserver: Observer<List<NowPlaying>?>? = null
    private var comingUpObserver: Observer<List<Episode>>? = null
    private var newsObserver: Observer<List<NewsItem>>? = null
    private var odObserver: Observer<List<ValvoTro>?>? = null
    private var youTubeObserver: Observer<List<YouTubeItem>>? = null
    private var socialObserver: Observer<List<SocialItem>?>? = null
    private var loggedInObserver: Observer<Boolean>? = null

    /**
     * Holds the adapter from the most recent getAdapter call, or null for types without one, so
     * that cleanUp can release it.
     */
    private var currentAdapter: BaseRecyclerAdapter<*>? = null

    /**
     * Undoes getAdapter: each stored observer is removed from the source it was added to, then the
     * adapter is cleaned up. An observer that was never created is skipped by the null checks.
     */
    fun cleanUp() {
        recentlyPlayedObserver?.let {
            // The same flag that chose the start call in getAdapter chooses the stop call here, so
            // the observer is removed from the list it was added to.
            if (feature.excludeNowPlayingOnHomeScreen) TracksFeedRepo.stopObservingRecentlyPlayedList(it)
            else TracksFeedRepo.stopObservingRecentlyPlayedPlusNowPlayingList(it)
        }
        comingUpObserver?.let {
            ScheduleFeedRepo.stopObservingComingUpEpisodes(it)
        }
        newsObserver?.let {
            // The per-feature observers were only registered when feature.id was non-null. With a
            // null id there is nothing to remove, and this block is skipped.
            feature.id?.apply {
                NewsFeedRepo.stopObservingSortedNewsItemsForFeature(it, this)
            }
        }
        odObserver?.let {
            feature.id?.apply {
                ODFeedRepo.stopObservingSortedODForFeature(it, this)
            }
        }
        youTubeObserver?.let {
            feature.id?.apply {
                YouTubeFeedRepo.stopObservingSortedYouTubeItemsForFeature(it, this)
            }
        }
        socialObserver?.let {
            feature.id?.apply {
                SocialFeedRepo.stopObservingSocialItemsForFeature(it, this)
            }
        }
        // This observer was added with observeForever, so it is not tied to any lifecycle and this
        // removal is the only thing that detaches it.
        loggedInObserver?.let {
            LoginFacade.loggedInObs.removeObserver(it)
        }
        currentAdapter?.cleanUp()
        callback = null
    }

    /**
     * Every branch seeds the adapter with the current list, using an empty list when feature.id is
     * null. TRACK, SCHEDULE, SOCIAL, RSS, the episode case of ON_DEMAND, YOUTUBE and STATIONS also
     * subscribe to later changes. WEB, CATCHUP and SOCIAL_BELT get a one-time snapshot. Feature
     * types not listed, and ADVERT_INTERNAL without an MPU advert, return null.
     */
    fun getAdapter(context: Context, lifecycleOwner: LifecycleOwner): BaseRecyclerAdapter<*>? {
        val adapter: BaseRecyclerAdapter<*>? = when (feature.type) {
            FeatureType.TRACK -> {
                VeltaRioAdapter(
                    context,
                    lifecycleOwner,
                    theme,
                    LanguagesFeedRepo.strings,
                    if (feature.excludeNowPlayingOnHomeScreen) TracksFeedRepo.getRecentlyPlayedList()
                    else TracksFeedRepo.getRecentlyPlayedPlusNowPlayingList(),
                    feature,
                    callback
                ).apply {
                    // Captures this adapter, the apply receiver, so that each emission updates the
                    // instance being returned.
                    val obs = Observer<List<NowPlaying>?> { newList ->
                        updateRecentlyPlayedAdapter(this, newList)
                    }
                    // The flag picks both the seed list and the stream: recently played alone, or
                    // recently played plus the now-playing entry.
                    if (feature.excludeNowPlayingOnHomeScreen)
                        TracksFeedRepo.startObservingRecentlyPlayedList(obs)
                    else
                        TracksFeedRepo.startObservingRecentlyPlayedPlusNowPlayingList(obs)
                    recentlyPlayedObserver = obs
                }
            }
            FeatureType.SCHEDULE -> {
                ScheduleBeltAdapter(
                    context,
                    lifecycleOwner,
                    theme,
                    ScheduleFeedRepo.getShowsComingUp(),
                    feature,
                    callback
                ).apply {
                    val obs = Observer<List<Episode>> { newList ->
                        updateScheduleAdapter(this, newList)
                    }
                    ScheduleFeedRepo.startObservingComingUpEpisodes(obs)
                    comingUpObserver = obs
                }
            }
            FeatureType.SOCIAL -> {
                VeltaRioSocialAdapter(
                    context,
                    lifecycleOwner,
                    theme,
                    feature.id?.run { SocialFeedRepo.getSocialItemsForFeature(this) } ?: listOf(),
                    feature,
                    callback
                ).apply {
                    val obs = Observer<List<SocialItem>?> { newList ->
                        updateSocialAdapter(this, newList)
                    }
                    // The observer is stored even when no id allowed it to be registered; cleanUp
                    // then skips it for the same reason.
                    feature.id?.apply {
                        SocialFeedRepo.startObservingSocialItemsForFeature(obs, this)
                    }
                    socialObserver = obs
                }
            }
            FeatureType.RSS -> {
                QuaraViaAdapter(
                    context,
                    lifecycleOwner,
                    theme,
                    feature.id?.run { NewsFeedRepo.getSortedNewsItemsForFeature(this) } ?: listOf(),
                    feature,
                    callback
                ).apply {
                    val obs = Observer<List<NewsItem>> { newList ->
                        updateNewsAdapter(this, newList)
                    }
                    feature.id?.apply {
                        NewsFeedRepo.startObservingSortedNewsItemsForFeature(obs, this)
                    }
                    newsObserver = obs
                }
            }
            FeatureType.WEB -> {
                WebItemAdapter(
                    context,
                    lifecycleOwner,
                    theme,
                    feature.id?.run { StationRepo.getCurrentStationWebLinksForFeature(this) }
                        ?: listOf(),
                    feature,
                    callback
                )
            }
            FeatureType.ON_DEMAND -> {
                // For example, with displaySeriesOnHomepage set and two feeds, a
                // ChannelBeltAdapter shows the feeds. With only one feed, or with the flag off, an
                // OnDemandEpisodeAdapter lists the sorted episodes and is the only ON_DEMAND path
                // that observes updates.
                if (feature.displaySeriesOnHomepage && feature.feeds?.size.isGreaterThan(1)) {
                    ChannelBeltAdapter(
                        context,
                        lifecycleOwner,
                        theme,
                        LanguagesFeedRepo.strings,
                        StationRepo.currentStationStyle,
                        feature.feeds ?: listOf(),
                        feature,
                        callback
                    )
                } else {
                    OnDemandEpisodeAdapter(
                        context,
                        lifecycleOwner,
                        theme,
                        feature.id?.run { ODFeedRepo.getSortedODItemsForFeature(this) }
                            ?: listOf(),
                        DownloadManager2,
                        Player,
                        feature,
                        callback
                    ).apply {
                        val obs = Observer<List<ValvoTro>?> { newList ->
                            updateOdAdapter(this, newList)
                        }
                        feature.id?.apply {
                            ODFeedRepo.startObservingSortedODForFeature(obs, this)
                        }
                        odObserver = obs
                    }
                }
            }
            FeatureType.YOUTUBE -> {
                YouTubeBeltAdapter(
                    context,
                    lifecycleOwner,
                    theme,
                    feature.id?.run { YouTubeFeedRepo.getSortedYouTubeItemsForFeature(this) }
                        ?: listOf(),
                    feature,
                    callback
                ).apply {
                    val obs = Observer<List<YouTubeItem>> { newList ->
                        updateYouTubeAdapter(this, newList)
                    }
                    // Qualified so that the provider's feature is read, rather than any member
                    // with that name on the adapter receiver.
                    this@FeatureAdapterProvider.feature.id?.apply {
                        YouTubeFeedRepo.startObservingSortedYouTubeItemsForFeature(obs, this)
                    }
                    youTubeObserver = obs
                }
            }
            FeatureType.STATIONS -> {
                // The list depends on login state, so it is built once for the current state and
                // rebuilt by the observer below.
                val stations = StationRepo.getOtherStationsFilteredByState(LoginFacade.isLoggedIn())
                StationsBeltAdapter(
                    context,
                    lifecycleOwner,
                    theme,
                    stations,
                    callback,
                    stations.size
                ).apply {
                    // The emitted value is only the login flag; the helper queries StationRepo
                    // again with it to get the filtered list.
                    val obs = Observer<Boolean> { loggedIn ->
                        updateOtherStationsAdapter(this, loggedIn)
                    }
                    // observeForever is used even though a lifecycleOwner is available, which is
                    // why cleanUp has to remove this observer explicitly.
                    LoginFacade.loggedInObs.observeForever(obs)
                    loggedInObserver = obs
                }
            }
            FeatureType.ADVERT_INTERNAL -> {
                // Reads the advert from the station's home feature rather than from this feature.
                // With no MPU advert the branch yields null and no adapter is shown.
                StationRepo.currentStationHomeFeature?.getAdvertByType(AdvertType.MPU)?.let {
                    ZennoLioAdapter(context, lifecycleOwner, it)
                }
            }
            FeatureType.CATCHUP -> {
                CatchupBeltAdapter(
                    context,
                    lifecycleOwner,
                    theme,
                    ScheduleFeedRepo.getRecentCatchupEpisodes(),
                    feature,
                    callback
                )
            }
            FeatureType.SOCIAL_BELT -> {
                AldeTiaAdapter(
                    context,
                    lifecycleOwner,
                    AldeTiaProvider.getAldeTiaForCurrentStation(),
                    callback
                )
            }
            else -> null
        }
        // Stored before returning, so cleanUp can reach the adapter even if the caller only keeps
        // the provider.
        currentAdapter = adapter
        return adapter
    }

    private fun updateScheduleAdapter(adapter: ScheduleBeltAdapter, newEpisodes: List<Episode>?) {
        // Schedule, on-demand, recently played, news and social emissions that are null are passed
        // on as an empty list.
        adapter.updateList(newEpisodes ?: emptyList())
    }

    private fun updateOtherStationsAdapter(adapter: StationsBeltAdapter, loggedIn: Boolean) {
        adapter.updateList(StationRepo.getOtherStationsFilteredByState(loggedIn))
    }

    private fun updateYouTubeAdapter(adapter: YouTubeBeltAdapter, newYouTubeItems: List<YouTubeItem>) {
        // The YouTube observer is typed with a non-null list, so the list is forwarded unchanged.
        adapter.updateList(newYouTubeItems)
    }

    private fun updateOdAdapter(adapter: OnDemandEpisodeAdapter, newODItems: List<ValvoTro>?) {
        adapter.updateList(newODItems ?: emptyList())
    }

    private fun updateRecentlyPlayedAdapter(adapter: VeltaRioAdapter, newEpisodes: List<NowPlaying>?) {
        adapter.updateList(newEpisodes ?: emptyList())
    }

    private fun updateNewsAdapter(adapter: QuaraViaAdapter, newNewsItems: List<NewsItem>?) {
        adapter.updateList(newNewsItems ?: emptyList())
    }

    private fun updateSocialAdapter(
        adapter: VeltaRioSocialAdapter,
        newSocialItems: List<SocialItem>?
    ) {
        adapter.updateList(newSocialItems ?: emptyList())
    }
}
