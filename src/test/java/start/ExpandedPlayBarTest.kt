/*
 * Starts the app on stubs/feeds and waits for the autoplayed live station to reach PLAYING. A tap
 * on the station's name then opens the expanded play bar. The test finds that bar's one
 * PlaybarExpanded view and taps its Stop. It waits for the player to report STOPPED and expects
 * the same bar to offer Play.
 */
package start

import android.view.View
import androidx.core.view.allViews
import app.R
import app.ui.PlayBarState
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.view.view.PlaybarExpanded
import feedserver.FeedServer
import media.playback.AudioEvent.PlaybackState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.time.Duration

/** The expanded play bar: a tap on the collapsed bar opens it, and its button stops the live station. */
@RunWith(RobolectricTestRunner::class)
class ExpandedPlayBarTest {

    @Test
    fun theExpandedBarOffersStopForTheLiveStationAndStopsIt() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val home = AppStart.run(Duration.ofSeconds(8))
            Drive.waitForPlaying(Duration.ofSeconds(60), "the station to play")
            Drive.tap(home, "Local Radio")
            val bar = home.findViewById<AIMExpandablePlayBar>(R.id.expPlayBar)
            assertEquals(PlayBarState.EXPANDED, bar.state)

            // A live stream can't pause: the expanded bar's button shows, and offers Stop.
            val expanded = bar.allViews.filterIsInstance<PlaybarExpanded>().single()
            // singleOrNull gives null both when nothing matches and when several shown views carry
            // the label, so a duplicate label reads as absent.
            fun shown(label: String) = expanded.allViews.singleOrNull { it.isShown && it.contentDescription == label }
            var stop = shown("Stop") ?: throw AssertionError("the expanded bar shows no Stop")
            // Climbs to the nearest clickable ancestor. There is no guard at the top, so a label
            // with no clickable ancestor ends in a failed cast.
            while (!stop.isClickable) stop = stop.parent as View
            stop.performClick()
            Drive.waitFor(Duration.ofSeconds(10), "the stream to stop") { Player.getPlaybackState() == PlaybackState.STOPPED }
            // Lets the bar redraw after the stop before its Play button is looked up.
            Drive.idle(Duration.ofMillis(500))
            assertNotNull("the expanded bar offers Play", shown("Play"))
        } finally {
            server.stop()
        }
    }
}
