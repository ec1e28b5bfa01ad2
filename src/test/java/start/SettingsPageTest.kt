package start

import android.os.Looper
import app.ui.pushtoken.SettingsFragment
import com.renvolia.templateapp.view.activity.home.HomeActivity
import feedserver.FeedServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The settings page opened from the home screen of the app started on the feeds in stubs/feeds. */
@RunWith(RobolectricTestRunner::class)
class SettingsPageTest {

    @Test
    fun theSettingsPageOpensFromHomeAndItsBindingsSettle() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val home = AppStart.run(Duration.ofSeconds(8)) as HomeActivity
            home.showSettings()
            // Its switches are includes bound two-way to the view model's LiveData: a value pushed into them must not
            // come back as a change, or the page rebinds without end and this never returns.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(home.multiStackNavigator.current is SettingsFragment)
            assertTrue("Settings" in AppStart.visibleTexts(home.window.decorView))
        } finally {
            server.stop()
        }
    }
}
