/*
 * Combines several feed loaders into one AIMMultiFeedChannelWrapper. Each loader's current handler
 * result goes into a shared map keyed by loader, and each non-null loader runs in its own child
 * coroutine of the receiver scope, which re-sends every result it receives. The function returns
 * once these coroutines are launched, so results arrive afterwards.
 */
package com.renvolia.framework.feed

import feed.FeedHandlerResult
import feed.FeedLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.launch

suspend fun CoroutineScope.startFeedsAsync(
    loaders: List<FeedLoader<*>?>
): AIMMultiFeedChannelWrapper {
    // HashMap accepts a null key, so a null loader gets one entry with a null result, and a
    // repeated loader overwrites its earlier entry.
    val states = HashMap<FeedLoader<*>?, FeedHandlerResult<*>?>()
    return AIMMultiFeedChannelWrapper(
        BroadcastChannel(1),
        states
    ).apply {
        loaders.forEach { loader ->
            states.put(loader, loader?.handlerResult)

            // Each loader runs in its own coroutine and forwards its results to the wrapper
            launch {
                // consume cancels the subscription when the loop ends or throws.
                loader?.startFeedAsync(this)?.openSubscription()?.consume {
                    for (result in this) {
                        // Broadcast result
                        send(result)
                    }
                }
            }
        }
    }
}
