/*
 * Wraps one TracksFeedHelper as an app-wide holder for the tracks feed and its now-playing and
 * recently-played data. init builds the feed URL from the station feature, creates the helper and
 * hands it the player, a factory and an HTTP provider. Every other member forwards to that helper,
 * so before a successful init getters return null or an empty list and the start/stop calls do
 * nothing. trackPreviewDidStartWhileStationWasPlaying is the one call that goes to the Player
 * instead.
 */
package com.renvolia.templateapp.core.tracks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.startup.Startup
import app.core.feeds.applyDynamicParameters
import feed.http.HttpFeedProvider
import feed.http.RequestConfig
import java.net.MalformedURLException
import java.net.URL
import logging.Logger
import media.playback.PlayerController2
import app.tracks2.TracksFeed
import app.tracks2.TracksFeedHelper

object TracksFeedRepo {

    /**
     * Stays null until init runs with a feature that has a url. Each init call replaces it with a
     * fresh helper.
     */
    private var helper: TracksFeedHelper<TracksResponse, NowPlaying>? = null

    private val trackPreviewCompleteListener = TrackPreviewCompleteListener()

    fun clearDown() {
        helper?.clearDown()
    }

    fun getCurrentNowPlaying(): NowPlaying? = helper?.getCurrentNowPlaying()

    /**
     * The JvmName keeps this getter's JVM name apart from getCurrentNowPlaying(), which would
     * otherwise clash with it.
     */
    val currentNowPlaying: NowPlaying?
        @JvmName("currentNowPlaying") get() = getCurrentNowPlaying()

    fun getFeed(): TracksFeed<TracksResponse>? = helper?.getFeed()

    fun getRecentlyPlayedList(): List<NowPlaying> = helper?.recentlyPlayedList ?: emptyList()

    fun getRecentlyPlayedObservableList(): LiveData<List<NowPlaying>>? = helper?.recentlyPlayedObservableList

    fun getRecentlyPlayedPlusNowPlayingList(): List<NowPlaying> = helper?.recentlyPlayedPlusNowPlayingList ?: emptyList()

    fun getRecentlyPlayedPlusNowPlayingObservableList(): MutableLiveData<List<NowPlaying>>? = helper?.recentlyPlayedPlusNowPlayingObservableList

    fun init(tracksFeature: Startup.Station.Feature, player: PlayerController2, useAlternateFeed: Boolean) {
        Logger.d(this, "init")
        // With no url, init returns here and leaves any earlier helper as it was.
        val feedUrl = tracksFeature.url ?: return
        // Fall back to the raw url when dynamic parameters can't be applied
        val newUrl = try {
            applyDynamicParameters(URL(feedUrl))
        } catch (ex: MalformedURLException) {
            Logger.w(this, ex, "Could not apply dynamic url parameters")
            feedUrl
        }

        // The feed is always built from newUrl, so it keeps the raw url when
        // applyDynamicParameters could not run.
        val config = RequestConfig("TracksFeed", newUrl)
        helper = TracksFeedHelper()
        // syncOnAllStreamsMetaData takes enableMetadataSync from the feature, and useAlternateFeed
        // only changes the factory.
        helper?.init(
                syncOnAllStreamsMetaData = tracksFeature.enableMetadataSync,
                player = player,
                factory = TATracksFeedFactory(useAlternateFeed),
                feedProvider = HttpFeedProvider(config)
        )
    }

    fun startFeedImmediate() {
        helper?.startFeedImmediate()
    }

    fun startObservingCurrentNowPlaying(observer: Observer<in NowPlaying>) {
        helper?.startObservingCurrentNowPlaying(observer)
    }

    fun startObservingRecentlyPlayedList(observer: Observer<in List<NowPlaying>>) {
        helper?.startObservingRecentlyPlayedList(observer)
    }

    fun startObservingRecentlyPlayedPlusNowPlayingList(observer: Observer<in List<NowPlaying>>) {
        helper?.startObservingRecentlyPlayedPlusNowPlayingList(observer)
    }

    fun stopObservingCurrentNowPlaying(observer: Observer<in NowPlaying>) {
        helper?.stopObservingCurrentNowPlaying(observer)
    }

    fun stopObservingRecentlyPlayedList(observer: Observer<in List<NowPlaying>>) {
        helper?.stopObservingRecentlyPlayedList(observer)
    }

    fun stopObservingRecentlyPlayedPlusNowPlayingList(observer: Observer<in List<NowPlaying>>) {
        helper?.stopObservingRecentlyPlayedPlusNowPlayingList(observer)
    }

    /**
     * Registers the same listener instance on every call.
     */
    fun trackPreviewDidStartWhileStationWasPlaying() {
        Player.addPlayerEventListener(trackPreviewCompleteListener)
    }
}
