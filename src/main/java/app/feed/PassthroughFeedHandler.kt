/*
 * A payload-less Feed whose parse step ignores the provider result and returns the handler result
 * it was given unchanged.
 */
package app.feed

import com.renvolia.framework.feed.Feed
import feed.FeedConfig
import feed.FeedHandlerResult
import feed.FeedProviderResult

class PassthroughFeedHandler(feedConfig: FeedConfig) : Feed<Void>(feedConfig) {

    override fun onParseData(
        providerResult: FeedProviderResult,
        handlerResult: FeedHandlerResult<Void>
    ): FeedHandlerResult<Void> {
        return handlerResult
    }
}
