/*
 * Builds and publishes the home-page content belts for one station. init first tears down the
 * previous station's subscriptions. It then listens to each of the station's content feeds, to the
 * login state and to the recently-played-plus-now-playing list, and every one of these sources
 * ends in setVeltaRioFeaturesForCurrentStation. That method filters the station's features to
 * home-page belt types, may splice in an MPU advert belt, drops belts whose content is empty and
 * assigns the result to veltaRioFeatures. Callers watch that LiveData through the start/stop
 * observing pair.
 */
package app.zennoren

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.core.feeds.StationRepo
import app.login.LoginFacade
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.social.SocialFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import feed.FeedLoader
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object VeltaRioRepo {

    /**
     * These are the types a feature may have to be considered as a home belt; the filter only
     * tests membership.
     */
    private val veltaRioTypes = arrayOf(
        Startup.FeatureType.TRACK,
        Startup.FeatureType.SCHEDULE,
        Startup.FeatureType.SOCIAL,
        Startup.FeatureType.RSS,
        Startup.FeatureType.WEB,
        Startup.FeatureType.ON_DEMAND,
        Startup.FeatureType.YOUTUBE,
        Startup.FeatureType.STATIONS,
        Startup.FeatureType.CONTACT,
        Startup.FeatureType.MGS,
        Startup.FeatureType.ADVERT_INTERNAL,
        Startup.FeatureType.CATCHUP,
        Startup.FeatureType.SOCIAL_BELT,
        Startup.FeatureType.ADVERT_INTERNAL
    )

    val veltaRioFeatures = MutableLiveData<List<Startup.Station.Feature>>()

    /**
     * cleanUp reads this only through loggedInObs?, and loggedInObs is set after this is assigned.
     * So the cleanUp at the start of the first init never touches the uninitialised property.
     */
    private lateinit var loggedInObserver: Observer<Boolean>
    private var loggedInObs: MutableLiveData<Boolean>? = null
    private var nowPlayingObserver: Observer<List<NowPlaying>?>? = null

    private var feeds: ArrayList<FeedLoader<*>>? = null
    /**
     * Holds one job per feed loader of the current station; cleanUp cancels and clears them.
     */
    private val feedJobs = arrayListOf<Job>()

    private fun onLoggedInChanged(stationId: String, loggedIn: Boolean) {
        // Any login change triggers a rebuild, because the STATIONS belt filters other stations by
        // login state.
        setVeltaRioFeaturesForCurrentStation(stationId)
    }

    private fun onNowPlayingChanged(stationId: String, newList: List<NowPlaying>?) {
        // only rebuild when tracks arrive and no track belt is shown yet
        if (!newList.isNullOrEmpty() && veltaRioFeatures.value?.none { it.showOnHomePage && it.type == Startup.FeatureType.TRACK } == true) setVeltaRioFeaturesForCurrentStation(
            stationId
        )
    }

    fun cleanUp() {
        loggedInObs?.removeObserver(loggedInObserver)
        feedJobs.forEach { it.cancel() }
        feedJobs.clear()
        nowPlayingObserver?.let {
            // If the repo returns no observable list, the observer stays attached there.
            TracksFeedRepo.getRecentlyPlayedPlusNowPlayingObservableList()?.removeObserver(it)
        }
    }

    fun init(stationId: String) {
        Logger.d(this, "Init")
        // A station switch calls init again without cleanUp: the previous station's jobs and
        // observers go first.
        cleanUp()


        val list = arrayListOf<FeedLoader<*>>()
        // The two halves of the returned pair are merged into one list of loaders.
        StationRepo.getContentFeedsForStation(stationId).also {
            list.addAll(it.first)
            list.addAll(it.second)
        }
        feeds = list

        feeds?.forEach { feed ->
            feedJobs += CoroutineScope(Dispatchers.Main).launch {
                try {
                    // consumeEach suspends for as long as the subscription stays open, so each job
                    // lives until its feed closes or cleanUp cancels it.
                    feed.openSubscription()
                        ?.consumeEach {
                            Logger.i(
                                this@VeltaRioRepo,
                                "Checking for changes to content belts, due to feed (${feed.feedName}) update"
                            )
                            // The rebuild runs in a separate scope, not tracked in feedJobs, so
                            // cancelling a feed job does not cancel a rebuild that has already
                            // been launched.
                            CoroutineScope(Dispatchers.Main).launch {
                                setVeltaRioFeaturesForCurrentStation(stationId)
                            }
                        }
                } catch (e: Exception) {
                    // A failure, including cancellation, is caught here. It ends only this feed's
                    // loop; the other feeds keep running.
                    e.printStackTrace()
                }
            }
        }

        loggedInObserver = Observer { onLoggedInChanged(stationId, it) }
        loggedInObs = LoginFacade.loggedInObs.also {
            // observeForever delivers the current value straight away if one is set, so this can
            // rebuild immediately.
            it.observeForever(loggedInObserver)
        }

        nowPlayingObserver = Observer {
            onNowPlayingChanged(stationId, it)
        }
        nowPlayingObserver?.let {
            TracksFeedRepo.getRecentlyPlayedPlusNowPlayingObservableList()?.observeForever(it)
        }

        // This explicit build publishes a list even when no source has emitted yet.
        setVeltaRioFeaturesForCurrentStation(stationId)
    }

    fun setVeltaRioFeaturesForCurrentStation(stationId: String) {
        val feats = StationRepo.getStationFeatures(stationId)
            .filter { veltaRioTypes.contains(it.type) && it.showOnHomePage }

        val advert = StationRepo.currentStationHomeFeature?.getAdvertByType(Startup.AdvertType.MPU)
        val list = arrayListOf<Startup.Station.Feature>()

        // The advert is only spliced in when at least one belt exists.
        if (advert != null && feats.isNotEmpty()) {
            val adFeature = Startup.Station.Feature().apply {
                // The id is station id plus enum name, so it is never null and passes the null-id
                // check below.
                id = "${stationId}${Startup.FeatureType.ADVERT_INTERNAL.name}"
                type = Startup.FeatureType.ADVERT_INTERNAL
            }
            // determine the insert point
            val insertPointMax = (feats.size-1).coerceAtMost(advert.insertAtIndex)
            for (i in feats.indices) {
                val feature = feats[i]
                if (i == insertPointMax) {
                    list.add(adFeature)
                }
                list.add(feature)
            }
        } else {
            // if there is no ad feature then just add all existing (if any)
            list.addAll(feats)
        }

        // if content for a feature is missing remove it
        veltaRioFeatures.value = list.filter {
            with(it) {
                val featureId = id
                // Features without an id are always dropped.
                if (featureId == null) false
                else when (type) {
                    Startup.FeatureType.TRACK -> {
                        // excludeNowPlayingOnHomeScreen decides which track list must have items.
                        if (excludeNowPlayingOnHomeScreen) TracksFeedRepo.getRecentlyPlayedList().isNotEmpty() else TracksFeedRepo.getRecentlyPlayedPlusNowPlayingList().isNotEmpty()
                    }

                    Startup.FeatureType.SCHEDULE -> ScheduleFeedRepo.getShowsComingUp().isNotEmpty()

                    Startup.FeatureType.SOCIAL -> SocialFeedRepo.getSocialItemsForFeature(featureId).isNotEmpty()

                    Startup.FeatureType.RSS -> NewsFeedRepo.getNewsItemsForFeature(featureId).isNotEmpty()

                    Startup.FeatureType.ON_DEMAND -> ODFeedRepo.getODItemsForFeature(featureId).isNotEmpty()

                    Startup.FeatureType.YOUTUBE -> YouTubeFeedRepo.getYouTubeItemsForFeature(featureId).isNotEmpty()

                    Startup.FeatureType.STATIONS -> StationRepo.getOtherStationsFilteredByState(
                        LoginFacade.isLoggedIn()
                    )
                        .isNotEmpty()

                    Startup.FeatureType.CATCHUP -> ScheduleFeedRepo.getRecentCatchupEpisodes().isNotEmpty()

                    // A null link list counts as empty.
                    Startup.FeatureType.WEB -> StationRepo.getCurrentStationWebLinksForFeature(
                        featureId
                    )?.isNotEmpty() == true

                    // These types have no content to check and are always kept.
                    Startup.FeatureType.SOCIAL_BELT,
                    Startup.FeatureType.CONTACT,
                    Startup.FeatureType.ADVERT_INTERNAL,
                    -> true

                    else -> false
                }
            }
        }
    }

    fun startObservingVeltaRioFeatures(observer: Observer<List<Startup.Station.Feature>>) {
        // The observer stays attached until stopObservingVeltaRioFeatures is called.
        veltaRioFeatures.observeForever(observer)
    }

    /**
     * Removal only works with the same observer instance that was passed to
     * startObservingVeltaRioFeatures.
     */
    fun stopObservingVeltaRioFeatures(observer: Observer<List<Startup.Station.Feature>>) {
        veltaRioFeatures.removeObserver(observer)
    }

}
