/*
 * Tells DiffUtil how two FavouriteTrack lists relate: rows match by theId, and matching rows count
 * as unchanged, so only insertions, removals and moves are dispatched.
 */
package tracklist

import androidx.recyclerview.widget.DiffUtil
import app.favourites2.FavouriteTrack

class TrackDiffCallback(private val newTracks: List<FavouriteTrack>, private val oldTracks: List<FavouriteTrack>): DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldTracks[oldItemPosition].theId == newTracks[newItemPosition].theId

    override fun getNewListSize(): Int = newTracks.size

    override fun getOldListSize(): Int = oldTracks.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = areItemsTheSame(oldItemPosition, newItemPosition)
}
