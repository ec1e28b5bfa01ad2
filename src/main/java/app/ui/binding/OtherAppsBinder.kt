/*
 * Binds a list of other apps to an OtherAppsRecyclerView and can leave room at the bottom for the
 * play bar. The adapter is only built when a lifecycleOwner is given. The padding and the cleanup
 * registration happen regardless of that.
 */
package app.ui.binding

import androidx.lifecycle.LifecycleOwner
import app.resources.DimenIds
import app.resources6.Releasable
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.view.OtherAppsRecyclerView
import ui.otherapps.OtherAppsAdapter
import kotlin.collections.emptyList
import kotlin.math.roundToInt

fun OtherAppsRecyclerView.setOtherApps(
    apps: List<Startup.Station.App>?,
    lifecycleOwner: LifecycleOwner?,
    appSelectionCallback: AppSelectionCallback?,
    padForPlayBar: Boolean
) {
    lifecycleOwner?.apply {
        setOtherAppsAdapter(
            OtherAppsAdapter(
                context,
                this,
                apps ?: emptyList(),
                appSelectionCallback
            )
        )
    }
    // The bottom padding is set to the play bar height in pixels, rounded, for example 56.6
    // becomes 57. Turning clipping off lets items draw into that padding and under the play bar
    // instead of being cut at its edge.
    if (padForPlayBar) {
        val playBarHeight = context.resources.getDimension(DimenIds.play_bar_height).roundToInt()
        setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            playBarHeight
        )
        clipToPadding = false
        setClipChildren(false)
    }
    // The callback receives a Releasable whose dispose runs the recycler view's cleanUp.
    appSelectionCallback?.acquire(object : Releasable {
        override fun dispose() {
            this@setOtherApps.cleanUp()
        }
    })
}
