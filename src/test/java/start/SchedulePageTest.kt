/*
 * Drives the app, started on the feeds from PageTaps.feedsWithTodaysSchedule, through its drawer
 * to the schedule page. It checks that two served episode titles show in the fragment the
 * navigator currently holds, then taps one and checks that a ScheduleActivity on top shows its
 * title and about text. The feed server is stopped in finally whether or not an assertion fails.
 */
package start

import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.schedule.ScheduleActivity
import feedserver.FeedServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** The schedule page opened from the drawer lists today's served episodes; a row opens its detail. */
@RunWith(RobolectricTestRunner::class)
class SchedulePageTest {

    @Test
    fun theSchedulePageListsTodaysEpisodesAndItsDetailShowsTheChosenOne() {
        // The server is started before the launch, since the launch reads its feeds from port
        // 8089.
        val server = FeedServer(PageTaps.feedsWithTodaysSchedule(), 8089).start()
        try {
            val user = AppStart.User(AppStart.launch(null)).also { it.follow(Duration.ofSeconds(8)) }
            val home = user.top as HomeActivity
            user.perform("Menu")
            user.perform("Schedule")
            val shown = AppStart.visibleTexts(home.multiStackNavigator.current!!.requireView())
            assertTrue(shown.toString(), shown.containsAll(listOf("Overnight", "Early Show")))

            user.perform("Early Show")
            assertTrue(user.top is ScheduleActivity)
            val texts = AppStart.visibleTexts(user.top.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Early Show", "About Early Show")))
        } finally {
            server.stop()
        }
    }
}
