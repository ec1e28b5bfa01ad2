package start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.WeakHashMap

/**
 * What the device does outside the app. Robolectric's WebView loads no page: [browse] plays the browser's part for
 * the web views on screen, fetching the page a view was asked to load, handing each redirect to the view's client
 * (shouldOverrideUrlLoading) and reporting the page finished, as a WebView does. [next] goes on from an activity of
 * the flow once it starts another one.
 */
object Browser {
    /** Loads, in each visible WebView under [activity] that was asked to load a page, that page; returns how many. */
    fun browse(activity: Activity): Int = webViews(activity.window.decorView).count { load(it) }

    /** The last URL each view was asked to load that was browsed. */
    private val browsed = WeakHashMap<WebView, String>()

    private fun load(view: WebView): Boolean {
        val shadow = shadowOf(view)
        var url = shadow.lastLoadedUrl?.takeIf { it != browsed[view] } ?: return false
        browsed[view] = url
        val client = shadow.webViewClient
        while (true) {
            val code: Int
            val location: String?
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.instanceFollowRedirects = false
                code = connection.responseCode
                location = connection.getHeaderField("Location")
                (if (code < 400) connection.inputStream else connection.errorStream)?.use { it.readBytes() }
            } catch (e: IOException) {
                // No such host here (or not a web address): the page fails to load, as on a device offline.
                @Suppress("DEPRECATION")
                client.onReceivedError(view, WebViewClient.ERROR_CONNECT, e.toString(), url)
                return true
            }
            if (code !in 300..399 || location == null) break
            url = URL(URL(url), location).toString()
            @Suppress("DEPRECATION")
            if (client.shouldOverrideUrlLoading(view, url)) {
                // The app loads it itself (or elsewhere): go on with what it asked the view to load.
                url = shadow.lastLoadedUrl?.takeIf { it != browsed[view] } ?: return true
            }
            browsed[view] = url
        }
        client.onPageStarted(view, url, null)
        client.onPageFinished(view, url)
        return true
    }

    private fun webViews(view: View): List<WebView> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is WebView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets [from] run for up to [time]; once it starts an activity, the flow is followed from there. */
    fun next(from: Activity, time: Duration): Activity {
        val app = RuntimeEnvironment.getApplication()
        val end = System.nanoTime() + time.toNanos()
        var ran = 0L
        while (System.nanoTime() < end || ran < time.toMillis()) {
            ran += 120
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val started = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (started?.component != null) {
                return AppStart.follow(AppStart.launchActivity(started), Duration.ofMillis(maxOf((end - System.nanoTime()) / 1_000_000, time.toMillis() - ran)))
            }
        }
        return from
    }
}
