/*
 * Factory base that builds a TracksFeed from a feed config and provider.
 */
package app.tracks2

import feed.FeedConfig
import feed.FeedData
import feed.FeedProvider
import feed.TrackBase

abstract class TracksFeedFactory<T : FeedData<TT>, TT : TrackBase> {
    abstract fun create(tracksFeedConfig: FeedConfig, tracksFeedProvider: FeedProvider<*>): TracksFeed<T>
}
