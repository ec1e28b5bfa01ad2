package start

import adverts.aim.splash.AIMBannerAdView
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.splashad.SplashAdActivity
import feed.http.HttpFeedProvider
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The app started on stubs/feeds-adverts, whose station has an AIM splash advert and banner. */
@RunWith(RobolectricTestRunner::class)
class SplashAdvertTest {

    private fun banner(view: View): AIMBannerAdView? = when (view) {
        is AIMBannerAdView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { banner(view.getChildAt(it)) }
        else -> null
    }

    /** The image's drawable, waited for up to a minute (it comes from the feed server; the display time starts once it shows). */
    private fun loaded(image: () -> ImageView?): Any? {
        for (i in 0 until 400) if (image()?.drawable == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return image()?.drawable
    }

    @Test
    fun theSplashAdvertShowsItsImageThenClosesOnToHomeWhichShowsTheBanner() {
        val server = FeedServer(File("stubs/feeds-adverts"), 8089).start()
        try {
            val splash = AppStart.run(Duration.ofSeconds(6))
            assertEquals(SplashAdActivity::class.java, splash.javaClass)
            // The config's advert feed URL with its tokens filled (the station's AIM advert ids, no advertising id here).
            assertEquals("http://127.0.0.1:8089/adverts.json?ids=splash1%2Cbanner1%2Cpreroll1&platform=android&device=phone&aaid=",
                (AdProviderAIM.config!!.feedConfig.provider as HttpFeedProvider).feedConfig.url)
            assertNotNull(loaded { splash.findViewById<ImageView>(adverts.aim.R.id.imgVwAdvert) })
            splash.findViewById<View>(adverts.aim.R.id.btnCloseAdvert).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(splash).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val home = AppStart.follow(AppStart.launchActivity(next), Duration.ofSeconds(6))
            assertEquals(HomeActivity::class.java, home.javaClass)
            assertNotNull(loaded { banner(home.window.decorView)?.findViewById<ImageView>(adverts.aim.R.id.imgVwAdvert) })
        } finally {
            server.stop()
        }
    }
}
