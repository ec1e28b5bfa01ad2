/*
 * Loads the schedule feed over HTTP with a disk-then-network cache policy and publishes its day,
 * catch-up and episode collections through LiveData. It also keeps the current episode, the
 * coming-up list and a progress percentage up to date. init builds the feed and consumes its
 * subscription on the main dispatcher. Each successful result replaces the published data and
 * restarts a 30-second ticker that finds the episode airing now; when that episode changes, the
 * coming-up list is rebuilt and a second 30-second ticker recomputes progress. Callers pair each
 * start-observing call with its stop call and use cleanUp to cancel both tickers and drop the
 * feed.
 */
package com.renvolia.templateapp.core.schedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.core.feeds.applyDynamicParameters
import com.renvolia.templateapp.core.startup.Startup
import feed.http.HttpFeedProvider
import feed.http.RequestConfig
import feed.CachePolicy
import feed.FeedConfig
import logging.Logger
import numbers.isGreaterThan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.channels.ticker
import kotlin.math.roundToInt
import java.net.MalformedURLException
import java.net.URL
import java.text.ParseException

object ScheduleFeedRepo {

    private var feed: ScheduleFeed? = null

    private val currentEpisode = MutableLiveData<Episode>()

    private val comingUpEpisodes = MutableLiveData<List<Episode>>()

    private val dayToEpisodesMap = MutableLiveData<Map<Int, List<Episode>>>()

    private val seriesToCatchupMap = MutableLiveData<Map<String, List<Episode>>>()

    private val catchup = MutableLiveData<List<Episode>>()

    private var episodes: List<Episode>? = null

    fun init(scheduleFeature: Startup.Station.Feature) {

        // A missing url falls back to an empty string. If the string cannot be parsed as a URL,
        // the warning is logged and the unmodified string is still used for the request.
        var url = scheduleFeature.url ?: ""
        try {
            url = URL(url).applyDynamicParameters()
        } catch (ex: MalformedURLException) {
            Logger.w(this, ex, "Could not apply dynamic url parameters")
        }

        val scheduleFeedConfig = RequestConfig("ScheduleFeed", url)
        val httpFeedProvider = HttpFeedProvider(scheduleFeedConfig)
        val feedConfig = FeedConfig(feedProvider = httpFeedProvider, cachePolicy = CachePolicy.DISK_THEN_NETWORK)
        feed = ScheduleFeed(feedConfig)

        // The loop lives as long as the subscription; consume cancels the channel when the loop
        // ends or throws.
        CoroutineScope(Dispatchers.Main).launch {
            feed?.openSubscription()?.consume {
                for (result in this) {
                    if (result.successful == true) {
                        Logger.i(this@launch, "Schedule feed refreshed successfully")

                        // The old ticker still holds the previous episode list, so it is cancelled
                        // before the new data is published.
                        stopMonitoringForEpisodeChanges()

                        // toMap and toList publish new collections, so later changes to the
                        // result's own collections do not reach observers.
                        dayToEpisodesMap.value = result.data?.dayToEpisodesMap?.toMap()
                        seriesToCatchupMap.value = result.data?.seriesToCatchupMap?.toMap()
                        catchup.value = result.data?.catchup?.toList()

                        episodes = result.data?.episodes?.toList()

                        // This first coming-up pass still uses the previously published current
                        // episode. It is recomputed once the ticker detects the new one.
                        episodes?.toList()?.let { eps ->
                            startMonitoringForEpisodeChanges(eps)
                            generateEpisodesComingUp(eps)
                        }

                    } else {
                        if (result.exception != null) {
                            Logger.e(result.exception!!, result.exception!!, "Problem loading schedule feed")
                        } else {
                            Logger.e(this@launch, "Problem loading schedule feed")
                        }
                    }
                }
            }
        }
    }

    fun stopFeed() {
        feed?.stopFeed()
        feed = null
    }

