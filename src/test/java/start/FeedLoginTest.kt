package start

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.resources.ViewIds
import authui.LoginSignUpActivity
import com.renvolia.templateapp.view.activity.home.HomeActivity
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.time.Duration

/**
 * The app started on stubs/feeds-login: the feed's OPTIONAL login, the contact feature shown only when logged in (the
 * menu leaves it out) and the other station LOCKED. The sign-in service stand-in has no user, so the user stays logged out.
 */
@RunWith(RobolectricTestRunner::class)
class FeedLoginTest {

    private fun find(view: View, predicate: (View) -> Boolean): View? = when {
        predicate(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), predicate) }
        else -> null
    }

    @Test
    fun theStartAsksForLoginAndALockedStationAsksAgainWhileLoggedOut() {
        val server = FeedServer(File("stubs/feeds-login"), 8089).start()
        try {
            val login = AppStart.run(Duration.ofSeconds(8))
            assertEquals(LoginSignUpActivity::class.java, login.javaClass)
            find(login.window.decorView) { it is Button }!!.performClick()
            val home = Browser.next(login, Duration.ofSeconds(8))
            assertEquals(HomeActivity::class.java, home.javaClass)

            var item = find(home.findViewById(ViewIds.recyclerView)) { it is TextView && it.text.toString() == "Country Radio" }
            while (item != null && !item.hasOnClickListeners()) item = item.parent as? View
            item!!.performClick()
            assertTrue(Browser.next(home, Duration.ofSeconds(2)) is LoginSignUpActivity)
        } finally {
            server.stop()
        }
    }
}
