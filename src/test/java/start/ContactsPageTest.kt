/*
 * Finds a TextView by its exact text and clicks its nearest clickable ancestor. The test opens the
 * home screen's contacts page, checks that four contact cells show and taps the call cell,
 * expecting a dial intent for the station's number.
 */
package start

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renvolia.templateapp.view.activity.home.HomeActivity
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The view under [root] that shows [text]. */
fun viewWithText(root: View, text: String): View = when {
    root is TextView && root.text?.toString() == text -> root
    // A missing match throws at every level. runCatching turns a child's error into null so the
    // search goes on to the next sibling, and only the outermost call's error reaches the caller.
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull {
        runCatching { viewWithText(root.getChildAt(it), text) }.getOrNull()
    }
    else -> null
} ?: error("no view shows \"$text\"")

/** Taps [view] as a user would: the nearest view up its tree that takes a click. */
fun tap(view: View) {
    // Starts at the view itself; first throws if neither it nor any ancestor has a click listener.
    generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** The contacts page of the app started on stubs/feeds, whose first station has each contact way. */
@RunWith(RobolectricTestRunner::class)
class ContactsPageTest {

    @Test
    fun theCallCellStartsTheDialerOnTheStationsNumber() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val home = AppStart.run(Duration.ofSeconds(8)) as HomeActivity
            home.showContactsPage()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val texts = AppStart.visibleTexts(home.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Call the studio", "WhatsApp", "Send an SMS", "Email us")))
            tap(viewWithText(home.window.decorView, "Call the studio"))
            // The dialer is not opened here; the started intent is read back from the activity's
            // shadow.
            val dial = shadowOf(home).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals("tel:0255501234", dial.dataString)
        } finally {
            server.stop()
        }
    }
}
