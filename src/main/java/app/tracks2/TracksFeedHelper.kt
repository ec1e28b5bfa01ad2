/*
 * Polls a tracks feed and works out which track is playing now and which have already played,
 * publishing both through LiveData. init builds the first feed, subscribes to its result channel
 * on Main and registers as a player listener. startFeedImmediate, or a change in stream metadata,
 * schedules a ticker that rebuilds and starts the feed on IO. Each successful result goes through
 * handleFeedResult, which matches tracks either by metadata (artist and title parsed from "Artist
 * - Title") or by server time minus the bearer's feed delay. Each successful result schedules the
 * next poll for when the current track ends or the next one starts, and each failure re-polls at
 * the default interval. Nothing polls until init has run.
 */
package app.tracks2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.datetime.toTimeAsString
import feed.CachePolicy
import feed.FeedConfig
import feed.FeedProvider
import feed.FeedHandlerResult
import feed.TrackBase
import feed.FeedData
import logging.Logger
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.ticker
import media.playback.AudioEvent
import media.playback.PlayerController2
import media.playback.PlayerEventListener

class TracksFeedHelper<TR : FeedData<TT>, TT : TrackBase> : PlayerEventListener {

    // region Properties
    private val currentNowPlaying = MutableLiveData<TT>()
    /**
     * Every feed result lands here sorted newest start first (see StartTimeComparator), or as an
     * empty list when the result has no data.
     */
    private val allTracks = MutableLiveData<List<TT>?>()
    private val recentlyPlayed = MutableLiveData<List<TT>>()
    private val recentlyPlayedPlusNowPlaying = MutableLiveData<List<TT>>()
    /**
     * Strips everything except ASCII letters, digits and spaces, so metadata and feed titles
     * compare equal despite punctuation.
     */
    private val nonAlphanumericRegex = Regex("[^A-Za-z0-9 ]")

    private var player: PlayerController2? = null
    /**
     * Replaced on every poll, because startFeed stops the old feed and initFeed creates a new one.
     */
    private var feed: TracksFeed<TR>? = null

    private var factory: TracksFeedFactory<TR, TT>? = null
    private var feedConfig: FeedConfig? = null
    private var feedProvider: FeedProvider<*>? = null

    private var defaultUpdateIntervalMs = 30000L
    /**
     * At most one ticker is kept, because schedulePoll cancels the previous one before storing a
     * new one.
     */
    private var tickerJob: ReceiveChannel<Unit>? = null

    /**
     * Set only from METADATA events, and null whenever the last metadata did not split into
     * exactly two parts.
     */
    private var metaTitle: String? = null
    private var metaArtist: String? = null

    // Optional override of the sync on metadata capability of the current bearer
    private var syncOnStreamMetaData: Boolean? = false
    // endregion Properties

    fun init(syncOnAllStreamsMetaData: Boolean? = null, player: PlayerController2, factory: TracksFeedFactory<TR, TT>, feedProvider: FeedProvider<*>, defaultUpdateInterval: Long = 30000L) {
        // Order matters here: the subscription in initFeed must exist before any poll starts a
        // load, and the listener is added last.
        Logger.d(this, "init")

        this.defaultUpdateIntervalMs = defaultUpdateInterval
        this.player = player
        this.syncOnStreamMetaData = syncOnAllStreamsMetaData
        this.factory = factory
        // One NETWORK_ONLY config is built here and reused for every later poll.
        feedConfig = FeedConfig(cachePolicy = CachePolicy.NETWORK_ONLY, feedProvider = feedProvider)
        // Creates the first feed and subscribes to it, but does not start it; nothing loads until
        // schedulePoll fires.
        feedConfig?.run { initFeed(factory, this, feedProvider) }
        this.feedProvider = feedProvider

        // Without this registration, metadata changes would never trigger an immediate poll.
        player.addPlayerEventListener(this)
    }

