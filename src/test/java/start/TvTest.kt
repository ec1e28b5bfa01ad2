/*
 * Starts the app under a television configuration and then launches the TV web view activity with
 * a URL extra. It checks that the first WebView found in that activity's window was last asked to
 * load exactly that URL.
 */
package start

import android.content.Intent
import android.webkit.WebView
import com.renvolia.framework.tv.view.activity.webview.AIMTVWebViewActivity
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** On a television the app starts, and its TV web page opens the URL it is given in its web view. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "+television")
class TvTest {
    /**
     * Searches depth-first, taking children in order. A WebView is returned as itself, a group
     * yields the first WebView found among its descendants, and anything else, or a search that
     * finds none, gives null.
     */
    private fun webView(view: android.view.View): WebView? = view as? WebView
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun theTvWebPageLoadsItsUrl() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            AppStart.run(Duration.ofSeconds(8))
            val url = "http://127.0.0.1:8089/android_config.xml"
            val intent = Intent(RuntimeEnvironment.getApplication(), AIMTVWebViewActivity::class.java)
                .putExtra(AIMTVWebViewActivity.EXTRA_WEB_URL, url)
            // The web activity is launched only after start-up has been run for up to eight
            // seconds, and it is then followed for up to two more seconds.
            val page = AppStart.follow(AppStart.launchActivity(intent), Duration.ofSeconds(2))
            // lastLoadedUrl records what the web view was asked to load, so the check needs no
            // page content.
            assertEquals(url, shadowOf(webView(page.window.decorView)).lastLoadedUrl)
        } finally {
            server.stop()
        }
    }
}
