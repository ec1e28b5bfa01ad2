/*
 * Serves stubs/feeds over HTTP, starts the app, and opens the News page from the menu. It checks
 * that the listed texts include two known item titles, then taps a third and expects a
 * NewsActivity showing that title.
 */
package content

import com.renvolia.templateapp.view.activity.news.NewsActivity
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import java.io.File
import java.time.Duration

/** The news page of the app started on stubs/feeds: its first tab lists the served RSS items, an item opens its detail. */
@RunWith(RobolectricTestRunner::class)
class NewsPageTest {

    @Test
    fun aNewsItemOpensItsDetail() {
        // The server is stopped in finally, so a failed assertion does not leave it holding the
        // port.
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val home = AppStart.run(Duration.ofSeconds(8))
            Pages.menu(home)
            Pages.tap(home, "News")
            val list = Pages.texts(home)
            // The list of texts is the failure message, so a miss shows what the page did list.
            assertTrue(list.toString(), "Council approves new library" in list && "Photos: winter market" in list)
            Pages.tap(home, "Storm closes coastal road")
            val detail = Pages.next(home)
            assertEquals(NewsActivity::class.java, detail.javaClass)
            val texts = Pages.texts(detail)
            assertTrue(texts.toString(), "Storm closes coastal road" in texts)
        } finally {
            server.stop()
        }
    }
}
