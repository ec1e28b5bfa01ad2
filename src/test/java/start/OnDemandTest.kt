/*
 * Opens the drawer menu's podcasts entry, checks the channel list, taps a channel and launches the
 * OnDemandActivity that the tap started, then checks its three-row list. It taps an episode's play
 * button and records, through a player listener, each new title the player moves to. The
 * companion's view-tree helpers are shared: find descends only visible views, while first and
 * texts descend all views. tap and tapMenu idle the main looper for one second after acting, so
 * posted work runs before the caller looks.
 */
package start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.resources.ViewIds
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.ondemand.OnDemandActivity
import com.renvolia.templateapp.view.view.ValvoTroRecyclerView
import feedserver.FeedServer
import media.playback.AudioEvent
import media.playback.PlayerEventListener
import ondemandchannels.OnDemandChannelListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The on-demand feature of the app started on the feeds in stubs/feeds: its channels, a channel's episodes, playback. */
@RunWith(RobolectricTestRunner::class)
class OnDemandTest {

    @Test
    fun aChannelListsItsEpisodesAndOnePlaysInThePlayBar() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val home = AppStart.run(Duration.ofSeconds(8)) as HomeActivity
            tapMenu(home, "Podcasts")
            assertTrue(home.multiStackNavigator.current is OnDemandChannelListFragment)
            assertTrue("Sport Talk" in AppStart.visibleTexts(home.window.decorView))
            tap(home, "Morning Show")
            val od = AppStart.follow(AppStart.launchActivity(shadowOf(home).nextStartedActivity), Duration.ofSeconds(3))
            assertEquals(OnDemandActivity::class.java, od.javaClass)
            val list = first(od.window.decorView, ValvoTroRecyclerView::class.java)!!
            assertEquals(3, list.adapter!!.itemCount)
            val texts = AppStart.visibleTexts(od.window.decorView)
            assertTrue(texts.toString(), listOf("Breakfast with the mayor", "15 Dec 2026").all { it in texts })
            // Robolectric's audio output takes an episode's samples at once, so each episode ends as it starts and the
            // player goes on through the list: the tapped row's episode plays first, the last one stays in the play bar.
            val played = mutableListOf<String>()
            // A title is appended only when the current service is a ValvoTro and differs from the
            // last one recorded. Many events for one episode therefore add a single entry, but a
            // title that comes back after another one is added again.
            Player.addPlayerEventListener(object : PlayerEventListener {
                override fun playerEventReceived(event: AudioEvent) {
                    (Player.getCurrentService() as? ValvoTro)?.theTitle?.takeIf { it != played.lastOrNull() }?.let { played += it }
                }
            })
            // Climbs from the title text to its row wrapper by id; the cast fails if the root is
            // passed without a match.
            var row = find(od.window.decorView, "Breakfast with the mayor")!!
            while (row.id != ViewIds.lytOnDemandRowWrapper) row = row.parent as View
            row.findViewById<View>(ViewIds.imgBtOdPlay).performClick()
            // Up to 60 rounds, each idling the looper 500 ms and sleeping 500 ms in real time, so
            // at most about 30 s of real sleep. Once three titles are recorded, the remaining
            // rounds do nothing.
            for (i in 0 until 60) if (played.size < 3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); Thread.sleep(500) }
            // One more second lets the play bar catch up with the last episode.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(listOf("Breakfast with the mayor", "Garden week", "Bakery tour"), played)
            val bar = first(od.window.decorView, AIMExpandablePlayBar::class.java)!!
            // The failure message carries the bar's texts and the screen's visible texts.
            assertTrue(texts(bar).toString() + AppStart.visibleTexts(od.window.decorView), "Bakery tour" in texts(bar))
        } finally {
            server.stop()
        }
    }

    companion object {
        /**
         * Includes the view itself and hidden views; returns the first match in depth-first order.
         */
        fun <T : View> first(view: View, type: Class<T>): T? = when {
            type.isInstance(view) -> type.cast(view)
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { first(view.getChildAt(it), type) }
            else -> null
        }

        /** The texts a view's TextViews hold, shown or not. */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /**
         * A view that is not VISIBLE hides its whole subtree. A match is a TextView with exactly
         * this text, or any view whose content description is exactly it.
         */
        fun find(view: View, text: String): View? = when {
            view.visibility != View.VISIBLE -> null
            view is TextView && view.text.toString() == text -> view
            view.contentDescription?.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
            else -> null
        }

        /** Opens the drawer, as a user's swipe does, and taps the menu entry [text] in it. */
        fun tapMenu(activity: Activity, text: String) {
            val drawer = first(activity.window.decorView, DrawerLayout::class.java)!!
            // Passing false opens the drawer without animation, so the one-second idle is enough
            // for it to open.
            drawer.openDrawer(GravityCompat.START, false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Only the drawer's last child is searched, so the same text elsewhere in the layout
            // is not tapped.
            tap(activity, text, drawer.getChildAt(drawer.childCount - 1))
        }

        /** Clicks the view that takes a click on the shown [text] (or its content description), as a user's tap. */
        fun tap(activity: Activity, text: String, root: View = activity.window.decorView) {
            var view = find(root, text) ?: error("no \"$text\" on the screen")
            // Climbs to the nearest ancestor that has a click listener; the cast fails if none
            // does before the root.
            while (!view.hasOnClickListeners()) view = view.parent as View
            view.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}
