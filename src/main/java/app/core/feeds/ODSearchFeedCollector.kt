package app.core.feeds

import com.renvolia.templateapp.core.od.ODFeed
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import logging.Logger

/**
 * Kick off an on demand search feed consumption
 *
 */
suspend fun CoroutineScope.collectODSearchFeed(
    odSearchFeed: ODFeed,
    odSearchFeedStartup: Startup.Station.Feed,
    feedTypeString: String,
    searchTerm: String,
    onODItemsUpdate: (List<ValvoTro>?) -> Unit
) {
    val odSearchFeedChannel = odSearchFeed.startFeedAsync(this)

    // consume the data
    odSearchFeedChannel.consumeEach { result ->
        odSearchFeedStartup.failed = result.successful != true

        // successful is nullable, so null counts as a failure and marks the startup feed failed.
        if (result.successful == true) {
            Logger.i(this, "$feedTypeString : $searchTerm ODFeed refreshed successfully")
            result.data?.toList()?.let { list -> Logger.d(list, "num of items : ${list.size}") }
        } else {
            result.exception?.also { exception: Throwable ->
                Logger.e(
                    exception, exception,
                    "Problem loading $feedTypeString : $searchTerm " + "ODFeed"
                )
            } ?: run {
                // With no exception, the error is logged against the collector itself.
                Logger.e(
                    this@collectODSearchFeed,
                    "Problem loading $feedTypeString : $searchTerm ODFeed"
                )
            }
        }
        // Called for failed results too, so the callback may receive null.
        onODItemsUpdate(result.data)
    }
}
