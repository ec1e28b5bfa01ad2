/*
 * Binds station web links to a recycler. It picks a list or a two-column grid from the feature's
 * layout and builds the adapter with the current strings and station style. It can also reserve
 * play-bar padding, and it gives the view's cleanUp to the listener.
 */
@file:JvmName("WebLinksBindingsKt")

package app.ui.binding

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.feeds.StationRepo
import app.resources.DimenIds
import app.resources6.Releasable
import app.webdetail.WebDetailListAdapter
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.view.WebDetailItemRecyclerView
import kotlin.math.roundToInt

fun WebDetailItemRecyclerView.setWebLinks(
    feature: Startup.Station.Feature?,
    links: List<Startup.Station.Link>?,
    owner: LifecycleOwner?,
    listener: WebLinkListener?,
    applyPlayBarPadding: Boolean
) {
    // A null owner or feature skips binding; null links become an empty list.
    if (owner != null && feature != null) {
        layoutManager =
            if (feature.layout != Startup.LayoutType.THEME_TWO && feature.layout != Startup.LayoutType.THEME_THREE) {
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            } else {
                GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            }

        // A null layout reaches the adapter as THEME_ONE.
        adapter = WebDetailListAdapter(context, owner, feature.layout ?: Startup.LayoutType.THEME_ONE, LanguagesFeedRepo.strings,
            StationRepo.getCurrentStationStyle(), links ?: emptyList(), feature, listener)

        if (applyPlayBarPadding) {
            val height = context.resources.getDimension(DimenIds.play_bar_height)
            // Only the bottom padding changes, to play_bar_height rounded to whole pixels;
            // unclipped children can draw into it.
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
