/*
 * Replaces Robolectric's MediaRecorder shadow with one that writes 4096 zero bytes to the output
 * file when recording starts, so a recording leaves a non-empty file. The test grants the
 * microphone permission and opens the record page. It clicks the record button twice with three
 * seconds between, then taps Send. It checks that the chooser wraps a SEND_MULTIPLE mail to the
 * station's address, that the mail carries the one recorded file, and that the file is not empty.
 */
package start

import android.Manifest
import android.content.Intent
import android.media.MediaRecorder
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.renvolia.framework.record.microphone.view.AIMRecordButton
import com.renvolia.templateapp.view.activity.home.HomeActivity
import feedserver.FeedServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import java.io.File
import java.time.Duration

/** The device's microphone: once recording starts, the recorder's output file holds what it recorded. */
@Implements(MediaRecorder::class)
class DeviceMediaRecorder : ShadowMediaRecorder() {
    /**
     * Marks this start as MediaRecorder.start's replacement in tests using this shadow.
     */
    @Implementation
    override fun start() {
        // The parent shadow's start runs first, keeping its recorder state.
        super.start()
        // outputPath is the path the app gave the recorder. The 4096 bytes are what makes the
        // length check at the end pass.
        File(outputPath).writeBytes(ByteArray(4096))
    }
}

/** Record a message from the app started on stubs/feeds, whose first station takes recorded messages by mail. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceMediaRecorder::class])
class RecordMessageTest {

    /**
     * Unlike the other tests' finds, this one also returns hidden views.
     */
    private fun find(view: View, type: Class<*>): View? = if (type.isInstance(view)) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    @Test
    fun aRecordedMessageIsSentAsAMailWithItsFileAttached() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val home = AppStart.run(Duration.ofSeconds(8)) as HomeActivity
            // The user has allowed the microphone.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
            home.showRecordMessagePage()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val record = find(home.window.decorView, AIMRecordButton::class.java)!!
            // The first click starts recording, and three virtual seconds pass before the second
            // click stops it.
            record.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            record.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            tap(viewWithText(home.window.decorView, "Send"))

            val chooser = shadowOf(home).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The mail intent the chooser wraps; the suppression covers the deprecated getter.
            @Suppress("DEPRECATION") val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
            assertArrayEquals(arrayOf("messages@localradio.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
            @Suppress("DEPRECATION") val files = mail.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
            // single fails unless exactly one file is attached.
            assertTrue(files.single().toString().endsWith("recorded_message.m4a"))
            // Checks the file the attachment names, in the app's cache dir.
            assertTrue(File(home.cacheDir, "recorded_message.m4a").length() > 0)
        } finally {
            server.stop()
        }
    }
}
