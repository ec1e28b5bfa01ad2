/*
 * Starts the app on stubs/feeds, grants both location permissions and opens the frequencies page.
 * It lets the main looper run, then supplies a device location through host. The test expects the
 * map to centre on that position and to carry one marker per station, in feed order, with exact
 * coordinates. It also expects both station names to be shown as text.
 */
package start

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.renvolia.framework.map.google.view.MapView
import com.renvolia.templateapp.view.activity.home.HomeActivity
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The frequencies page of the app started on stubs/feeds, where both stations have a position. */
@RunWith(RobolectricTestRunner::class)
class FrequenciesPageTest {

    /**
     * Depth-first in child order, so it returns the first MapView found, or null when the tree has
     * none.
     */
    private fun map(view: View): MapView? = view as? MapView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { map(g.getChildAt(it)) } }

    @Test
    fun theMapGetsAMarkerForEachStationWithAPositionAndCentresOnTheDevice() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val home = AppStart.User(AppStart.launch(null)).reachHome().top as HomeActivity
            // The device allows location, and has a fix once asked.
            val app = RuntimeEnvironment.getApplication()
            // Granted before the page opens, so the page's permission check already passes when it
            // runs.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            home.showFrequenciesPage()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            host.giveLocationFix(home)
            // Runs the tasks the location delivery posted, so the map holds its centre and markers
            // before the assertions below.
            shadowOf(Looper.getMainLooper()).idle()
            val map = map(home.window.decorView)!!
            assertEquals(host.devicePosition, map.centre)
            assertEquals(listOf("Local Radio", "Country Radio"), map.markers.map { it.title })
            // Doubles are compared exactly, so the marker positions must equal the feed's values
            // as parsed.
            assertEquals(listOf(-33.87 to 151.21, -35.28 to 149.13), map.markers.map { it.latitude to it.longitude })
            assertTrue(AppStart.visibleTexts(home.window.decorView).containsAll(listOf("Local Radio", "Country Radio")))
        } finally {
            server.stop()
        }
    }
}
