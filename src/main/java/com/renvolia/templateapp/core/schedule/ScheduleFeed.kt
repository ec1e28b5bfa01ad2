/*
 * Parses the schedule feed's body into a Schedule and hands it back in the handler result. Gson
 * fills the episodes. Schedule.gsonPostProcess then sorts them and builds the day and catch-up
 * indexes from the times and urls each Episode sets in its own post-processing.
 */
package com.renvolia.templateapp.core.schedule

import com.google.gson.GsonBuilder
import com.renvolia.framework.feed.Feed
import com.renvolia.framework.gson.GsonPostProcessable
import com.renvolia.framework.gson.PostProcessingEnabler
import feed.FeedConfig
import feed.FeedHandlerResult
import feed.FeedProviderResult
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * The station's schedule feed (JSON): {"episodes": [ ... ]}.
 */
class ScheduleFeed(feedConfig: FeedConfig) : Feed<ScheduleFeed.Schedule>(feedConfig) {

    /**
     * Every episode in start order; by day of the year; and those with a catch-up recording, also
     * by series.
     */
    class Schedule : GsonPostProcessable {
        var episodes: List<Episode> = emptyList()
        var dayToEpisodesMap: Map<Int, List<Episode>> = emptyMap()
        var catchup: List<Episode> = emptyList()
        var seriesToCatchupMap: Map<String, List<Episode>> = emptyMap()

        override fun gsonPostProcess() {
            // sortedBy is stable, so equal starts keep feed order; an episode with no parsed start
            // goes last.
            episodes = episodes.sortedBy { it.startTimeMs ?: Long.MAX_VALUE }
            // Episodes without a start are left out because their dayOfTheYear is 0; an episode
            // starting on 3 January lands under key 3.
            dayToEpisodesMap = episodes.filter { it.startTimeMs != null }.groupBy { it.dayOfTheYear }
            catchup = episodes.filter { it.catchupUrl != null }
            // The filter keeps only episodes with a series id, which the !! depends on.
            seriesToCatchupMap = catchup.filter { it.seriesId != null }.groupBy { it.seriesId!! }
        }
    }

    override fun onParseData(providerResult: FeedProviderResult,
                             handlerResult: FeedHandlerResult<Schedule>): FeedHandlerResult<Schedule> {
        handlerResult.data = GsonBuilder()
                .registerTypeAdapterFactory(PostProcessingEnabler())
                .create()
                .fromJson(BufferedReader(InputStreamReader(providerResult.inputStream)), Schedule::class.java)
        return handlerResult
    }
}
