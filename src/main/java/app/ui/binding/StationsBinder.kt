/*
 * Binds a station list to the stations recycler view through a stations adapter, using THEME_ONE
 * and the list size as the count. It can also add bottom padding for the play bar. It hands the
 * listener a Releasable that runs the view's cleanUp.
 */
@file:JvmName("StationsBinder")

package app.ui.binding

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.resources.DimenIds
import app.resources6.Releasable
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.view.StationsRecyclerView
import kotlin.math.roundToInt
import veltario.VeltaRioAdapter as StationsAdapter

@BindingAdapter(value = ["stations", "stationsLifecycleOwner", "stationCallback", "addPlayBarPadding"])
fun StationsRecyclerView.setStations(
    stations: List<Startup.Station>?,
    lifecycleOwner: LifecycleOwner?,
    stationsListener: StationsListener?,
    addPlayBarPadding: Boolean,
) {
    // Without a lifecycle owner no adapter is set, yet the padding and the release hook below are
    // still applied.
    lifecycleOwner?.let {
        setStationsAdapter(
            StationsAdapter(
                context,
                it,
                Startup.LayoutType.THEME_ONE,
                stations ?: emptyList(),
                stationsListener,
                stations?.size ?: 0
            )
        )
    }

    // add bottom padding the height of the play bar
    if (addPlayBarPadding) {
        // getDimension returns pixels as a float, which is rounded here; turning clipping off lets
        // items still draw through the padded area at the end of the list.
        val extraPaddingPx = context.resources.getDimension(DimenIds.play_bar_height)
        setPadding(paddingLeft, paddingTop, paddingRight, extraPaddingPx.roundToInt())
        clipToPadding = false
        clipChildren = false
    }

    stationsListener?.acquire(object : Releasable {
        override fun dispose() {
            cleanUp()
        }
    })
}
