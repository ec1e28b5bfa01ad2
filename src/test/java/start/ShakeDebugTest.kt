/*
 * Shakes the home screen of a debug build by sending two accelerometer events through
 * Robolectric's sensor manager shadow. It then checks that a dialog fragment tagged debug_dialog
 * is showing with a bug-report row. It also saves a picture of the screen under target. The class
 * runs in Robolectric's native graphics mode.
 */
package start

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.renvolia.templateapp.view.activity.home.HomeActivity
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import java.io.File
import java.time.Duration

/** A debug build on the home screen, shaken: the accelerometer reports two strong jolts a second apart. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShakeDebugTest {

    @Test
    fun shakingTheDeviceOpensTheDebugDialog() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val user = AppStart.User(AppStart.launch(null))
            user.follow(Duration.ofSeconds(8))
            val home = user.top as AppCompatActivity
            assertEquals(HomeActivity::class.java, home.javaClass)
            val manager = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
            val accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            repeat(2) {
                // Each event reports four times Earth's gravity on the x axis alone, so its
                // magnitude is about 4 × 9.81 ≈ 39.2 m/s².
                shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(floatArrayOf(4 * SensorManager.GRAVITY_EARTH, 0f, 0f)).build())
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                // Idling moves only the looper's clock; the 600 ms real sleep also spaces the two
                // jolts apart in wall-clock time.
                Thread.sleep(600)
            }
            val dialog = home.supportFragmentManager.findFragmentByTag("debug_dialog") as androidx.fragment.app.DialogFragment
            assertTrue(dialog.dialog!!.isShowing)
            val texts = AppStart.visibleTexts(dialog.dialog!!.window!!.decorView)
            assertTrue(texts.toString(), "Send bug report" in texts)
            user.show(File("target/shake-debug-dialog.png"))
        } finally {
            server.stop()
        }
    }
}