    // region Intercepting player events
    override fun playerEventReceived(evt: AudioEvent) {
        when (evt.event) {
            AudioEvent.EventType.METADATA -> evt.data?.getString("metadata_title")?.let {
                // The previous values are kept for comparison, and the fields are cleared so that
                // unparseable metadata leaves them null, which sends handleFeedResult down the
                // time-based path.
                val oldMetaTitle = metaTitle
                val oldMetaArtist = metaArtist
                metaTitle = null
                metaArtist = null
                // Example: "Some Artist - Song (Live)" gives artist "Some Artist" and title "Song
                // Live". A string containing a second " - " splits into three parts and is
                // ignored.
                it.split(" - ").apply { if (size == 2) {
                    metaTitle = this[1].trim().replace(nonAlphanumericRegex, "")
                    metaArtist = this[0].trim().replace(nonAlphanumericRegex, "")

                    // Re-polls only when both artist and title differ from the previous values. A
                    // change to just one does not re-poll, while a change from null always counts.
                    if (oldMetaArtist != metaArtist && oldMetaTitle != metaTitle) {
                        startFeedImmediate()
                    }
                }}
            }
            else -> {/* Do nothing */
            }
        }
    }
    // endregion Intercepting player events

    // region Syncing on initial start and meta data
    /**
     * Call to begin polling straight away
     */
    fun startFeedImmediate() {
        // A zero initial delay, so the first tick arrives at once.
        schedulePoll(0L)
    }
    // endregion Syncing on initial start and meta data

    // region Observable data
    fun startObservingCurrentNowPlaying(observer: Observer<in TT>) {
        // observeForever keeps the observer until the matching stop call; clearDown does not
        // remove observers.
        currentNowPlaying.observeForever(observer)
    }

    fun startObservingRecentlyPlayedList(observer: Observer<in List<TT>>) {
        recentlyPlayed.observeForever(observer)
    }

    fun startObservingRecentlyPlayedPlusNowPlayingList(observer: Observer<in List<TT>>) {
        recentlyPlayedPlusNowPlaying.observeForever(observer)
    }

    /**
     * Stops only the current feed. A pending ticker still fires, and startFeed then builds a new
     * feed.
     */
    fun stopFeed() {
        feed?.stopFeed()
    }

    fun stopObservingCurrentNowPlaying(observer: Observer<in TT>) {
        currentNowPlaying.removeObserver(observer)
    }

    fun stopObservingRecentlyPlayedList(observer: Observer<in List<TT>>) {
        recentlyPlayed.removeObserver(observer)
    }

    fun stopObservingRecentlyPlayedPlusNowPlayingList(observer: Observer<in List<TT>>) {
        recentlyPlayedPlusNowPlaying.removeObserver(observer)
    }
    // endregion Observable data

    // region General getters, utils and clearing
    fun clearDown() {
        // The ticker is cancelled first, so that no tick rebuilds the feed while state is being
        // cleared.
        cancelTicker()
        stopFeed()
        player?.removePlayerEventListener(this)
        setCurrentNowPlaying(null)
        // These are direct value writes, so clearDown must run on the main thread.
        allTracks.value = null
        currentNowPlaying.value = null
        recentlyPlayed.value = null
        recentlyPlayedPlusNowPlaying.value = null
        feed = null
        player = null
        // factory and feedProvider are kept, but a null feedConfig is enough to make any stray
        // tick skip startFeed.
        feedConfig = null
        metaArtist = null
        metaTitle = null
    }

    fun getCurrentNowPlaying(): TT? { return currentNowPlaying.value }
    fun getFeed(): TracksFeed<TR>? { return feed }
    /**
     * Returns an empty list rather than null after clearDown.
     */
    val recentlyPlayedList: List<TT> get() { return recentlyPlayed.value ?: emptyList() }
    val recentlyPlayedObservableList: MutableLiveData<List<TT>> get() { return recentlyPlayed }
    val recentlyPlayedPlusNowPlayingList: List<TT> get() { return recentlyPlayedPlusNowPlaying.value ?: emptyList() }
    val recentlyPlayedPlusNowPlayingObservableList: MutableLiveData<List<TT>> get() { return recentlyPlayedPlusNowPlaying }
    // endregion General getters, utils and clearing

