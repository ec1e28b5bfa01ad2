/*
 * Creates TATracksFeed instances carrying the factory's in-stream-ads flag; only the feed config
 * is passed on, not the supplied feed provider.
 */
package com.renvolia.templateapp.core.tracks

import feed.FeedConfig
import feed.FeedProvider
import app.tracks2.TracksFeed
import app.tracks2.TracksFeedFactory

class TATracksFeedFactory(
        val hasInStreamAds: Boolean
) : TracksFeedFactory<TracksResponse, NowPlaying>() {

    override fun create(tracksFeedConfig: FeedConfig, tracksFeedProvider: FeedProvider<*>): TracksFeed<TracksResponse> {
        return TATracksFeed(tracksFeedConfig, hasInStreamAds)
    }

}
