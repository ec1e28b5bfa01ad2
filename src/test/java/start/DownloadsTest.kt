/*
 * Runs the app against a local feed server on stubs/feeds and takes one podcast episode through
 * its whole download life. It opens the Sport Talk page and taps the episode row's options button,
 * then pumps the main looper until SystemDownloads reports a finished download. It checks that the
 * repo and the Downloads page both list the episode. With the server stopped, it plays the episode
 * and expects an OfflineStream backed by an existing file. A second options tap deletes the file
 * and the listing. The serving flag lets the finally block stop the server only when the test body
 * has not already done so.
 */
package start

import android.os.Looper
import android.view.View
import app.download.DownloadManager2
import app.resources.ViewIds
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.view.activity.ondemand.OnDemandActivity
import downloads.DownloadedItemsRepo
import feedserver.FeedServer
import ixriria.IxriRiaFragment
import media.playback.OfflineStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** An episode of the app started on stubs/feeds downloaded from its row, listed on the downloads page, played with the feed server gone, deleted. */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {

    /**
     * Advances Robolectric's paused main looper by ms of simulated time and runs every task due in
     * that span without sleeping. The later loops add Thread.sleep so that background threads also
     * get real time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun row(root: View, title: String): View {
        var row = OnDemandTest.find(root, title) ?: error("no \"$title\" on the screen")
        // Climbs from the matched text to the row wrapper, so the button lookups below stay inside
        // this episode's row. If no ancestor has that id, the climb reaches the decor view, whose
        // parent is not a View, and the cast throws.
        while (row.id != ViewIds.lytOnDemandRowWrapper) row = row.parent as View
        return row
    }

    @Test
    fun anEpisodeDownloadsIsListedPlaysOfflineAndIsDeleted() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        var serving = true
        try {
            val home = AppStart.run(Duration.ofSeconds(8))
            OnDemandTest.tapMenu(home, "Podcasts")
            OnDemandTest.tap(home, "Sport Talk")
            val od = AppStart.follow(AppStart.launchActivity(shadowOf(home).nextStartedActivity), Duration.ofSeconds(3)) as OnDemandActivity
            row(od.window.decorView, "Cup final preview").findViewById<View>(ViewIds.imgBtOptions).performClick()
            // Android's download service fetches the enqueued file; the app polls it, then writes its metadata.
            var performed = 0
            // At most 50 rounds of 100 ms, so about 5 s of looper time, stopping at the first
            // round in which perform reports any download.
            for (i in 0 until 50) {
                idle(100)
                performed += SystemDownloads.perform()
                if (performed > 0) break
            }
            // Exactly one, so a single round that reported two downloads would fail here.
            assertEquals(1, performed)
            // Gives the looper 3 s and the real threads about 1.5 s for the metadata write before
            // the repo is read.
            for (i in 0 until 30) { idle(100); Thread.sleep(50) }
            val episode = ODFeedRepo.getODItems().first { it.theTitle == "Cup final preview" }
            assertTrue(DownloadManager2.isContentDownloaded(episode))

            OnDemandTest.tap(od, "Downloads")
            assertTrue(od.multiStackNavigator.current is IxriRiaFragment)
            val page = (od.multiStackNavigator.current as IxriRiaFragment).requireView()
            assertEquals(listOf("Cup final preview"), DownloadedItemsRepo.downloadedItems.value!!.map { it.theTitle })
            assertTrue("Cup final preview" in AppStart.visibleTexts(page))

            // Stopped before playing, so playback can only come from the local file; clearing
            // serving keeps the finally block from stopping the server twice.
            server.stop()
            serving = false
            row(page, "Cup final preview").findViewById<View>(ViewIds.imgBtOdPlay).performClick()
            idle(1000)
            val bearer = Player.getCurrentBearer()
            assertTrue(bearer.toString(), bearer is OfflineStream)
            val file = File(DownloadedItemsRepo.downloadedItems.value!!.single().getDownloadFileUri()!!.path!!)
            assertTrue(file.exists())

            // Pressed on an already downloaded episode, the same options button deletes the
            // download.
            row(page, "Cup final preview").findViewById<View>(ViewIds.imgBtOptions).performClick()
            for (i in 0 until 20) { idle(100); Thread.sleep(50) }
            assertFalse(file.exists())
            assertFalse("Cup final preview" in AppStart.visibleTexts(page))
        } finally {
            if (serving) server.stop()
        }
    }
}