    /**
     * The cutoff is the current episode's end time, or now if there is none. Example: now is 9:40
     * and the current show runs 9:00–10:00, so episodes starting at 10:00 or later are kept and
     * the airing one is excluded.
     */
    private fun generateEpisodesComingUp(episodes: List<Episode>?) {
        if (episodes == null || episodes.isEmpty()) return
        val upcomingEpisodes = mutableListOf<Episode>()
        var currentTime = System.currentTimeMillis()
        try {
            currentEpisode.value?.let {
                currentTime = it.endTimeMs ?: System.currentTimeMillis()
            }
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }

        episodes.forEach { episode ->
            try {
                val startTime = episode.startTimeMs
                if (startTime != null) {
                    if (startTime >= currentTime) {
                        upcomingEpisodes.add(episode)
                    }
                }
            } catch (e: ParseException) {
                Logger.w(this, "Could not parse schedule episode date")
            }
        }

        // postValue is used because this also runs from the IO ticker coroutine.
        comingUpEpisodes.postValue(upcomingEpisodes)
    }

    private var episodeChangeMonitorChannel: ReceiveChannel<Unit>? = null
    private const val CURRENT_EPISODE__MONITOR_UPDATE_INTERVAL = 30000L

    private fun startMonitoringForEpisodeChanges(currentEpisodes: List<Episode>) {

        stopMonitoringForEpisodeChanges()
        // First tick fires immediately, then once per interval
        val channel = ticker(CURRENT_EPISODE__MONITOR_UPDATE_INTERVAL, 0)
        episodeChangeMonitorChannel = channel

        // The ticker loop runs on IO, and the LiveData write hops to Main. The equality check
        // means the heavier updates below only happen when the airing episode actually changes.
        CoroutineScope(Dispatchers.IO).launch {
            for (tick in channel) {
                val episode = calculateCurrentEpisode(currentEpisodes)
                if (episode != null) {
                    if (episode != currentEpisode.value) {
                        withContext(Dispatchers.Main) { currentEpisode.value = episode }
                        // This runs after currentEpisode is set, so the cutoff is the new
                        // episode's end time.
                        generateEpisodesComingUp(currentEpisodes)

                        // Stop must come first, because start returns early while a ticker is
                        // still open. The restart makes progress fire immediately for the new
                        // episode.
                        stopEpisodeProgressTimer()
                        startEpisodeProgressTimer()
                    }
                }
            }
        }
    }

    private var episodeProgressChannel: ReceiveChannel<Unit>? = null
    private var currentEpisodeProgress = MutableLiveData<Int>()
    private const val CURRENT_EPISODE_PROGRESS_UPDATE_INTERVAL = 30000L

    private fun startEpisodeProgressTimer() {

        if (episodeProgressChannel != null && !episodeProgressChannel!!.isClosedForReceive) return
        val channel = ticker(CURRENT_EPISODE_PROGRESS_UPDATE_INTERVAL, 0)
        episodeProgressChannel = channel

        CoroutineScope(Dispatchers.Main).launch {
            for (tick in channel) {
                val show = getCurrentShow()
                if (show != null) {
                    // Example: a show from 9:00 to 10:00 at 9:15 gives a duration of 3,600,000 ms
                    // and progress of 900,000 ms, so 25. The result is not clamped, so it can
                    // exceed 100 until the monitor picks the next episode.
                    val duration = show.endTimeMs?.let { it - (show.startTimeMs ?: System.currentTimeMillis()) } ?: 1L
                    val progress = System.currentTimeMillis() - (show.startTimeMs ?: System.currentTimeMillis())
                    val percentComplete = ((progress.toFloat() / duration) * 100).roundToInt()
                    currentEpisodeProgress.value = percentComplete
                } else {
                    currentEpisodeProgress.value = 0
                }
            }
        }
    }

    /**
     * Nulling the field lets the next start create a fresh ticker.
     */
    private fun stopMonitoringForEpisodeChanges() {
        episodeChangeMonitorChannel?.cancel()
        episodeChangeMonitorChannel = null
    }

