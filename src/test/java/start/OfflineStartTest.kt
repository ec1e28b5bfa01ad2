package start

import com.renvolia.templateapp.view.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The app started with no feed server reachable: the config, languages, styles and startup feeds fall back to the bundled copies. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfflineStartTest {

    @Test
    fun anOfflineStartReachesHomeOnTheBundledFeeds() {
        val user = AppStart.User(AppStart.launch(null))
        user.follow(Duration.ofSeconds(20))
        user.show(File("target/offline-start.png"))
        assertEquals(HomeActivity::class.java, user.top.javaClass)
        val texts = AppStart.visibleTexts(user.top.window.decorView)
        assertTrue(texts.toString(), "Local Radio" in texts)
    }
}
