/*
 * Runs a web SSO login end to end against a feed server on 8089 and an OIDC server on 8090. The
 * app must start in LoginWebViewActivity, and once Browser walks the login, HomeActivity must
 * follow. By then the app settings must hold an access token and a user id, and the OIDC server
 * must have one session. Logging out from settings must bring back the login activity, clear the
 * refresh token and leave no session.
 */
package start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources.AppBootstrap
import com.renvolia.templateapp.ninessologin.view.activity.loginwebview.LoginWebViewActivity
import com.renvolia.templateapp.view.activity.home.HomeActivity
import feedserver.FeedServer
import oidcserver.OidcServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The app started on stubs/feeds-sso (the feed's web SSO login), with the sign-in stand-in on 127.0.0.1:8090. */
@RunWith(RobolectricTestRunner::class)
class SsoLoginTest {

    /**
     * A depth-first search for the first TextView whose text equals the given string exactly; it
     * returns null when none does.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun signingInOnTheWebLoginEndsOnHomeWithTokensStoredAndLogoutClearsThem() {
        val feeds = FeedServer(File("stubs/feeds-sso"), 8089).start()
        val oidc = OidcServer(8090).start()
        try {
            val login = AppStart.run(Duration.ofSeconds(8))
            assertEquals(LoginWebViewActivity::class.java, login.javaClass)
            assertEquals(1, Browser.browse(login))
            val home = Browser.next(login, Duration.ofSeconds(8)) as HomeActivity
            val settings = AppBootstrap.instance!!.appSettings!!
            assertNotNull(settings.getString("web_sso_access_token", null))
            assertNotNull(settings.getString("web_sso_user_id", null))
            assertEquals(1, oidc.sessions())

            home.showSettings()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            var row: View? = find(home.window.decorView, "Log out")!!
            // The label itself may not be clickable, so the walk climbs its parents to the first
            // clickable one; if none is found it ends at null and the next line fails.
            while (row != null && !row.isClickable) row = row.parent as? View
            row!!.performClick()
            // The app restarts into the web login.
            assertEquals(LoginWebViewActivity::class.java, Browser.next(home, Duration.ofSeconds(15)).javaClass)
            assertNull(settings.getString("web_sso_refresh_token", null))
            assertEquals(0, oidc.sessions())
        } finally {
            oidc.stop()
            feeds.stop()
        }
    }
}
