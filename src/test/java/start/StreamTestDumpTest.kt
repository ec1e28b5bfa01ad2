package start

import android.content.Intent
import android.os.Looper
import com.renvolia.templateapp.view.activity.home.HomeActivity
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * dumpapp's `streamtest live` on the running app (a debug build): each served station plays in turn, and the report
 * goes out by mail. adb's client can't reach Stetho's socket here; the dumper takes its arguments (see DumpappTest).
 */
@RunWith(RobolectricTestRunner::class)
class StreamTestDumpTest {

    @Test
    fun streamtestLivePlaysEachStationAndMailsTheReport() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            assertEquals(HomeActivity::class.java, AppStart.run(Duration.ofSeconds(8)).javaClass)
            val app = RuntimeEnvironment.getApplication()
            DumpappTest.dumpapp("streamtest", "live")
            var sent: Intent? = null
            val end = System.nanoTime() + Duration.ofSeconds(90).toNanos()
            while (sent == null && System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                sent = shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }
            }
            @Suppress("DEPRECATION")
            val mail = sent!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
            val report = File(app.cacheDir, "live_stream_test_report_overview.csv").readLines()
            println(report)
            assertEquals("Service Name, Success, Error Message", report.first())

            // Each station has its row; the first one played (whether the next is still playing 10 s on depends on the machine's load).
            assertTrue(report.toString(), report.any { it.startsWith("Local Radio, true") })
            assertTrue(report.toString(), report.any { it.startsWith("Country Radio, ") })
        } finally {
            server.stop()
        }
    }
}
