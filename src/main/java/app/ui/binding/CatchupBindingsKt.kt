/*
 * Binds catch-up episodes to their recycler through a schedule adapter, optionally pads the bottom
 * for the play bar, and hands the view's cleanUp to the listener.
 */
@file:JvmName("CatchupBindingsKt")

package app.ui.binding

import androidx.lifecycle.LifecycleOwner
import app.core.feeds.StationRepo
import app.resources.DimenIds
import app.resources6.Releasable
import app.schedule2.ScheduleCatchupAdapter
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.view.CatchupItemRecyclerView
import kotlin.math.roundToInt

fun CatchupItemRecyclerView.setCatchupItems(
    list: List<Episode>?, owner: LifecycleOwner?, listener: CatchupListener?, applyPlayBarPadding: Boolean
) {
    if (owner != null) {
        // The adapter takes the current station's first SCHEDULE feature; first() throws
        // NoSuchElementException if the station has none.
        adapter = ScheduleCatchupAdapter(
            context, owner, list ?: listOf(), listener,
            StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).first()
        )
        if (applyPlayBarPadding) {
            // Bottom padding becomes play_bar_height rounded to whole pixels, e.g. 56.4 px gives
            // 56, and turning off clipping lets items draw into that padding.
            val height = context.resources.getDimension(DimenIds.play_bar_height)
            setPadding(paddingLeft, paddingTop, paddingRight, height.roundToInt())
            clipToPadding = false
            clipChildren = false
        }
        listener?.acquire(object : Releasable {
            override fun dispose() {
                cleanUp()
            }
        })
    }
}
