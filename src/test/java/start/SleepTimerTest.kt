package start

import com.renvolia.framework.player.Player
import feedserver.FeedServer
import media.playback.AudioEvent.PlaybackState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.sleeptimer2.SleepTimer
import java.io.File
import java.time.Duration

/** The sleep timer page from the menu while the station plays: a choice counts down, and its end pauses playback. */
@RunWith(RobolectricTestRunner::class)
class SleepTimerTest {

    @Test
    fun aChosenSleepTimerCountsDownAndItsEndPausesPlayback() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val home = AppStart.run(Duration.ofSeconds(8))
            Drive.waitForPlaying(Duration.ofSeconds(60), "the station to play")
            Drive.tap(home, "Sleep Timer")
            Drive.tap(home, "15 minutes")
            Drive.idle(Duration.ofSeconds(1))
            val texts = AppStart.visibleTexts(home.window.decorView)
            assertTrue(texts.toString(), texts.any { it.matches(Regex("1[45]:\\d\\d")) })
            // Fifteen minutes are not waited out here: the running timer is set to two seconds, as its update does.
            SleepTimer.update(2_000)
            Drive.waitFor(Duration.ofSeconds(10), "the timer to pause playback") { Player.getPlaybackState() == PlaybackState.PAUSED }
            // The ended timer counts nothing more.
            assertEquals(0L, SleepTimer.timeElapsed)
        } finally {
            server.stop()
        }
    }
}
