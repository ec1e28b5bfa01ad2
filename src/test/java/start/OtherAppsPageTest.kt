/*
 * Starts on stubs/feeds and opens the other-apps page straight from home. It checks that both app
 * names show, taps one, and checks that the activity started is a VIEW on a market details URI.
 */
package start

import android.content.Intent
import android.os.Looper
import com.renvolia.templateapp.view.activity.home.HomeActivity
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The other-apps page of the app started on stubs/feeds, whose first station lists two apps. */
@RunWith(RobolectricTestRunner::class)
class OtherAppsPageTest {

    @Test
    fun theStationsAppsAreListedAndATapOpensItsStorePage() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val home = AppStart.run(Duration.ofSeconds(8)) as HomeActivity
            home.showOtherAppsPage()
            // Runs the work that showOtherAppsPage posts to the main looper before the texts are
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(AppStart.visibleTexts(home.window.decorView).containsAll(listOf("Country Radio App", "Local News App")))
            tap(viewWithText(home.window.decorView, "Local News App"))
            // Null here, when no activity was started, makes the next line fail.
            val store = shadowOf(home).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=example.local.news", store.dataString)
        } finally {
            server.stop()
        }
    }
}
