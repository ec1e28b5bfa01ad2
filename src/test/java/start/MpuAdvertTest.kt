/*
 * Starts the feed server on the advert stubs, launches the app and waits past the splash to home.
 * It then searches home's window view tree for the ad view whose provider is GAMProvider and
 * checks that ad's type, ad unit and custom parameters. The server is stopped in finally, so a
 * failing assertion still frees port 8089.
 */
package start

import android.view.View
import android.view.ViewGroup
import com.renvolia.framework.adverts.google.admanager.GAMProvider
import com.renvolia.framework.adverts.view.AIMAdView
import com.renvolia.templateapp.view.activity.home.HomeActivity
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.time.Duration

/** The home feature's MPU advert (stubs/feeds-adverts, a DFP advert) in the home belts. */
@RunWith(RobolectricTestRunner::class)
class MpuAdvertTest {

    /**
     * Depth-first search: returns the view itself when it is an AIMAdView set up with GAMProvider
     * (an identity check). Otherwise it searches a ViewGroup's children in order and returns the
     * first match, so a non-matching AIMAdView's children are still searched. A leaf that does not
     * match gives null.
     */
    private fun mpu(view: View): AIMAdView? = when {
        view is AIMAdView && view.config?.advertProvider === GAMProvider -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { mpu(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theHomeBeltsHoldTheMpuAdvertWithTheFeedsAdUnitAndParameters() {
        val server = FeedServer(File("stubs/feeds-adverts"), 8089).start()
        try {
            // The splash advert shows for its display time, then home.
            val user = AppStart.User(AppStart.launch(null))
            // Each try first calls follow for two seconds, then checks whether the top activity is
            // home.
            Drive.waitFor(Duration.ofSeconds(90), "home after the splash advert") { user.follow(Duration.ofSeconds(2)); user.top is HomeActivity }
            val home = user.top
            // The advert belt can appear after home does, so this waits until the search finds it.
            Drive.waitFor(Duration.ofSeconds(60), "the MPU advert belt") { mpu(home.window.decorView) != null }
            val config = mpu(home.window.decorView)!!.config!!
            assertEquals(GAMProvider.AdType.BANNER, config.advertType)
            assertEquals("/1001/radio/home_mpu", config.metadata["ad_unit_id"])
            // The list index (the belt's one item, interval 1) fills the parameter's #LIST_AD_INDEX#.
            @Suppress("UNCHECKED_CAST")
            val params = config.metadata["ad_params"] as List<GAMProvider.CustomParam>
            // Exactly one parameter is expected, with pos set to 0.
            assertEquals(listOf("pos" to "0"), params.map { it.key to it.value })
        } finally {
            server.stop()
        }
    }
}