    // region Private methods
    // Start timing and pulling feed data

    /**
     * Cancel any pending ticks
     */
    internal fun cancelTicker() {
        // Cancelling the channel ends the for loop in the coroutine that schedulePoll launched.
        tickerJob?.cancel()
        tickerJob = null
    }

    /**
     * Schedule feed polling
     */
    private fun schedulePoll(intervalMs: Long) {
        cancelTicker()
        // The first tick arrives after intervalMs. The next result normally replaces this ticker,
        // because schedulePoll is called again.
        val tikker = ticker(delayMillis = 0L, initialDelayMillis = intervalMs)
        tickerJob = tikker
        // A fresh scope per poll, not tied to any lifecycle; only cancelling the ticker ends it.
        CoroutineScope(Dispatchers.IO).launch {
            for (event in tikker) {
                // Copied into locals because clearDown can null these fields from the main thread,
                // and the copies allow smart casts.
                val config = feedConfig
                val provider = feedProvider
                val tracksFactory = factory
                if (config != null && tracksFactory != null && provider != null) {
                    // Passes this coroutine's scope, so the feed load runs inside the polling
                    // coroutine.
                    startFeed(factory = tracksFactory, feedConfig = config, feedProvider = provider, scope = this)
                }
            }
            cancelTicker()
        }
    }

    private fun initFeed(factory: TracksFeedFactory<TR, TT>, feedConfig: FeedConfig, feedProvider: FeedProvider<*>) {
        // Each call replaces the feed and opens a new subscription for it.
        feed = factory.create(feedConfig, feedProvider)

        // Subscribed here, before the caller starts the load: a result sent before the subscription
        // opens is lost. Collected on Main because handleFeedResult sets LiveData.value, which must
        // happen on the main thread.
        val channel = feed?.openSubscription() ?: return
        CoroutineScope(Dispatchers.Main).launch {
            channel.consumeEach {
                // A null successful flag is treated as failure.
                if (it.successful == true) {
                    Logger.i(this, "Tacks feed refreshed successfully")
                    handleFeedResult(it)
                } else {
                    val exception = it.exception
                    if (exception != null) {
                        Logger.e(exception, exception, "Problem loading tracks feed")
                    } else {
                        Logger.e(this, "Problem loading tracks feed")
                    }
                    // Failure retries after defaultUpdateIntervalMs, 30000 ms unless init passed
                    // another value.
                    pollWithDefaultInterval()
                }

                // The subscription is cancelled after its first element, so each feed instance
                // delivers at most one result to handleFeedResult.
                channel.cancel()
            }
        }
    }

    private suspend fun startFeed(factory: TracksFeedFactory<TR, TT>, feedConfig: FeedConfig, feedProvider: FeedProvider<*>, scope: CoroutineScope) {
        // The old feed is stopped before the new one is created and subscribed, so the new
        // subscription exists before startFeedAsync runs.
        stopFeed()
        initFeed(factory, feedConfig, feedProvider)

        feed?.apply {
            // The load's own channel is drained only to suspend this coroutine until it closes;
            // results are handled by the subscriber opened in initFeed.
            startFeedAsync(scope)?.openSubscription()?.consumeEach { }
        }
    }

    private fun pollWithDefaultInterval() {
        schedulePoll(defaultUpdateIntervalMs)
    }

