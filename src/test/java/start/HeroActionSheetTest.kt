/*
 * Reaches home on stubs/feeds and opens the hero's More options sheet. It checks that the sheet
 * lists Share and the station's two contact ways. It then picks Share and the Messages target. The
 * resulting ACTION_SEND intent must name that package and carry a text that names the station and
 * the local server's address.
 */
package start

import android.app.Dialog
import android.content.Intent
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The hero's action sheet of the app started on stubs/feeds: it offers the station's actions, Share first. */
@RunWith(RobolectricTestRunner::class)
class HeroActionSheetTest {

    @Test
    fun theHerosActionSheetOffersShareAndTheStationsContactWays() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val user = AppStart.User(AppStart.launch(null)).reachHome()
            user.perform("More options")
            val texts = AppStart.visibleTexts((ShadowDialog.getLatestDialog() as Dialog).window!!.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Share", "Call the studio", "Email us")))
            user.perform("Share")
            // By now the latest dialog is the share target list opened by Share, not the action
            // sheet.
            tap(viewWithText((ShadowDialog.getLatestDialog() as Dialog).window!!.decorView, "Messages"))
            // nextStartedActivity takes the intent the Messages choice started.
            val send = shadowOf(user.top).nextStartedActivity
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("com.example.messages", send.`package`)
            val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(text, text.startsWith("I'm listening to ") && "Local Radio" in text && "http://127.0.0.1:8089/" in text)
        } finally {
            server.stop()
        }
    }
}
