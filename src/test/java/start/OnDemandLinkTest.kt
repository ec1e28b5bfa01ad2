/*
 * Starts the feed server on stubs/feeds and builds a browsable VIEW link naming a station,
 * feature, feed and item. It resolves which of the app's activities takes that link and launches
 * it with the link. It then checks the player's current title, that the navigator's current screen
 * is the on-demand detail fragment, and that the title shows on screen.
 */
package start

import android.content.Intent
import android.net.Uri
import app.ondemand.detail.OnDemandDetailFragment
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.view.activity.home.HomeActivity
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Duration

/** An episode link opened from outside: the app starts on home with that episode playing and its detail open. */
@RunWith(RobolectricTestRunner::class)
class OnDemandLinkTest {

    @Test
    fun anEpisodePlayLinkPlaysItAndOpensItsDetail() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            System.setProperty("robolectric.bindRealServices", "true")
            System.setProperty("robolectric.createActivityContexts", "true")
            val app = RuntimeEnvironment.getApplication()
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:8089/ON_DEMAND/PLAY?stationId=1" +
                "&featureId=podcasts&feedId=od-morning&itemId=morning-2")).addCategory(Intent.CATEGORY_BROWSABLE)
            // With flags 0 the package manager picks the activity whose intent filter matches the
            // link; !! fails the test when none does.
            val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
            // Makes the link explicit, so launchActivity starts that very activity.
            link.setClassName(target.packageName, target.name)
            // The cast throws if the app ends on any activity other than home.
            val home = AppStart.follow(AppStart.launchActivity(link), Duration.ofSeconds(12)) as HomeActivity
            assertEquals("Garden week", Player.getCurrentService()?.title)
            assertTrue(home.multiStackNavigator.current is OnDemandDetailFragment)
            val texts = AppStart.visibleTexts(home.window.decorView)
            assertTrue(texts.toString(), "Garden week" in texts)
        } finally {
            server.stop()
        }
    }
}