    private fun handleFeedResult(result: FeedHandlerResult<TR>) {
        // A null data or tracks value produces an empty list, which time sync then resolves to no
        // current track.
        val tracks = result.data?.tracks?.toList()
            ?.sortedWith(StartTimeComparator())
            ?: ArrayList()

        allTracks.value = tracks

        var track: TT? = null
        val syncTitle = metaTitle
        val syncArtist = metaArtist

        // The metadata path needs the sync setting plus a non-empty title and artist. If no track
        // matches, time sync runs instead, so a poll is always scheduled.
        if (shouldSyncOnMetaData() && !syncTitle.isNullOrEmpty() && !syncArtist.isNullOrEmpty()) {
            Logger.d(this, "Sync on meta data enabled and have title and artist, attempting to sync")
            track = syncOnMetadata(syncTitle, syncArtist, tracks, result.httpServerTime)
            if (track == null) {
                Logger.d(this, "No track found during sync, falling back to time based sync")
                track = syncOnTime(tracks, result.httpServerTime)
            }
        } else {
            Logger.d(this, "Sync on meta data disabled or title and/or artist is empty, syncing on time instead")
            track = syncOnTime(tracks, result.httpServerTime)
        }

        // currentNowPlaying is set directly, while the lists were already posted inside the sync
        // methods.
        setCurrentNowPlaying(track)
    }

    /**
     * Uses the server time from the HTTP response when present, otherwise the device clock.
     */
    private fun getServerTimeMs(httpServerTime: Long?): Long { return httpServerTime ?: System.currentTimeMillis() }
    private fun getFeedDelayMs(): Long { return getStreamTrackFeedDelay2() }
    /**
     * Example: a server time of 12:00:10 with a 10000 ms feed delay matches tracks as of 12:00:00.
     */
    private fun getAdjustedTimeMs(httpServerTime: Long?): Long { return getServerTimeMs(httpServerTime = httpServerTime) - getFeedDelayMs() }
    // endregion Private methods

    // region Private utility methods
    /**
     * Get any delay defined on the current player bearer
     */
    private fun getStreamTrackFeedDelay2(): Long = player?.getCurrentBearer()?.run {
        // Only a StreamTrackSettings bearer supplies a delay; any other bearer, or no player at
        // all, gives 0.
        when (this) {
            is StreamTrackSettings -> streamTrackFeedDelay
            else -> 0L
        }
    } ?: 0L

    private fun setCurrentNowPlaying(nowPlaying: TT?) {
        // Skips the write when the track is equal, so observers are not notified twice for the
        // same track.
        if (nowPlaying != currentNowPlaying.value) currentNowPlaying.value = nowPlaying
    }
    // endregion Private util methods

    // region Time based syncing methods
    private fun syncOnTime(nowPlayingList: List<TT>, httpServerTime: Long?): TT? {
        val resolution = resolveTracksForTime(getAdjustedTimeMs(httpServerTime), nowPlayingList)
        val recentlyPlayedList = resolution.recentlyPlayedTracks
        val currentNowPlaying = resolution.currentTrack
        val nextTrack = resolution.nextTrack
        // postValue is asynchronous, so these lists may update after currentNowPlaying does.
        recentlyPlayed.postValue(recentlyPlayedList ?: emptyList())
        // The now-playing track, if any, is put first, ahead of the newest-first recently played
        // tracks.
        currentNowPlaying?.run { recentlyPlayedPlusNowPlaying.postValue(listOf(this) + (recentlyPlayedList ?: emptyList())) } ?: recentlyPlayedPlusNowPlaying.postValue(recentlyPlayedList ?: emptyList())
        // The unadjusted server time and the delay are passed separately, and
        // calculateFeedUpdateIntervalMs recombines them.
        schedulePoll(calculateFeedUpdateIntervalMs(currentNowPlaying, nextTrack, getServerTimeMs(httpServerTime), getFeedDelayMs()))

        return currentNowPlaying
    }

