/*
 * Opens the schedule through the menu against a feed set built with today's schedule, opens the
 * Overnight episode and presses its play button. It then checks that the player holds that episode
 * and that its title shows at least twice, once on the detail page and once in the play bar.
 */
package start

import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.schedule.Episode
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** A past episode with a catch-up recording, opened from the schedule, plays from its detail page. */
@RunWith(RobolectricTestRunner::class)
class CatchupPlayTest {

    @Test
    fun aCatchupEpisodePlaysFromItsDetailAndThePlayBarShowsIt() {
        val server = FeedServer(PageTaps.feedsWithTodaysSchedule(), 8089).start()
        try {
            val user = AppStart.User(AppStart.launch(null)).also { it.follow(Duration.ofSeconds(8)) }
            user.perform("Menu")
            user.perform("Schedule")
            user.perform("Overnight")
            user.top.findViewById<android.view.View>(app.resources.ViewIds.fabPlayPause).performClick()
            user.follow(Duration.ofSeconds(2))
            // The cast fails the test if the current service is not an Episode.
            assertEquals("Overnight", (Player.getCurrentService() as Episode).episodeTitle)
            val texts = AppStart.visibleTexts(user.top.window.decorView)
            assertTrue(texts.toString(), texts.count { it == "Overnight" } >= 2)
        } finally {
            server.stop()
        }
    }
}
