/*
 * Serves a copy of stubs/feeds without stream.pls and stream.m3u, so the station's playlist cannot
 * be fetched, and records any exception left uncaught on the test's thread. After launch, the
 * error toast must appear within a minute. No exception may have been recorded, and the player
 * must be in the stopped state; the Play button is then tapped.
 */
package start

import com.renvolia.framework.player.Player
import feedserver.FeedServer
import media.playback.AudioEvent.PlaybackState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** A station whose playlist the server does not have (HTTP 404), started from the launcher. */
@RunWith(RobolectricTestRunner::class)
class StreamErrorTest {

    @Test
    fun aPlaylistThatFailsReachesTheErrorToastAndNoExceptionReachesTheMainThread() {
        val feeds = Files.createTempDirectory("feeds").toFile()
        File("stubs/feeds").copyRecursively(feeds)
        File(feeds, "stream.pls").delete()
        File(feeds, "stream.m3u").delete()
        val uncaught = mutableListOf<Throwable>()
        // Only this thread's handler is replaced, so exceptions thrown on other threads are not
        // collected.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        val server = FeedServer(feeds, 8089).start()
        try {
            val home = AppStart.run(Duration.ofSeconds(8))
            Drive.waitFor(Duration.ofSeconds(60), "the error toast") {
                ShadowToast.getTextOfLatestToast() == "Sorry, the stream could not be played"
            }
            Drive.idle(Duration.ofSeconds(1))
            assertTrue(uncaught.toString(), uncaught.isEmpty())
            assertEquals(PlaybackState.STOPPED, Player.getPlaybackState())
            Drive.tap(home, "Play")
        } finally {
            server.stop()
        }
    }
}
