/*
 * Base for track feeds: before the config reaches Feed, it sets an update interval of -1 and
 * network-only loading; subclasses supply the parsing.
 */
package app.tracks2

import com.renvolia.framework.feed.Feed
import feed.CachePolicy
import feed.FeedConfig
import feed.FeedData
import feed.FeedHandlerResult
import feed.FeedProviderResult
import feed.TrackBase

/**
 * apply changes the passed config object itself and then hands it to Feed.
 */
abstract class TracksFeed<DataType : FeedData<out TrackBase>>(override var feedConfig: FeedConfig) : Feed<DataType>(feedConfig.apply {
    updateIntervalMs = -1L
    loadingStrategy = CachePolicy.NETWORK_ONLY
}) {
    abstract override fun onParseData(providerResult: FeedProviderResult, handlerResult: FeedHandlerResult<DataType>): FeedHandlerResult<DataType>
}
