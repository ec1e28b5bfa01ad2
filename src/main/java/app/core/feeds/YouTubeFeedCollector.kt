/*
 * Starts a YouTube feed in the given scope and passes each emitted result's items to the callback,
 * using an empty list when a result carries no data, until the subscription ends.
 */
package app.core.feeds

import com.renvolia.templateapp.core.youtube.YouTubeFeed
import com.renvolia.templateapp.core.youtube.YouTubeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

/**
 * Kick off a YouTube feed consumption
 *
 */
suspend fun CoroutineScope.collectYouTubeFeed(
    youtubeFeed: YouTubeFeed,
    onYouTubeItemsLoaded: (List<YouTubeItem>) -> Unit
) {
    val feedChannel = youtubeFeed.startFeedAsync(this)

    // consume the items
    feedChannel.openSubscription().consumeEach { result -> onYouTubeItemsLoaded(result.data.orEmpty()) }
}
