/*
 * Runs onboarding in order: the start lands on default-station selection, tapping a station leads
 * to the areas page, an area to the categories page, and Continue to home. Each step's next
 * activity is caught by next, which polls the started-activity queues. At the end it checks the
 * chosen station id and area value, and that none of the three startup checks asks for its step
 * again.
 */
package start

import android.app.Activity
import android.os.Looper
import app.area.AreaUtils
import app.core.feeds.StationRepo
import app.resources.R
import app.station3.DefaultStationManager
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.view.activity.areas.AreasActivity
import com.renvolia.templateapp.view.activity.categories.CategoriesActivity
import com.renvolia.templateapp.view.activity.defaultstationselection.DefaultStationSelectionActivity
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
import java.io.File
import java.time.Duration

/** The start-up flow on stubs/feeds-onboarding, whose feed asks for a default station, an area and categories. */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {

    /** Waits for the activity that [from] starts, launches it and lets the app run on from it. */
    private fun next(from: Activity): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The deadline is real time: 10 s, at most about 500 rounds of a 20 ms sleep.
        val end = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        while (System.nanoTime() < end) {
            // Virtual looper time moves 100 ms, and the real sleep gives the app's worker threads
            // time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            // An activity may be started from the activity or from the application, so both queues
            // are checked. Each read removes the intent it returns, so an intent without a
            // component is dropped.
            val intent = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (intent?.component != null) return AppStart.follow(AppStart.launchActivity(intent), Duration.ofSeconds(3))
        }
        // The message names the activity that started nothing.
        error("${from.javaClass.simpleName} started no activity")
    }

    @Test
    fun theThreeStepsComeInTurnAndHomeOpensOnTheChosenStation() {
        val server = FeedServer(File("stubs/feeds-onboarding"), 8089).start()
        try {
            val choose = AppStart.run(Duration.ofSeconds(8))
            assertTrue(choose is DefaultStationSelectionActivity)
            tap(viewWithText(choose.window.decorView, "Country Radio"))

            val areas = next(choose)
            assertTrue(areas is AreasActivity)
            assertTrue(AppStart.visibleTexts(areas.window.decorView).containsAll(listOf("North", "South")))
            tap(viewWithText(areas.window.decorView, "South"))

            val categories = next(areas)
            assertTrue(categories is CategoriesActivity)
            assertTrue("Local News" in AppStart.visibleTexts(categories.window.decorView))
            tap(categories.findViewById(R.id.btnContinue))

            val home = next(categories)
            assertTrue(home is HomeActivity)
            assertEquals("2", StationRepo.getCurrentStation()?.stationId)
            assertEquals("south", StationRepo.getCurrentArea()?.value)
            // The next start skips the three steps.
            assertFalse(DefaultStationManager.userShouldSelectDefaultStationAtStartup())
            assertFalse(AreaUtils.shouldShowAreasPageAtStartup())
            assertFalse(NotificationRepo.shouldShowCategoriesPageAtStartup())
        } finally {
            server.stop()
        }
    }
}
