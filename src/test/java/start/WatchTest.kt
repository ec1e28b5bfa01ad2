/*
 * Connects a watch connection to WearableProviderHolder before app start, then feeds it player
 * commands as JSON messages on the player endpoint and reads back what the app sent to the watch.
 * A STOP command must bring the player to STOPPED. A PLAY command must lead, within about three
 * seconds of looper time, to a NOW_PLAYING message mentioning Local Radio and a PLAYBACK_STATE
 * message mentioning BUFFERING.
 */
package start

import android.os.Looper
import app.resources7.ProviderMessage
import app.resources7.WearableMessageImpl
import app.wearable.data.WearableProviderHolder
import com.renvolia.framework.player.Player
import com.renvolia.framework.wearable.WearableConnection
import com.renvolia.framework.wearable.WearableEndpoint
import feedserver.FeedServer
import media.playback.AudioEvent.PlaybackState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wearablepayload.WearableMessageType
import java.io.File
import java.time.Duration

/** A watch (the stand-in host's node) connects to the running app, is told what plays and drives the player. */
@RunWith(RobolectricTestRunner::class)
class WatchTest {
    private val watch = object : WearableConnection {
        override val provider = WearableProviderHolder
    }

    /**
     * The message data is the JSON {messageId: type.id, data: ""} on the player endpoint, with
     * watch as its sender; the Boolean that receive returns is what the test asserts true.
     */
    private fun command(type: WearableMessageType) = WearableProviderHolder.receive(ProviderMessage.from(
        WearableMessageImpl(WearableEndpoint.PLAYER.id, JSONObject().put("messageId", type.id).put("data", "").toString())), watch)

    /** The watch messages sent so far, as (type, payload). */
    private fun sent() = WearableProviderHolder.sent.map { JSONObject(JSONObject(it.getData()).getString("data")) }
        .map { WearableMessageType.typeFor(it.getInt("messageId")) to it.optString("data") }

    @Test
    fun aConnectedWatchIsToldWhatPlaysAndItsCommandsStopAndPlayThePlayer() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            // The watch is connected when the app starts.
            WearableProviderHolder.connect(watch)
            AppStart.run(Duration.ofSeconds(8))
            assertTrue(command(WearableMessageType.STOP))
            // One second of main-looper time lets the stop command reach the player before its
            // state is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(PlaybackState.STOPPED, Player.getPlaybackState())
            assertTrue(command(WearableMessageType.PLAY))
            // Thirty rounds of 100 ms each advance the main looper by about three seconds. The 20
            // ms real sleep in each round gives other threads time to produce the now-playing and
            // buffering messages.
            repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
            // Printing the sent messages lets a failing check show what did reach the watch.
            println("sent to the watch: " + sent())
            // Each check only needs some sent message of that type whose payload text contains the
            // word; payloads are matched as strings, not parsed.
            assertTrue(sent().any { it.first == WearableMessageType.NOW_PLAYING && "Local Radio" in it.second })
            assertTrue(sent().any { it.first == WearableMessageType.PLAYBACK_STATE && "BUFFERING" in it.second })
        } finally {
            server.stop()
        }
    }
}
