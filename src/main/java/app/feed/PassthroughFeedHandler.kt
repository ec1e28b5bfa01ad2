package app.feed

import com.renvolia.framework.feed.Feed
import hr.FeedConfig
import hr.FeedHandlerResult
import hr.FeedProviderResult

class PassthroughFeedHandler(feedConfig: FeedConfig) : Feed<Void>(feedConfig) {

    /**
     * Returns the handler result unchanged; the provider result is never read.
     */
    override fun onParseData(
        providerResult: FeedProviderResult,
        handlerResult: FeedHandlerResult<Void>
    ): FeedHandlerResult<Void> {
        return handlerResult
    }
}
