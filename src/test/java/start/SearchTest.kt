/*
 * Opens the search page from the home activity's menu and types a query into its SearchView. The
 * fragment's visible texts must include the matching station and episode but not the station that
 * doesn't match. Tapping the episode result must make the navigator show an OnDemandDetailFragment
 * whose description is visible.
 */
package start

import android.os.Looper
import androidx.appcompat.widget.SearchView
import app.ondemand.detail.OnDemandDetailFragment
import app.resources.ViewIds
import com.renvolia.templateapp.view.activity.home.HomeActivity
import search.SearchFragment
import feedserver.FeedServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The search page of the app started on stubs/feeds: a query lists the matching station and episode; a result opens. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Test
    fun aQueryListsAStationAndAnEpisodeAndTheEpisodeOpens() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val home = AppStart.run(Duration.ofSeconds(8)) as HomeActivity
            OnDemandTest.tapMenu(home, "Search")
            val page = (home.multiStackNavigator.current as SearchFragment).requireView()
            // With submit false, setQuery only changes the text, so the results shown must come
            // from the app reacting to the text change, not to a submit.
            page.findViewById<SearchView>(ViewIds.searchView).setQuery("country", false)
            // Idling the main looper for a second runs the posted work, including any delay of up
            // to one second, before the texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val texts = AppStart.visibleTexts(page)
            assertTrue(texts.toString(), "Country Radio" in texts && "Marathon stories" in texts && "Local Radio" !in texts)
            OnDemandTest.tap(home, "Marathon stories")
            assertTrue(home.multiStackNavigator.current is OnDemandDetailFragment)
            assertTrue("Runners from across the country." in AppStart.visibleTexts(home.window.decorView))
        } finally {
            server.stop()
        }
    }
}
