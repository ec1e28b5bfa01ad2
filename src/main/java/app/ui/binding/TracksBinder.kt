/*
 * Binds a DataHolder of now-playing tracks to a recycler view. It picks a grid or linear layout
 * from the feature's layout, builds the adapter from the current value, and keeps the adapter
 * updated through a LiveData observer. With a listener, the observer is registered forever and
 * removed by the Releasable passed to acquire; without one, the lifecycle owner bounds it.
 */
package app.ui.binding

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.DimenIds
import app.resources6.Releasable
import app.tracks.TrackListAdapter
import app.viewmodel.DataHolder
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.view.view.TrackItemsRecyclerView
import kotlin.math.roundToInt

/**
 * A null delivery from the LiveData clears the list rather than being ignored.
 */
private fun TrackListAdapter.updateTracksAdapter(list: List<NowPlaying>?) {
    updateList(list ?: emptyList())
}

@BindingAdapter(value = ["feature", "tracks", "tracksLifecycleOwner", "tracksCallback", "addPlayBarPadding"])
fun TrackItemsRecyclerView.setTracks(
    feature: Startup.Station.Feature?,
    tracks: DataHolder<List<NowPlaying>>?,
    lifecycleOwner: LifecycleOwner?,
    listener: TrackItemsListener?,
    addPlayBarPadding: Boolean,
) {
    // All three inputs are required; any null leaves the view unchanged.
    if (lifecycleOwner == null) return
    feature ?: return
    tracks ?: return

    // THEME_TWO and THEME_THREE use a two-column grid; any other layout, null included, gives a
    // single vertical list.
    layoutManager =
        if (feature.layout == Startup.LayoutType.THEME_TWO || feature.layout == Startup.LayoutType.THEME_THREE) {
            GridLayoutManager(context, 2, RecyclerView.VERTICAL, false).apply {
                spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        // The span comes from the view's tracksAdapter for each position; while
                        // that is null, every item takes both columns.
                        override fun getSpanSize(position: Int): Int =
                            tracksAdapter?.getSpanSize(position) ?: 2
                    }
            }
        } else LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )

    // The layout falls back to THEME_ONE here, and the strings are read from LanguagesFeedRepo
    // once, at bind time.
    val adapter =
        TrackListAdapter(
            context,
            lifecycleOwner,
            feature.layout ?: Startup.LayoutType.THEME_ONE,
            LanguagesFeedRepo.strings,
            tracks.data?.value ?: emptyList(),
            feature,
            listener,
        )

    val observer = Observer<List<NowPlaying>> {
        adapter.updateTracksAdapter(it)
    }

    // observeForever ignores the lifecycle; the observer is removed in dispose. Without a listener
    // there is no dispose, so the owner's lifecycle bounds it.
    if (listener != null) tracks.data?.observeForever(observer) else tracks.data?.observe(lifecycleOwner, observer)


    setAdapter(adapter)

    // The padding equals the play bar height rounded to whole pixels, and clipping is off so items
    // still draw into the padded area.
    if (addPlayBarPadding) {
        val extraPaddingPx = context.resources.getDimension(DimenIds.play_bar_height)
        setPadding(paddingLeft, paddingTop, paddingRight, extraPaddingPx.roundToInt())
        clipToPadding = false
        clipChildren = false
    }

    // The observer is removed before the view's cleanUp runs.
    listener?.acquire(object : Releasable {
        override fun dispose() {
            tracks.data?.removeObserver(observer)
            cleanUp()
        }
    })
}
