package start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.renvolia.framework.player.Player
import media.playback.AudioEvent
import media.playback.AudioEvent.EventType
import media.playback.AudioEvent.PlaybackState
import media.playback.PlayerEventListener
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What a user does on the running app: taps a shown text or content description, waits while the app runs. */
object Drive {

    /** Taps the shown view whose text or content description is [label], opening the drawer when only it holds one. */
    fun tap(activity: Activity, label: String) {
        val root = activity.window.decorView
        val view = find(root, label) ?: run {
            all(root).filterIsInstance<DrawerLayout>().forEach { it.openDrawer(GravityCompat.START, false) }
            idle(Duration.ofMillis(500))
            find(root, label)
        } ?: throw AssertionError("nothing shows \"$label\": ${AppStart.visibleTexts(root)}")
        var target: View = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        idle(Duration.ofMillis(500))
    }

    /** Lets the app run (its main looper and the player's threads) until [done] holds, for at most [time]. */
    fun waitFor(time: Duration, what: String, done: () -> Boolean) {
        val end = System.nanoTime() + time.toNanos()
        while (!done()) {
            if (System.nanoTime() > end) throw AssertionError("timed out waiting for $what")
            idle(Duration.ofMillis(100))
        }
    }

    /**
     * Waits until the app's player plays (and [also] holds): a state it reports, or is in. A live stream here may
     * play through what it has buffered between two looks at its state, so what the player reports counts too.
     */
    fun waitForPlaying(time: Duration, what: String, also: () -> Boolean = { true }) {
        var played = false
        val listener = object : PlayerEventListener {
            override fun playerEventReceived(event: AudioEvent) {
                if (event.event == EventType.PLAYBACK && event.playbackState == PlaybackState.PLAYING && also()) played = true
            }
        }
        Player.addPlayerEventListener(listener)
        try {
            waitFor(time, what) { played || (Player.getPlaybackState() == PlaybackState.PLAYING && also()) }
        } finally {
            Player.removePlayerEventListener(listener)
        }
    }

    fun idle(time: Duration) {
        shadowOf(Looper.getMainLooper()).idleFor(time)
        Thread.sleep(20)
    }

    private fun find(root: View, label: String): View? = all(root).firstOrNull {
        it.isShown && ((it as? TextView)?.text?.toString() == label || it.contentDescription?.toString() == label)
    }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())
}
