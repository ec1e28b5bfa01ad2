/*
 * Binds on-demand channel feeds to a list view. It picks a one-column list or a two-column grid
 * from the feature's layout and builds a ChannelAdapter with the current strings and station
 * style. It can pad the list for the play bar, and it registers the view's cleanUp with the
 * listener through a Releasable.
 */
package app.ui.binding

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.feeds.StationRepo
import app.resources.DimenIds
import app.resources6.Releasable
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.view.ODChannelsRecyclerView
import channels.ChannelAdapter
import kotlin.math.roundToInt

/**
 * An extension method to set the on-demand channels as an adapter
 */
fun ODChannelsRecyclerView.setTracks(
    feature: Startup.Station.Feature?, list: List<Startup.Station.Feed>?, lifecycleOwner: LifecycleOwner?,
    callback: ChannelSelectionListener?, addPlayBarPadding: Boolean
) {
    // Both a lifecycle owner and a feature are required; if either is missing, nothing is changed.
    lifecycleOwner ?: return
    feature ?: return
    // THEME_TWO and THEME_THREE get a two-column vertical grid. Any other layout, including null,
    // gets a single vertical list.
    this.layoutManager =
        if (feature.layout != Startup.LayoutType.THEME_TWO && feature.layout != Startup.LayoutType.THEME_THREE)
            LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL,
                false
            )
        else
            GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
    // A null layout is passed to the adapter as THEME_ONE, which matches the list branch chosen
    // above for null.
    val adapter = ChannelAdapter(
        this.context, lifecycleOwner, feature.layout ?: Startup.LayoutType.THEME_ONE,
        LanguagesFeedRepo.strings, StationRepo.getCurrentStationStyle(), list ?: emptyList(), feature,
        callback
    )
    this.adapter = adapter
    if (addPlayBarPadding) {
        val pad = context.resources.getDimension(DimenIds.play_bar_height)
        setPadding(paddingLeft, paddingTop, paddingRight, pad.roundToInt())
        // With clipping off, rows can draw into the bottom padding, so the last row can scroll
        // above the play bar.
        clipToPadding = false
        clipChildren = false
    }
    callback?.acquire(object : Releasable {
        override fun dispose() {
            this@setTracks.cleanUp()
        }
    })
}
