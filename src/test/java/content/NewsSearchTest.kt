/*
 * Drives the app as a user from launch through the drawer to the news page, submits a search
 * there, then follows the activity the search starts and reads the texts on its screen.
 */
package content

import android.os.Looper
import androidx.appcompat.widget.SearchView
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.news.NewsActivity
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart
import app.resources.ViewIds
import java.io.File
import java.time.Duration

/** A search on the news page of the app started on stubs/feeds lists what the feature's search feed returns. */
@RunWith(RobolectricTestRunner::class)
class NewsSearchTest {

    @Test
    fun aNewsSearchListsTheServedResult() {
        // Port 8089 is the host and port the app's config URL points at; the finally block stops
        // the server so the next test can bind the port again.
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val home = AppStart.run(Duration.ofSeconds(8))
            Pages.menu(home)
            Pages.tap(home, "News")
            val news = (home as HomeActivity).multiStackNavigator.current!!.requireView()
            news.findViewById<SearchView>(ViewIds.searchView).setQuery("storm", true)
            // Runs the queued submit work on the main looper, so the search activity has already
            // been started when Pages.next looks for it.
            shadowOf(Looper.getMainLooper()).idle()
            val search = Pages.next(home)
            assertEquals(NewsActivity::class.java, search.javaClass)
            val texts = Pages.texts(search)
            assertTrue(texts.toString(), "Storm damage: what we know" in texts && "1 result" in texts)
        } finally {
            server.stop()
        }
    }
}
