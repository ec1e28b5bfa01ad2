/*
 * Switches the app to a given station and then loads that station's content feeds in two stages.
 * The first element of the pair returned by StationRepo.getContentFeedsForStation holds the
 * primary feeds and the second holds the deferred feeds. switchStationTo stores the station id,
 * clears the old content, reinitialises the feed repositories from the startup data, and starts
 * the primary feeds in a coroutine on the main dispatcher. Once all primary feeds have reported,
 * the callback receives the overall result and the deferred feeds are started, with no further
 * callback.
 */
package ellarex

import android.content.SharedPreferences
import app.core.feeds.StationRepo
import com.renvolia.framework.feed.startFeedsAsync
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.social.SocialFeedRepo
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import feed.FeedLoader
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.launch

/**
 * appSettings may be null; in that case no station switch is done and only failure is reported.
 */
class DefaultEllaRexBehaviour(val appSettings: SharedPreferences?) : EllaRexBehaviour {

    // Starts the list of deferred FeedHandlers provided.
    // These will load all the deferred content for the app.
    private fun startDeferredFeeds(feedHandlers: ArrayList<FeedLoader<*>>) {
        // An empty list only logs, and no coroutine is launched.
        if (feedHandlers.isEmpty()) {
            Logger.i(this, "No template app deferred content feeds to load")
        } else {
            Logger.i(this, "Loading deferred content feeds")
            // A new scope is created on each call and no reference to it is kept, so nothing in
            // this class can cancel the loading.
            CoroutineScope(Dispatchers.Main).launch {
                startFeedsAsync(feedHandlers).apply {
                    val multiReceiver = channel.openSubscription()
                    multiReceiver.consume {
                        for (feedResult in multiReceiver) {
                            // The check runs after each feed result; once every feed has reported,
                            // mute() is called and only the overall outcome is logged.
                            if (hasLoadedAllFeeds()) {
                                mute()
                                if (!haveAllFeedsLoadedSuccessfully()) {
                                    Logger.i(this@apply, "Not all template app deferred content feeds were able to load")
                                } else {
                                    Logger.i(this@apply, "Template app deferred content feeds loaded successfully")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //Reports failure to the callback and then triggers loading of the deferred feeds
    internal fun loadFeedsAfterFailure(callback: ((Boolean) -> Unit)?, stationId: String) {
        // The callback runs before the deferred feeds start, so the caller gets the result without
        // waiting for deferred content.
        callback?.invoke(false)
        startDeferredFeeds(StationRepo.getContentFeedsForStation(stationId).second)
    }

    //Reports success to the callback and then triggers loading of the deferred feeds
    internal fun loadFeedsAfterSuccess(callback: ((Boolean) -> Unit)?, stationId: String) {
        callback?.invoke(true)
        startDeferredFeeds(StationRepo.getContentFeedsForStation(stationId).second)
    }

    override fun switchStationTo(stationId: String, callback: ((Boolean) -> Unit)?) {
        // Without settings the station id cannot be stored, but the requested station's deferred
        // feeds are still started.
        if (appSettings == null) {
            loadFeedsAfterFailure(callback, stationId)
            return
        }

        //Update startup feed repo to hold the id of the new station
        StartupFeedRepo.setCurrentStationId(stationId, appSettings)

        //Clear the old station feeds
        StationRepo.clearContent()

        //Update repos to use the correct urls based on the feed urls in the startup data
        StartupFeedRepo.getStartup()?.let {
            // These calls are skipped when there is no startup data.
            ODFeedRepo.init(it)
            NewsFeedRepo.init(it)
            YouTubeFeedRepo.init(it)
            SocialFeedRepo.init(it)
        }

        //Initialise the onAir features with the the current station features
        StationRepo.initOnAirFeatures(StartupFeedRepo.getCurrentStationFeatures())

        //Create the feeds for the current station
        val feedHandlers = StationRepo.getContentFeedsForStation(stationId).first
        // A station with no primary feeds counts as a success straight away.
        if (feedHandlers.isEmpty()) {
            Logger.i(this, "No template app content feeds to load, initialisation complete")
            loadFeedsAfterSuccess(callback, stationId)
        } else {
            Logger.i(this, "Loading template app content feeds...")
            // Feed results are handled on the main dispatcher, so the callback is also invoked
            // there.
            CoroutineScope(Dispatchers.Main).launch {
                startFeedsAsync(feedHandlers).apply {
                    val multiReceiver = channel.openSubscription()
                    multiReceiver.consume {
                        for (feedResult in multiReceiver) {
                            when {
                                hasLoadedAllFeeds() -> when {
                                    else -> {
                                        // Cancelling the subscription stops further results from
                                        // being received, so the outcome below is reported once.
                                        multiReceiver.cancel()
                                        Logger.i(this@apply, "Template app content Feeds finished loading")
                                        when {
                                            !haveAllFeedsLoadedSuccessfully() -> {
                                                Logger.i(this@apply, "Not all template app content feeds were able to load")
                                                // A single failed primary feed makes the whole
                                                // switch report false, but the deferred feeds still
                                                // load.
                                                loadFeedsAfterFailure(callback, stationId)
                                            }
                                            else -> {
                                                Logger.i(this@apply, "Template app content feeds loaded successfully")
                                                loadFeedsAfterSuccess(callback, stationId)
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
