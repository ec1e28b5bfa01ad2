package feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * A feed that can be started, subscribed to and stopped. Its results arrive on the channel that
 * startFeedAsync returns.
 */
abstract class FeedLoader<DataType>(open var feedConfig: FeedConfig) : FeedHandler<DataType> {

    abstract val feedName: String

    abstract val handlerResult: FeedHandlerResult<DataType>

    abstract suspend fun startFeedAsync(
        parentScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    ): BroadcastChannel<FeedHandlerResult<DataType>>

    abstract suspend fun startFeedSync(parentScope: CoroutineScope): FeedHandlerResult<DataType>

    abstract fun openSubscription(): ReceiveChannel<FeedHandlerResult<DataType>>

    abstract fun stopFeed()
}
