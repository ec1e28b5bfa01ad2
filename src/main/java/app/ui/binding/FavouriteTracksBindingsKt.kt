/*
 * Binds a live list of favourite tracks to a recycler that shows an empty state, choosing a list
 * or two-column grid from the feature's layout. The adapter starts from the current value, and an
 * observer then pushes each new list to both the adapter and the empty-state check. Disposal
 * through the listener removes the observer and cleans up the view.
 */
@file:JvmName("FavouriteTracksBindingsKt")

package app.ui.binding

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.favourites2.FavouriteTrack
import app.resources6.Releasable
import app.viewmodel.DataHolder
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.view.EmptyStateFavouriteTrackItemsRecyclerView
import tracklist.TrackAdapter

fun EmptyStateFavouriteTrackItemsRecyclerView.setTracks(
    feature: Startup.Station.Feature?, tracks: DataHolder<List<FavouriteTrack>>?, owner: LifecycleOwner?, listener: TrackActionListener?, applyPlayBarPadding: Boolean
) {
    // If owner, feature or tracks is null, the view is left untouched.
    if (owner != null && feature != null && tracks != null) {
        layoutManager =
            if (feature.layout != Startup.LayoutType.THEME_TWO && feature.layout != Startup.LayoutType.THEME_THREE) {
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            } else {
                GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            }

        // A null holder value shows the empty state and starts the adapter with no items.
        val initialList = tracks.data?.value ?: emptyList()
        handleEmptyState(initialList)
        // A null layout is passed on as THEME_ONE.
        val trackAdapter = TrackAdapter(context, owner, feature.layout ?: Startup.LayoutType.THEME_ONE,
            LanguagesFeedRepo.strings, initialList, feature, listener)
        val observer = Observer<List<FavouriteTrack>> { updateFavouriteTracks(trackAdapter, this@setTracks, it) }
        // observeForever is not tied to the owner, so the observer stays registered until dispose
        // removes it. Without a listener there is no dispose, so the owner's lifecycle bounds it.
        if (listener != null) tracks.data?.observeForever(observer) else tracks.data?.observe(owner, observer)
        adapter = trackAdapter
        if (applyPlayBarPadding) applyPaddingForPlayBar()
        listener?.acquire(object : Releasable {
            override fun dispose() {
                tracks.data?.removeObserver(observer)
                cleanUp()
            }
        })
    }
}

private fun updateFavouriteTracks(
    adapter: TrackAdapter, view: EmptyStateFavouriteTrackItemsRecyclerView, items: List<FavouriteTrack>
) {
    adapter.updateList(items)
    view.handleEmptyState(items)
}