    private fun stopEpisodeProgressTimer() {
        episodeProgressChannel?.cancel()
        episodeProgressChannel = null
    }

    /**
     * Sets LiveData values directly, so it must run on the main thread.
     */
    fun cleanUp() {

        stopFeed()
        stopMonitoringForEpisodeChanges()
        stopEpisodeProgressTimer()
        dayToEpisodesMap.value = null
        currentEpisode.value = null
        comingUpEpisodes.value = null
        seriesToCatchupMap.value = null
        episodes = null
    }

    // Observe the schedule and observable episodes data
    fun startObservingDayToEpisodeMap(observer: Observer<Map<Int, List<Episode>>>) {
        // observeForever is not tied to a lifecycle, so each observer stays registered until the
        // matching stop method removes it.
        dayToEpisodesMap.observeForever(observer)
    }

    fun stopObservingDayToEpisodeMap(observer: Observer<Map<Int, List<Episode>>>) {
        dayToEpisodesMap.removeObserver(observer)
    }

    fun startObservingCurrentEpisode(observer: Observer<in Episode>) {
        currentEpisode.observeForever(observer)
    }

    fun stopObservingCurrentEpisode(observer: Observer<in Episode>) {
        currentEpisode.removeObserver(observer)
    }

    fun startObservingCurrentEpisodeProgress(observer: Observer<Int>) {
        currentEpisodeProgress.observeForever(observer)
    }

    fun stopObservingCurrentEpisodeProgress(observer: Observer<Int>) {
        currentEpisodeProgress.removeObserver(observer)
    }

    fun startObservingComingUpEpisodes(observer: Observer<List<Episode>>) {
        comingUpEpisodes.observeForever(observer)
    }

    fun stopObservingComingUpEpisodes(observer: Observer<List<Episode>>) {
        comingUpEpisodes.removeObserver(observer)
    }

    /**
     * Returns the first episode, in list order, whose half-open window start ≤ now < end contains
     * the current time. Episodes missing either time are skipped. At exactly 10:00, a 9:00–10:00
     * show no longer matches, but one starting at 10:00 does.
     */
    private fun calculateCurrentEpisode(episodes: List<Episode>) : Episode? {
        val currentTime = System.currentTimeMillis()
        var startTime: Long?
        var endTime: Long?
        episodes.forEach { episode ->
            startTime = episode.startTimeMs
            endTime = episode.endTimeMs
            if (startTime != null && endTime != null) {
                if (startTime!! <= currentTime && currentTime < endTime!!) {
                    return episode
                }
            }
        }

        return null
    }

    fun getCurrentShow() : Episode? {
        return currentEpisode.value
    }

    val currentShow: Episode?
        @JvmName("currentShow") get() = getCurrentShow()

    fun getShowsComingUp() : List<Episode> {
        return comingUpEpisodes.value ?: emptyList()
    }

    fun getRecentCatchupEpisodes() : List<Episode> {
        // Works on a copy and iterates a second snapshot, so removing items neither mutates the
        // published list nor disturbs iteration. Only episodes for which isInPast is true remain.
        val episodes = catchup.value?.toMutableList()
        episodes?.toList()?.forEach { episode ->
            if (!episode.isInPast()) {
                episodes.remove(episode)
            }
        }

        return episodes ?: emptyList()
    }

    fun getCatchupForSeries(seriesId: String) : List<Episode> {
        return seriesToCatchupMap.value?.get(seriesId) ?: emptyList()
    }

    fun getEpisodesForDay(day: Int) : List<Episode> {
        return dayToEpisodesMap.value?.get(day) ?: emptyList()
    }

    fun isFourteenDaySchedule() : Boolean {
        return dayToEpisodesMap.value?.size.isGreaterThan(8)
    }

    fun isScheduleEmpty() : Boolean {
        // Before the first successful load, or after cleanUp, the value is null, so the schedule
        // counts as empty.
        return dayToEpisodesMap.value?.isEmpty() ?: true
    }

    fun getFeed() : ScheduleFeed? = feed

}
