package com.renvolia.templateapp.core.tracks

import com.google.gson.GsonBuilder
import com.renvolia.framework.gson.PostProcessingEnabler
import feed.FeedConfig
import feed.FeedHandlerResult
import feed.FeedProviderResult
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.ArrayList
import app.tracks2.TracksFeed

class TATracksFeed(
        feedConfig: FeedConfig,
        val hasInStreamAds: Boolean
) : TracksFeed<TracksResponse>(feedConfig) {

    /**
     * Holds the last parsed response and is replaced on every parse.
     */
    private var tracksResponse: TracksResponse? = null

    override fun onParseData(
            providerResult: FeedProviderResult,
            handlerResult: FeedHandlerResult<TracksResponse>
    ): FeedHandlerResult<TracksResponse> {

        // Parse the data
        tracksResponse = GsonBuilder()
                .registerTypeAdapterFactory(PostProcessingEnabler())
                .create()
                .fromJson(BufferedReader(InputStreamReader(providerResult.inputStream)), TracksResponse::class.java)

        // Only keep now playing items that aren't ads
        if (!hasInStreamAds) {
            // Without in-stream ads, nowPlaying is rebuilt from tracks with "spot" entries
            // removed. With ads, it is left as parsed.
            val nowPlaying = ArrayList<NowPlaying>()
            tracksResponse?.tracks?.forEach { track ->
                if (track.getType() != NowPlaying.TRACK_TYPE_AD_SPOT) {
                    nowPlaying.add(track)
                }
            }
            tracksResponse?.nowPlaying = nowPlaying
        }

        handlerResult.data = tracksResponse

        return handlerResult
    }

}
