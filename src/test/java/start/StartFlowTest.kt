package start

import androidx.appcompat.app.AlertDialog
import com.renvolia.templateapp.view.activity.intro.IntroActivity
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The app started from its launcher, as the README's start command starts it, on the feeds in stubs/feeds. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** Serves a copy of stubs/feeds, each file passed through [edit], on the config URL's port. */
    private fun serve(edit: (String, String) -> String): FeedServer {
        File("stubs/feeds").listFiles()!!.filter { it.isFile }.forEach { File(folder.root, it.name).writeText(edit(it.name, it.readText())) }
        return FeedServer(folder.root, 8089).start()
    }

    @Test
    fun aStartupFeedThatSaysTheAppIsNotLiveStopsAtTheUnavailableDialog() {
        val server = serve { name, text ->
            if (name == "startup.json") text.replace("\"live\": true", "\"live\": false") else text
        }
        try {
            val activity = AppStart.run(Duration.ofSeconds(8))
            assertEquals(IntroActivity::class.java, activity.javaClass)
            // Its text is aim_unavailable, from the served languages feed or, read disk first, the bundled one.
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            assertEquals("This app is not available at the moment. Please try again later.",
                dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
            assertFalse(shadowOf(dialog).isCancelable)
        } finally {
            server.stop()
        }
    }
}
