/*
 * Finds the other station's name in the home screen's recycler view and clicks it. It then passes
 * the activity that the click started through AppStart.launchActivity and AppStart.follow. The
 * resulting screen must be a HomeActivity that shows Country Radio and not Local Radio.
 */
package start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources.ViewIds
import com.renvolia.templateapp.view.activity.home.HomeActivity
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

/** The app started on the feeds in stubs/feeds, then switched to the other station from the home screen. */
@RunWith(RobolectricTestRunner::class)
class StationSwitchTest {

    /**
     * Returns the first TextView, searched depth-first, whose text equals the given string, or
     * null if there is none.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun choosingTheOtherStationOnTheStationsBeltSwitchesTheAppToIt() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val home = AppStart.run(Duration.ofSeconds(8))
            var item = find(home.findViewById(ViewIds.recyclerView), "Country Radio")
            // The click listener may sit on an ancestor of the label, so the walk climbs until it
            // finds a view that has a listener.
            while (item != null && !item.hasOnClickListeners()) item = item.parent as? View
            item!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Robolectric only records the started intent, so the switch is seen only once the
            // test launches that intent itself.
            val switched = AppStart.follow(AppStart.launchActivity(shadowOf(home).nextStartedActivity), Duration.ofSeconds(8))
            assertEquals(HomeActivity::class.java, switched.javaClass)
            val texts = AppStart.visibleTexts(switched.window.decorView)
            assertTrue(texts.toString(), "Country Radio" in texts)
            assertFalse(texts.toString(), "Local Radio" in texts)
        } finally {
            server.stop()
        }
    }
}
