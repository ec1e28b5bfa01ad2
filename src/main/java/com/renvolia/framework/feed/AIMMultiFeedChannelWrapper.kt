package com.renvolia.framework.feed

import app.resources6.Releasable
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.consumeEach
import feed.FeedHandlerResult
import feed.FeedLoader

class AIMMultiFeedChannelWrapper(
        val channel: BroadcastChannel<FeedHandlerResult<*>>,
        val resultFeedMap: HashMap<FeedLoader<*>?, FeedHandlerResult<*>?>
) : Releasable {

    // Created when a subscription is opened
    private var consumedFeeds: MutableList<FeedLoader<*>>? = null
    private var disposed = true
    private var muted = false

    override fun dispose() {
        // Muting first means sends arriving during disposal are dropped.
        mute()
        resultFeedMap.clear()
        disposed = true
        consumedFeeds?.clear()
    }

    /**
     * Has consumed all the feeds
     * @return true if it has
     */
    fun hasConsumedAllFeeds(): Boolean = (consumedFeeds?.size == resultFeedMap.size)

    /**
     * Has loading of the specified feeds have completed and been successful
     * @param feed The feed to check
     * @return true if they successfully laoded otherwise false
     */
    fun hasFeedLoadedSuccessfully(feed: Feed<*>): Boolean = (resultFeedMap[feed]?.successful == true)

    /**
     * Have all loader feed results now been set
     * @return true if loading has entirely finished (even with fails), otherwise false
     */
    fun hasLoadedAllFeeds(): Boolean {
        // A missing result, or one whose successful is still null, counts as unfinished. An empty
        // map gives true.
        return resultFeedMap.values.all { r -> r?.successful != null }
    }

    /**
     * Have all feed loaders loaded with success
     * @return true if they successfully loaded, otherwise false
     */
    fun haveAllFeedsLoadedSuccessfully(): Boolean {
        // An empty map gives true.
        return resultFeedMap.values.all { r -> r?.successful == true }
    }

    /**
     * Mutes the channel, preventing it from receiving data
     */
    fun mute() {
        muted = true
    }

    suspend fun openSubscription(callback: (result: FeedHandlerResult<*>) -> Unit) {
        // Each subscription starts a fresh list, so hasConsumedAllFeeds counts only since the
        // latest subscription. Before the first one the list is null and that check is false.
        consumedFeeds = ArrayList()
        // The map is inverted for every result and matched by equality with the stored values. An
        // unmatched result still reaches the callback. If two feeds hold equal results, only the
        // last one is recorded.
        channel.openSubscription().consumeEach { result ->
            resultFeedMap.entries.associate { (k, v) -> v to k }[result]?.let { feed ->
                if (consumedFeeds?.contains(feed) == false) consumedFeeds?.add(feed)
            }
            callback.invoke(result)
        }
    }

    suspend fun send(result: FeedHandlerResult<*>) {
        // While muted, results are dropped, not queued.
        if (!muted) channel.send(result)
    }

    /**
     * Un-mutes the channel, allowing data to pass through again
     */
    fun unMute() {
        muted = false
    }
}
