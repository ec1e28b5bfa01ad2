/*
 * Waits for the started station to play, then changes the active network's transport through
 * Robolectric's connectivity shadow. It checks which stream file the player's current MediaStream
 * uses: stream.pls on Wi-Fi, stream.m3u on cellular, and stream.pls on cellular once the
 * HQ-on-mobile setting is on. Stopping the server while the station plays must end in the stopped
 * state with a No connection toast.
 */
package start

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.core.feeds.StationRepo
import com.renvolia.framework.player.Player
import feedserver.FeedServer
import media.playback.AudioEvent.PlaybackState
import media.playback.MediaStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The rules the live stream rests on, on the station the app started playing: HQ or LQ stream, a stream that fails. */
@RunWith(RobolectricTestRunner::class)
class StreamRulesTest {

    @Test
    fun theHqStreamOnWifiOrBySettingAndAStreamThatFailsEndsInTheErrorToastAndStopped() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            AppStart.run(Duration.ofSeconds(8))
            Drive.waitForPlaying(Duration.ofSeconds(60), "the station to play")
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            fun on(transport: Int) = shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
                ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) })
            // Reduces the bearer's URL to its last path segment, so the check does not depend on
            // the server's host or port.
            fun stream() = (Player.getCurrentBearer() as MediaStream).mediaUrl!!.substringAfterLast('/')

            on(NetworkCapabilities.TRANSPORT_WIFI)
            assertEquals("stream.pls", stream())
            on(NetworkCapabilities.TRANSPORT_CELLULAR)
            assertEquals("stream.m3u", stream())
            StationRepo.setUseHQStreamOnMobile(true)
            assertEquals("stream.pls", stream())
        } finally {
            // The stream's server goes away while the station plays.
            server.stop()
        }
        // This wait runs after the finally block because the stopped server is what makes the
        // stream fail.
        Drive.waitFor(Duration.ofSeconds(60), "the player to stop") { Player.getPlaybackState() == PlaybackState.STOPPED }
        Drive.idle(Duration.ofSeconds(1))
        assertEquals("No connection", ShadowToast.getTextOfLatestToast())
    }
}
