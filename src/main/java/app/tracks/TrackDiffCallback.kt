/*
 * DiffUtil callback that compares two NowPlaying lists and treats entries with equal title, artist
 * and start time as the same item. Because content equality reuses that same check, matching items
 * are never reported as changed.
 */
package app.tracks

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.tracks.NowPlaying

/**
 * The new list comes first and the old list second, so callers must pass them in that order.
 */
class TrackDiffCallback(
        private val newTracks: List<NowPlaying>,
        private val oldTracks: List<NowPlaying>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldTracks.size

    override fun getNewListSize(): Int = newTracks.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldTracks[oldItemPosition].trackTitle == newTracks[newItemPosition].trackTitle &&
                oldTracks[oldItemPosition].trackArtist == newTracks[newItemPosition].trackArtist &&
                oldTracks[oldItemPosition].startTimeMs == newTracks[newItemPosition].startTimeMs
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }
}
