/*
 * Starts the app against the local feed server, switches the device into car mode and connects a
 * media browser to the app's car browser service. It then walks the browse tree from its root to
 * the station tabs and on to their stations. The chosen station's media id is passed to the
 * session handler, and the test polls until the player's current service names that station.
 */
package start

import android.app.UiModeManager
import android.content.ComponentName
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.service.AndroidAutoService
import feedserver.FeedServer
import mediasession.MediaSessionHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** A car's media browser (Android Auto's part) connects to the app's browser service while the phone is in car mode. */
@RunWith(RobolectricTestRunner::class)
class CarTest {
    /**
     * Polls [until] up to 100 times, each round advancing the main looper by 100 ms of simulated
     * time and sleeping 20 ms of real time so background threads can deliver. When the rounds run
     * out it returns quietly, leaving the next assertion or !! to fail.
     */
    private fun idle(until: () -> Boolean) {
        repeat(100) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun aCarBrowserListsTheStationsAndPlaysTheOneChosen() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            AppStart.run(Duration.ofSeconds(8))
            val app = RuntimeEnvironment.getApplication()
            app.getSystemService(UiModeManager::class.java).enableCarMode(0)
            val browser = MediaBrowserCompat(app, ComponentName(app, AndroidAutoService::class.java),
                MediaBrowserCompat.ConnectionCallback(), null)
            browser.connect()
            idle { browser.isConnected }
            // Subscribes to [id] and waits until onChildrenLoaded fills items; if they never
            // arrive, the !! on return throws.
            fun children(id: String): List<MediaBrowserCompat.MediaItem> {
                var items: List<MediaBrowserCompat.MediaItem>? = null
                browser.subscribe(id, object : MediaBrowserCompat.SubscriptionCallback() {
                    override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
                        items = children
                    }
                })
                idle { items != null }
                println("$id: " + items?.map { it.mediaId + " " + it.description.title })
                return items!!
            }
            // The root's children are tabs, and the first tab's children are the stations searched
            // by title.
            val tabs = children(browser.root)
            val stations = children(tabs.first().mediaId!!)
            val other = stations.first { it.description.title == "Country Radio" }
            // The system's media session service hands the car's command to the app's session callback; Robolectric's
            // session service carries no commands, so the command goes to the callback as the system would deliver it.
            MediaSessionHandler.onPlayFromMediaId(other.mediaId, null)
            idle { Player.getCurrentService()?.toString()?.contains("Country Radio") == true }
            println("playing: " + Player.getCurrentService())
            assertTrue(Player.getCurrentService().toString().contains("Country Radio"))
        } finally {
            server.stop()
        }
    }
}
