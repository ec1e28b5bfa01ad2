/*
 * Starts a social feed in the given scope and passes each emitted result's items to the callback,
 * using an empty list when a result has no data, until the subscription ends.
 */
package app.core.feeds

import com.renvolia.templateapp.core.social.SocialFeed
import com.renvolia.templateapp.core.social.SocialItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

/**
 * Collect items from a social feed
 *
 */
suspend fun CoroutineScope.collectSocialFeed(
    socialFeed: SocialFeed,
    onSocialItemsLoaded: (List<SocialItem>) -> Unit
) {
    val feedChannel = socialFeed.startFeedAsync(this)

    // consume the items
    feedChannel.openSubscription().consumeEach { result -> onSocialItemsLoaded(result.data.orEmpty()) }
}
