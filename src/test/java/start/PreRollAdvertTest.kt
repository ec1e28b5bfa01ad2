package start

import com.renvolia.framework.player.Player
import com.renvolia.templateapp.view.activity.home.HomeActivity
import feedserver.FeedServer
import media.playback.AudioEvent
import media.playback.AudioEvent.EventType
import media.playback.AudioEvent.PlaybackState
import media.playback.PlayerEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The advert feed's live-audio pre-roll (stubs/feeds-adverts, at most one impression) before the station's stream. */
@RunWith(RobolectricTestRunner::class)
class PreRollAdvertTest {

    @Test
    fun thePreRollPlaysBeforeTheStreamAndNotPastItsImpressionLimit() {
        val server = FeedServer(File("stubs/feeds-adverts"), 8089).start()
        try {
            val events = CopyOnWriteArrayList<EventType>()
            Player.addPlayerEventListener(object : PlayerEventListener {
                override fun playerEventReceived(event: AudioEvent) {
                    events.add(event.event)
                }
            })
            // The splash advert shows for its display time, then home.
            val user = AppStart.User(AppStart.launch(null))
            Drive.waitFor(Duration.ofSeconds(90), "home after the splash advert") { user.follow(Duration.ofSeconds(2)); user.top is HomeActivity }
            val home = user.top
            Drive.waitForPlaying(Duration.ofSeconds(60), "the station to play after its pre-roll") {
                Player.getCurrentService()?.id == "1" && EventType.PRE_ROLL_COMPLETE in events
            }
            // The advert's audio loads, plays to its end, and only then the station's stream plays.
            val order = listOf(EventType.PRE_ROLL_LOADING, EventType.PRE_ROLL_PLAYING, EventType.PRE_ROLL_COMPLETE).map { events.indexOf(it) }
            assertTrue("$events", order[0] >= 0 && order[0] < order[1] && order[1] < order[2])
            // The finished advert leaves the list, and the list's place stays on the station (the first one).
            assertFalse(Player.hasPrevious())

            // Played once, the advert (maxImpressions 1) is not played again: the station plays at once.
            Drive.tap(home, "Stop")
            Drive.waitFor(Duration.ofSeconds(10), "the stream to stop") { Player.getPlaybackState() == PlaybackState.STOPPED }
            events.clear()
            Drive.tap(home, "Play")
            Drive.waitForPlaying(Duration.ofSeconds(30), "the station to play again")
            assertEquals(emptyList<Any>(), events.filter { it.name.startsWith("PRE_ROLL") })
        } finally {
            server.stop()
        }
    }
}