    private fun calculateFeedUpdateIntervalMs(currentNowPlaying: TT?, nextTrack: TT?, feedTime: Long, feedDelay: Long): Long {
        // The default interval is kept only when there is neither a current track nor an upcoming
        // one.
        var nextPollInterval = defaultUpdateIntervalMs
        Logger.d(this, "calculateFeedUpdateIntervalMs")
        Logger.d(this, "-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-")
        if (currentNowPlaying == null) {
            if(nextTrack == null) {
                Logger.d(this, "No current track or next track, next poll is default ${defaultUpdateIntervalMs} ms at ${Date(System.currentTimeMillis() + defaultUpdateIntervalMs).toTimeAsString(format = "HH:mm:ss")}")
            } else {
                // Example: a next track starting at 12:05:00 with a 10 s delay and a feed time of
                // 12:04:00 gives 70000 ms. Times already past are raised to 1000 ms.
                nextPollInterval = (nextTrack.startTimeMs + feedDelay - feedTime).coerceAtLeast(1000)
                Logger.d(this, "No current track but next track found (${nextTrack})")
                Logger.d(this, "Start Time : ${Date(nextTrack.startTimeMs).toTimeAsString(format = "HH:mm:ss")}")
                Logger.d(this, "Feed delay is : ${getStreamTrackFeedDelay2()} ms")
                Logger.d(this, "next poll at ${Date(System.currentTimeMillis() + nextPollInterval).toTimeAsString(format = "HH:mm:ss")}")
            }
        } else {
            // Example: a track ending at 12:03:00 with a 5000 ms delay and a feed time of 12:03:10
            // gives -5000, which is raised to the 1000 ms floor.
            nextPollInterval = (currentNowPlaying.endTimeMs + feedDelay - feedTime).coerceAtLeast(1000)
            Logger.d(this, "Current track found (${currentNowPlaying})")
            Logger.d(this, "End Time : ${Date(currentNowPlaying.endTimeMs).toTimeAsString(format = "HH:mm:ss")}")
            Logger.d(this, "Feed delay is : ${getStreamTrackFeedDelay2()} ms")
            Logger.d(this, "next poll at ${Date(System.currentTimeMillis() + nextPollInterval).toTimeAsString(format = "HH:mm:ss")}")
        }
        Logger.d(this,"#######################################################")
        return nextPollInterval
    }

    private fun resolveTracksForTime(time: Long, nowPlayingList: List<TT>) : TrackResolution<TT> {
        var currentNowPlaying: TT? = null
        var nextTrack: TT? = null
        val recentlyPlayed = ArrayList<TT>()
        var lowestDelta = Long.MAX_VALUE
        Logger.d(this, "resolveTracksForTime ${Date(time).toTimeAsString(format = "HH:mm:ss")}")
        Logger.d(this, "-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-")
        for (track in  nowPlayingList) {
            Logger.d(this, "Resolving track : ${track}")
            // Both bounds are inclusive, so a track ending exactly at time is still current.
            if (track.startTimeMs <= time && track.endTimeMs >= time) {
                Logger.d(this, "--Track is current track")
                Logger.d(this, "--End Time : ${Date(track.endTimeMs).toTimeAsString(format = "HH:mm:ss")}")
                when (currentNowPlaying) {
                    null -> currentNowPlaying = track
                    else -> {
                        Logger.d(currentNowPlaying, "--But current track already exists?!, checking if track is more recent")
                        // With overlapping tracks, the later start becomes current; on equal
                        // starts, the later one in the list wins.
                        when (track.startTimeMs < currentNowPlaying.startTimeMs) {
                            true -> {
                                Logger.d(currentNowPlaying, "--Track is older, adding to recently played")
                                recentlyPlayed.add(track)
                            }
                            else -> {
                                Logger.d(currentNowPlaying, "--Track is more recent, is new current track")
                                currentNowPlaying = track
                            }
                        }
                    }
                }
            } else if (track.startTimeMs > time) {
                // Keeps only the upcoming track with the smallest gap to time.
                val delta = track.startTimeMs - time
                if (delta < lowestDelta) {
                    lowestDelta = delta
                    Logger.d(this, "--Track is coming up")
                    Logger.d(this, "--Start Time : ${Date(track.startTimeMs).toTimeAsString(format = "HH:mm:ss")}")
                    nextTrack = track
                }
            }

            // Checked independently of the branches above. Because the input is sorted newest
            // first, recentlyPlayed keeps that order.
            if (track.endTimeMs < time) {
                Logger.d(this, "--Track was played recently")
                recentlyPlayed.add(track)
            }
        }
        Logger.d(this,"#######################################################")

        return TrackResolution(recentlyPlayed, currentNowPlaying, nextTrack)
    }
    // endregion Time based syncing methods

