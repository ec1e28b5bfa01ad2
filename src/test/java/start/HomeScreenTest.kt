package start

import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.renvolia.templateapp.view.activity.home.HomeActivity
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.time.Duration

/** The app started from its launcher on the feeds in stubs/feeds, as the README's start command starts it. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Test
    fun theStartEndsOnTheHomeScreenWithTheStationAndItsBelts() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val activity = AppStart.run(Duration.ofSeconds(15))
            assertEquals(HomeActivity::class.java, activity.javaClass)
            val texts = AppStart.visibleTexts(activity.window.decorView)
            assertTrue(texts.toString(), "Local Radio" in texts)
            val belts = activity.findViewById<RecyclerView>(ViewIds.recyclerView)
            // The stations and contact belts at once; the tracks and catch-up belts once their feeds have answered.
            assertTrue(belts.adapter!!.itemCount >= 2)
            val shown = AppStart.visibleTexts(belts)
            assertTrue(shown.toString(), "Our Stations" in shown && "Country Radio" in shown)
            // The on-demand feature's belt of latest episodes, there once its feeds (loaded with the start) have some.
            assertTrue(shown.toString(), "Podcasts" in shown)
        } finally {
            server.stop()
        }
    }
}
