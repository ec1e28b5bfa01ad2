package start

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.core.feeds.StationRepo
import com.renvolia.framework.player.Player
import feedserver.FeedServer
import media.playback.AudioEvent.PlaybackState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The station's live stream (a playlist naming the feed server's endless WAV stream) from the play bar. */
@RunWith(RobolectricTestRunner::class)
class LiveRadioTest {

    @Test
    fun thePlayBarPlaysStopsAndPlaysAgainWithTheStationInTheNotification() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val home = AppStart.run(Duration.ofSeconds(8))
            // The start plays the station (autoplay); the play bar's button then offers to stop the live stream.
            Drive.waitForPlaying(Duration.ofSeconds(60), "the station to play")
            Drive.tap(home, "Stop")
            Drive.waitFor(Duration.ofSeconds(10), "the stream to stop") { Player.getPlaybackState() == PlaybackState.STOPPED }
            Drive.tap(home, "Play")
            Drive.waitForPlaying(Duration.ofSeconds(20), "the station to play again")

            val app = RuntimeEnvironment.getApplication()
            val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
                .single { it.channelId == "media_playback" }
            // It names what is on air: the served show (with the station as its text), else the station.
            assertEquals(StationRepo.currentServiceMetaData.messageTitle, shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
            assertEquals(listOf("Stop"), shown.actions.map { it.title.toString() })
            assertTrue(shown.extras.containsKey(Notification.EXTRA_MEDIA_SESSION))
        } finally {
            server.stop()
        }
    }
}
