/*
 * Builds a browsable VIEW intent for a station play link, lets the package manager pick the
 * activity that handles it and launches it. It then checks that the home screen shows and plays
 * the linked station. Last, it asks the deep link manager for the station's shareable link and
 * parses the link nested in it back into content type, action and station id.
 */
package start

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.core.feeds.StationRepo
import com.renvolia.framework.player.Player
import deeplink.ActionType
import deeplink.ContentType
import deeplink.DeepLink
import deeplink.DeepLinkManager
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.activity.home.HomeActivity
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** A link of the app's form opened from outside: Android resolves the VIEW intent through the manifest. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Test
    fun aStationPlayLinkStartsTheAppOnThatStationPlaying() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            System.setProperty("robolectric.bindRealServices", "true")
            System.setProperty("robolectric.createActivityContexts", "true")
            val app = RuntimeEnvironment.getApplication()
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:8089/STATION/PLAY?stationId=2"))
                .addCategory(Intent.CATEGORY_BROWSABLE)
            // Resolution goes through the manifest's intent filters; !! fails the test if no
            // activity accepts the link.
            val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
            // Making the intent explicit hands launchActivity the resolved component.
            link.setClassName(target.packageName, target.name)
            val home = AppStart.follow(AppStart.launchActivity(link), Duration.ofSeconds(8))
            assertEquals(HomeActivity::class.java, home.javaClass)
            val texts = AppStart.visibleTexts(home.window.decorView)
            assertTrue(texts.toString(), "Country Radio" in texts)
            assertFalse(texts.toString(), "Local Radio" in texts)
            // The station id matches the stationId query parameter of the link.
            assertEquals("2", (Player.getCurrentService() as Startup.Station).stationId)

            // The link the app shares for this station names it again.
            var shared: String? = null
            DeepLinkManager.generateStationDynamicLink(home, StationRepo.currentStation!!,
                object : DeepLinkManager.DeepLinkResultCallback {
                    override fun onComplete(success: Boolean, link: String?) { shared = link }
                })
            // Runs what is queued on the main looper, so a callback posted there has set shared
            // before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            // The shared link carries the app's link in its link query parameter, which is parsed
            // again.
            val named = DeepLink(Uri.parse(Uri.parse(shared).getQueryParameter("link")))
            assertEquals(ContentType.STATION, named.contentType)
            assertEquals(ActionType.PLAY, named.actionType)
            assertEquals("2", named.getQueryValueFor(DeepLinkManager.QUERY_KEY_STATION_ID))
        } finally {
            server.stop()
        }
    }
}
