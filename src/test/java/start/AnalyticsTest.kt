package start

import analytics3.Analytics
import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import com.renvolia.templateapp.view.activity.home.HomeActivity
import comscore.ComScoreProvider
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The app started on the feeds in stubs/feeds (its analytics list and mapping file), then the contacts page opened. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @Test
    fun openingTheContactsPageSendsItsMappedScreenEventToEachProvider() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val home = AppStart.run(Duration.ofSeconds(8)) as HomeActivity
            val firebase = FirebaseAnalytics.getInstance(home).events
            val comScore = Analytics.config.analyticsProviders.filterIsInstance<ComScoreProvider>().single()
            firebase.clear()
            comScore.events.clear()
            home.showContactsPage()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val contact = firebase.map { it.name to it.params }
                .filter { it.first == "screen_view" && it.second.getString("screen_name") == "Contact Us" }
            assertTrue(firebase.map { it.name + it.params }.toString(), contact.isNotEmpty())
            val params = contact.first().second
            assertEquals("Local Radio", params.getString("station"))
            assertEquals("contact", params.getString("section"))
            assertEquals("android", params.getString("platform"))
            assertTrue(comScore.events.toString(),
                comScore.events.any { it.first == "screen_view" && it.second["screen_name"] == "Contact Us" && it.second["c2"] == "android" })
            // The page's parameters go with its own event and do not stay in the provider's globals for later events.
            assertFalse(Analytics.mapping!!.providers!!["firebase"]!!.globalParameters!!.containsKey("section"))
            // The feed's Adobe custom parameters join the mapping's Adobe globals, whose placeholders are filled.
            val adobe = Analytics.mapping!!.providers!!["adobe"]!!.globalParameters!!
            assertEquals("radio", adobe["site"])
            assertEquals(home.applicationInfo.loadLabel(home.packageManager).toString(), adobe["app"])
        } finally {
            server.stop()
        }
    }
}
