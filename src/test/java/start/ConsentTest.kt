/*
 * Both tests start on a feed set that requires privacy consent and first check that the privacy
 * policy screen opens with its texts. Accepting must lead to the home screen and clear the stored
 * requirement. Declining once swaps an uninstall message into the same activity, and declining
 * again finishes it while the requirement stays set.
 */
package start

import android.app.Activity
import android.widget.Button
import app.core.feeds.StationRepo
import com.renvolia.templateapp.R
import com.renvolia.templateapp.consent.view.activity.privacypolicy.PrivacyPolicyActivity
import com.renvolia.templateapp.view.activity.home.HomeActivity
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.time.Duration

/** The app started on stubs/feeds-consent (privacy consent required, no CMP): the privacy policy comes first. */
private fun startAtThePolicy(): Activity {
    // Allows up to 15 seconds for the flow to settle; any other first screen fails the class check
    // below.
    val policy = AppStart.run(Duration.ofSeconds(15))
    assertEquals(PrivacyPolicyActivity::class.java, policy.javaClass)
    val texts = AppStart.visibleTexts(policy.window.decorView)
    assertTrue(texts.toString(), "Your privacy" in texts && "OK" in texts)
    return policy
}

/**
 * Clicks the button directly, without advancing the looper; callers wait afterwards with
 * Browser.next or Drive.waitFor.
 */
private fun Activity.tap(id: Int) {
    findViewById<Button>(id).performClick()
}

@RunWith(RobolectricTestRunner::class)
class ConsentAcceptTest {
    @Test
    fun acceptingThePolicyGoesOnToHomeAndIsRemembered() {
        val server = FeedServer(File("stubs/feeds-consent"), 8089).start()
        try {
            val policy = startAtThePolicy()
            policy.tap(R.id.btnPrivacyAccept)
            // Browser.next follows whatever activity the tap started within 8 seconds; if none
            // started, it returns the policy itself and the check fails.
            assertEquals(HomeActivity::class.java, Browser.next(policy, Duration.ofSeconds(8)).javaClass)
            // What the next start reads to decide whether to ask again.
            assertFalse(StationRepo.privacyPolicyAcceptanceRequired())
        } finally {
            server.stop()
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class ConsentDeclineTest {
    @Test
    fun decliningTwiceShowsTheUninstallPageThenEndsTheApp() {
        val server = FeedServer(File("stubs/feeds-consent"), 8089).start()
        try {
            val policy = startAtThePolicy()
            policy.tap(R.id.btnPrivacyDecline)
            // The uninstall page: the consent title and message, no longer the list to accept.
            Drive.waitFor(Duration.ofSeconds(30), "the uninstall page in place of the policy") {
                val texts = AppStart.visibleTexts(policy.window.decorView)
                texts.any { it.startsWith("Without accepting") } && texts.none { it.startsWith("To use this app") }
            }
            // The first decline must not close the policy activity; only the second does.
            assertFalse(policy.isFinishing)
            policy.tap(R.id.btnPrivacyDecline)
            Drive.waitFor(Duration.ofSeconds(30), "the app to end") { policy.isFinishing }
            assertTrue(StationRepo.privacyPolicyAcceptanceRequired())
        } finally {
            server.stop()
        }
    }
}
