package start

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import app.rating2.ContextualRating
import app.resources.R
import com.renvolia.templateapp.view.activity.home.HomeActivity
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The app started on stubs/feeds-rating (rating rules: 2 days and 3 uses) by a user who first launched it three
 * days ago and has launched it twice since, on this version: this launch is the third use, so home shows the rating prompt.
 */
@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {

    @Test
    fun theRatingPromptShowsOnHomeWhenItsRulesAreMetAndNoThanksIsRemembered() {
        val app = RuntimeEnvironment.getApplication()
        // This version was installed before (a new version clears the counts).
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
            .putLong("version_code", 1).commit()
        app.getSharedPreferences("contextual_rating_settings", Context.MODE_PRIVATE).edit()
            .putInt("num_app_launches", 2)
            .putLong("last_day_app_lanch", System.currentTimeMillis() - Duration.ofDays(3).toMillis())
            .commit()
        val server = FeedServer(File("stubs/feeds-rating"), 8089).start()
        try {
            val home = AppStart.run(Duration.ofSeconds(8))
            assertEquals(HomeActivity::class.java, home.javaClass)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            assertEquals("Enjoying Local Radio?", shadowOf(dialog).title.toString())
            assertEquals("No thanks", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // No thanks is remembered: the rules still hold, but no prompt comes again.
            ContextualRating.checkContextualRating()
            shadowOf(Looper.getMainLooper()).idle()
            assertSame(dialog, ShadowDialog.getLatestDialog())
        } finally {
            server.stop()
        }
    }
}
