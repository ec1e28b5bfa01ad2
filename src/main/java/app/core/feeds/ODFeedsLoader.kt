/*
 * Starts a batch of on demand feed loaders together and listens on their shared result channel.
 * Once the wrapper reports every feed done, it logs whether all of them succeeded and hands the
 * caller the on demand items the repository holds for the given feature key.
 */
package app.core.feeds

import com.renvolia.framework.feed.AIMMultiFeedChannelWrapper
import com.renvolia.framework.feed.startFeedsAsync
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ValvoTro
import feed.FeedLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import logging.Logger

/**
 * Start all of the on demand feeds.
 *
 */
suspend fun CoroutineScope.loadODFeeds(
    odFeeds: ArrayList<FeedLoader<out Any>>,
    onODItemsLoaded: (List<ValvoTro>) -> Unit,
    onDemandFeatureKey: String
) {
    val multiChannel: AIMMultiFeedChannelWrapper = startFeedsAsync(odFeeds)

    // consume the data
    val receiveChannel = multiChannel.channel.openSubscription()
    receiveChannel.consumeEach { result ->
        if (multiChannel.hasLoadedAllFeeds()) {
            // Cancelling the subscription stops any further results from being taken, so the
            // callback below fires at most once per call.
            receiveChannel.cancel()
            Logger.i(multiChannel, "OD feeds finished loading")

            if (!multiChannel.haveAllFeedsLoadedSuccessfully()) {
                Logger.i(multiChannel, "Not all OD feeds were able to load")
            } else {
                // all feeds loaded alright..
                Logger.i(multiChannel, "All OD feeds loaded successfully")
            }

            onODItemsLoaded(ODFeedRepo.getODItemsForFeature(onDemandFeatureKey))
        }
    }
}