    // region Meta data based syncing methods
    /**
     * Uses the [syncOnStreamMetaData] override when one is provided, otherwise checks whether the
     * current bearer of the [PlayerController2] supports syncing on stream meta data. Defaults to
     * false when there is no player, no bearer or no stream track settings.
     */
    private fun shouldSyncOnMetaData(): Boolean {
        // An explicit override wins. init stores its parameter, which defaults to null, so by
        // default the bearer decides.
        return when (syncOnStreamMetaData != null) {
            true -> syncOnStreamMetaData!!
            false -> when (val bearer = player?.getCurrentBearer()) {
                is StreamTrackSettings -> bearer.syncOnStreamMetaData()
                else -> false
            }
        }
    }

    private fun syncOnMetadata(currentTitle: String, currentArtist: String, nowPlayingList: List<TT>, httpServerTime: Long?): TT? {
       val resolution = resolveTracksForMetadata(currentTitle, currentArtist, nowPlayingList)
       val recentlyPlayedList = resolution.recentlyPlayedTracks
       val currentNowPlaying = resolution.currentTrack
       val nextTrack = resolution.nextTrack
        // Publishes and schedules only on a match. Otherwise it returns null, and handleFeedResult
        // falls back to time sync, which does both.
        currentNowPlaying?.run {
            val pastTracks = recentlyPlayedList ?: emptyList()
            recentlyPlayed.postValue(pastTracks)
            recentlyPlayedPlusNowPlaying.postValue(listOf(this) + pastTracks)
            // nextTrack is always null from resolveTracksForMetadata, so the interval is based on
            // the matched track's end time.
            schedulePoll(calculateFeedUpdateIntervalMs(currentNowPlaying, nextTrack, getServerTimeMs(httpServerTime), getStreamTrackFeedDelay2()))
        }

       return currentNowPlaying
    }

    private fun resolveTracksForMetadata(title: String, artist: String, nowPlayingList: List<TT>) : TrackResolution<TT> {
        var currentNowPlaying: TT? = null
        val recentlyPlayed = ArrayList<TT>()
        for (track in nowPlayingList) {
            // A match needs normalised equality of title and artist, plus an end time not yet
            // passed by the device clock (not server time). Since the input is newest first, the
            // last match, which is the oldest, wins.
            if (track.title?.trim()?.replace(nonAlphanumericRegex, "") == title && track.artist?.trim()?.replace(nonAlphanumericRegex, "") == artist && track.endTimeMs >= System.currentTimeMillis()) {
                currentNowPlaying = track
            }
        }
        for (track in nowPlayingList) {
            if (currentNowPlaying != null) {
                // With a match, recently played means the tracks that end before it; without one,
                // the tracks already ended by the device clock.
                if (track.endTimeMs < currentNowPlaying!!.endTimeMs) recentlyPlayed.add(track)
            } else if (track.endTimeMs < System.currentTimeMillis()) recentlyPlayed.add(track)
        }

        return TrackResolution(recentlyPlayed, currentNowPlaying, null)
    }
    // endregion Meta data based syncing methods

    // region Util data objects and comparators
    private class StartTimeComparator<T : TrackBase> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // The arguments are swapped, so the sort is by descending start time, newest first.
            return compareValues(o2.startTimeMs, o1.startTimeMs)
        }
    }

    // Utility data object to encapsulate resolution of tracks
    class TrackResolution<TT : TrackBase> (
        val recentlyPlayedTracks: List<TT>? = null,
        val currentTrack: TT? = null,
        val nextTrack: TT? = null
    )
    // endregion Util data objects and comparators

    companion object {
    }
}
