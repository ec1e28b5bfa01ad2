package content

import com.renvolia.templateapp.view.activity.youtube.YouTubeActivity
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import java.io.File
import java.time.Duration

/**
 * The YouTube page of the app started on stubs/feeds lists the served videos newest first; the older one, first in
 * the feed, opens the detail pager on itself.
 */
@RunWith(RobolectricTestRunner::class)
class YouTubePageTest {

    @Test
    fun aVideoOpensItsDetail() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val home = AppStart.run(Duration.ofSeconds(8))
            Pages.menu(home)
            Pages.tap(home, "Videos")
            val list = Pages.texts(home)
            assertTrue(list.toString(), list.indexOf("Breakfast show highlights") in 0 until list.indexOf("Studio session: The Lanterns"))
            Pages.tap(home, "Studio session: The Lanterns")
            val detail = Pages.next(home)
            assertEquals(YouTubeActivity::class.java, detail.javaClass)
            val texts = Pages.texts(detail)
            assertTrue(texts.toString(), "The Lanterns play three songs live in our studio." in texts)
        } finally {
            server.stop()
        }
    }
}
