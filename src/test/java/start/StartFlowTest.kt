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
        File("stubs/feeds").listFiles()!!.forEach { File(folder.root, it.name).writeText(edit(it.name, it.readText())) }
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
            // Its text is the feed's aim_unavailable; the languages feed is read disk first, so on a first start
            // the dialog may come before the served strings do.
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            assertFalse(shadowOf(dialog).isCancelable)
        } finally {
            server.stop()
        }
    }
}
