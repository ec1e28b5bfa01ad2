/*
 * Launches without a link, follows the start-up for eight seconds, and checks that the flow stops
 * on the launcher activity under a blocking dialog that comes back after a recreate.
 */
package start

import android.app.AlertDialog
import com.renvolia.templateapp.view.activity.intro.IntroActivity
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The app started on stubs/feeds-disabled, whose config says `<app disabled="true" />`. */
@RunWith(RobolectricTestRunner::class)
class AppDisabledTest {

    @Test
    fun aConfigThatDisablesTheAppStopsTheStartAtTheAppDisabledDialog() {
        val server = FeedServer(File("stubs/feeds-disabled"), 8089).start()
        try {
            // Keeps the controller so that the same activity can be recreated later.
            val start = AppStart.launch(null)
            val activity = AppStart.follow(start, Duration.ofSeconds(8))
            assertEquals(IntroActivity::class.java, activity.javaClass)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            // The dialog is not cancelable, so back or an outside tap cannot dismiss it.
            assertFalse(shadowOf(dialog).isCancelable)
            assertEquals("This app is not available at the moment.", shadowOf(dialog).message.toString())
            // Turned, the activity is made again and its fragments with it: the dialog comes back with its reason.
            start.recreate()
            val again = ShadowDialog.getLatestDialog() as AlertDialog
            // The !== check rules out the dialog from before the recreate, so the one showing must
            // have been built anew.
            assertTrue(again !== dialog && again.isShowing)
            assertEquals("This app is not available at the moment.", shadowOf(again).message.toString())
        } finally {
            server.stop()
        }
    }
}
