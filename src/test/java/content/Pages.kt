package content

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.robolectric.Shadows.shadowOf
import start.AppStart
import java.time.Duration

/** A user's taps on the app's screens: the view showing [text] (or its nearest clickable parent) is clicked. */
object Pages {

    fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Opens the navigation drawer, as the toolbar's menu button does. */
    fun menu(activity: Activity) {
        fun drawer(view: View): DrawerLayout? = view as? DrawerLayout
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { drawer(group.getChildAt(it)) } }
        drawer(activity.window.decorView)!!.openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    fun tap(activity: Activity, text: String, wait: Duration = Duration.ofSeconds(2)) {
        val shown = find(activity.window.decorView, text) ?: error("no \"$text\" in ${texts(activity)}")
        val parents = generateSequence(shown) { it.parent as? View }
        (parents.firstOrNull { it.hasOnClickListeners() } ?: parents.first { it.isClickable }).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(wait)
    }

    /** The activity the last tap started, run for a while as the start harness runs one. */
    fun next(from: Activity, time: Duration = Duration.ofSeconds(3)): Activity =
        AppStart.follow(AppStart.launchActivity(shadowOf(from).nextStartedActivity ?: error("no activity started")), time)

    fun texts(activity: Activity) = AppStart.visibleTexts(activity.window.decorView)
}
