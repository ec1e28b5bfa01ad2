/*
 * Drives the app to its home screen, opens the Cast button's route chooser and picks the device,
 * then checks the media the cast session loaded and the playback notification's sub text. Stopping
 * casting must bring the notification back to a local Play action. That action's PendingIntent is
 * sent, and the service start it produces is replayed into a PlayerService built by Robolectric.
 * The test then waits for playback on the phone.
 */
package start

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.PlayerService
import feedserver.FeedServer
import media.playback.AudioEvent.PlaybackState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Runs the app on until its home screen shows (a loaded machine may take most of a minute), then three seconds more. */
fun AppStart.User.reachHome(): AppStart.User = apply {
    // The 60-second limit is real time. Each pass follows the flow for one more second, and the
    // final three seconds run whether or not home was reached.
    val end = System.nanoTime() + Duration.ofSeconds(60).toNanos()
    while (top !is HomeActivity && System.nanoTime() < end) follow(Duration.ofSeconds(1))
    follow(Duration.ofSeconds(3))
}

/** The app started on stubs/feeds-cast (Chromecast on), with a Cast device on the network (host.CastDevice). */
@RunWith(RobolectricTestRunner::class)
class CastTest {
    /**
     * Depth-first search for the first MediaRouteButton, visible or not; it is null when the tree
     * has none, so whether it is shown is checked separately.
     */
    private fun button(view: View): MediaRouteButton? = view as? MediaRouteButton
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it)) } }

    /**
     * Null when no notification, or more than one, is on the media_playback channel.
     */
    private fun notification() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        .allNotifications.singleOrNull { it.channelId == "media_playback" }

    private fun subText() = notification()?.extras?.getCharSequence(Notification.EXTRA_SUB_TEXT)?.toString()

    @Test
    fun choosingTheCastDeviceLoadsTheStationOnItAndStoppingBringsItBack() {
        val server = FeedServer(File("stubs/feeds-cast"), 8089).start()
        try {
            val user = AppStart.User(AppStart.launch(null)).reachHome()
            val home = user.top as HomeActivity
            val cast = button(home.window.decorView)!!
            assertTrue(cast.isShown)
            user.perform(cast.contentDescription.toString())
            user.perform("Living Room TV")
            // Each !! fails the test if no cast session is current or the session has no media
            // loaded.
            val media = CastContext.getSharedInstance(home).sessionManager.currentCastSession!!.remoteMediaClient.mediaInfo!!
            // The stream and artwork URLs point at the feed server on port 8089.
            assertEquals("http://127.0.0.1:8089/stream.wav", media.contentId)
            assertEquals("Local Radio", media.metadata!!.getString(MediaMetadata.KEY_TITLE))
            assertEquals("http://127.0.0.1:8089/od-art.png", media.metadata!!.images[0].url.toString())
            Drive.waitFor(Duration.ofSeconds(30), "the notification to say where it plays") { subText() == "Casting to Living Room TV" }
            // Disconnecting from the cast button's dialog brings the station back to the phone's own player.
            user.perform(cast.contentDescription.toString())
            user.perform("Stop casting")
            // The notification's own Play button then plays it here.
            Drive.waitFor(Duration.ofSeconds(30), "the notification to offer Play here") {
                notification()?.actions?.any { it.title == "Play" } == true && subText() == "Internet stream"
            }
            // single throws unless exactly one action is titled Play.
            notification()!!.actions.single { it.title == "Play" }.actionIntent.send()
            // Android hands the button's intent to the player service.
            val play = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.first { it.action.orEmpty().endsWith(".action.PLAY") }
            Robolectric.buildService(PlayerService::class.java, play).create().startCommand(0, 1)
            Drive.waitForPlaying(Duration.ofSeconds(30), "the phone to play")
        } finally {
            server.stop()
        }
    }
}
