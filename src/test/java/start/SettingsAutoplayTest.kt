/*
 * Checks that turning the autoplay switch off on the settings page keeps the player service from
 * starting on the next launch. The first launch must start PlayerService, and the settings page
 * must show its rows. Its terms row must open a WebViewFragment on the served terms page. The
 * switch is then clicked and the app is shut down and launched again, after which no new start of
 * the player service may be recorded.
 */
package start

import android.os.Looper
import app.lifecycle2.AppShutdown
import app.resources.R
import com.renvolia.framework.player.PlayerService
import com.renvolia.templateapp.view.activity.home.HomeActivity
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.webdetail2.WebViewFragment
import java.io.File
import java.time.Duration

/** The settings page of the app started on stubs/feeds: its rows, the terms row, and the autoplay switch. */
@RunWith(RobolectricTestRunner::class)
class SettingsAutoplayTest {

    /**
     * Drains Robolectric's queue of started services and counts those aimed at PlayerService; each
     * call empties the queue, so a later call counts only starts made after the one before it.
     */
    private fun playerStarts() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
        .count { it.component?.className == PlayerService::class.java.name }

    @Test
    fun autoplaySwitchedOffInSettingsIsHonouredByTheNextStart() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val home = AppStart.run(Duration.ofSeconds(8)) as HomeActivity
            assertTrue("the first start autoplays", playerStarts() > 0)
            home.showSettings()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val texts = AppStart.visibleTexts(home.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Autoplay on start", "Privacy policy", "Terms of use")))

            tap(viewWithText(home.window.decorView, "Terms of use"))
            val terms = home.multiStackNavigator.current as WebViewFragment
            assertEquals("http://127.0.0.1:8089/terms.html", terms.url)
            home.showSettings()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

            home.findViewById<android.view.View>(R.id.lytAutoPlay).findViewById<android.view.View>(R.id.switchSetting)
                .performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

            // The app ends (as on a back-press exit) and starts again.
            home.finish()
            AppShutdown().clearDown()
            // Drains the starts left over from the first launch, so the count after the relaunch
            // covers only that launch.
            playerStarts()
            val next = AppStart.run(Duration.ofSeconds(8))
            assertTrue(next is HomeActivity)
            assertFalse("the next start does not autoplay", playerStarts() > 0)
        } finally {
            server.stop()
        }
    }
}
