/*
 * Opens the drawer on the started app, taps Social, and checks the home activity's visible texts,
 * with no new activity expected.
 */
package content

import feedserver.FeedServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import java.io.File
import java.time.Duration

/** The social page of the app started on stubs/feeds lists the served posts. */
@RunWith(RobolectricTestRunner::class)
class SocialPageTest {

    @Test
    fun theSocialPageListsTheServedPosts() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val home = AppStart.run(Duration.ofSeconds(8))
            Pages.menu(home)
            Pages.tap(home, "Social")
            // The list is printed as the assertion message, so a failure shows which texts the
            // page showed instead.
            val texts = Pages.texts(home)
            assertTrue(texts.toString(), "Tune in at 8 for the breakfast show!" in texts)
            assertTrue(texts.toString(), "Local Radio Facebook" in texts)
        } finally {
            server.stop()
        }
    }
}
