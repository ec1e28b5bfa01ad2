/*
 * Opens the drawer, taps a WEB entry, then finds the first WebView under the home window and
 * checks the URL it was last asked to load.
 */
package content

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart
import java.io.File
import java.time.Duration

/** A WEB menu entry of the app started on stubs/feeds opens the in-app web view on the feature's url. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    /**
     * Searches depth-first in child order and returns the first WebView found, or null when the
     * tree holds none; unlike Pages.find it ignores visibility.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aWebEntryAsksTheWebViewForItsUrl() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val home = AppStart.run(Duration.ofSeconds(8))
            Pages.menu(home)
            Pages.tap(home, "Our Website")
            val web = webView(home.window.decorView) ?: error("no web view in ${Pages.texts(home)}")
            // The shadow records the last URL handed to the view; the expected one is on the stub
            // server's host and port.
            assertEquals("http://127.0.0.1:8089/web/about.html", shadowOf(web).lastLoadedUrl)
        } finally {
            server.stop()
        }
    }
}
