package start

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.renvolia.templateapp.view.activity.intro.IntroActivity
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
            when (name) {
                "startup.json" -> text.replace("\"live\": true", "\"live\": false")
                "languages.json" -> text.replaceFirst("\"strings\": {", "\"strings\": {\"aim_unavailable\": \"Off air\",")
                else -> text
            }
        }
        try {
            val activity = AppStart.run(Duration.ofSeconds(8))
            assertEquals(IntroActivity::class.java, activity.javaClass)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            assertEquals("Off air", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        } finally {
            server.stop()
        }
    }
}
