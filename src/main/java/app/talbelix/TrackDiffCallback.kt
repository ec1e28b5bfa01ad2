package app.talbelix

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.tracks.NowPlaying

/**
 * The new list comes first, then the old. Both sizes are capped at maxSize to match an adapter
 * that shows only the first maxSize items.
 */
class TrackDiffCallback(private val newTracks: List<NowPlaying>,
                        private val oldTracks: List<NowPlaying>,
                        private val maxSize: Int): DiffUtil.Callback() {

    /**
     * With maxSize 5, a list of 8 tracks reports 5 and a list of 3 reports 3.
     */
    override fun getNewListSize(): Int = if (newTracks.size < maxSize) newTracks.size else maxSize

    override fun getOldListSize(): Int = if (oldTracks.size < maxSize) oldTracks.size else maxSize

    /**
     * Returns true if the item at [oldItemPosition] and [newItemPosition] are the same.
     *
     * Tracks are compared by title, artist and start time
     *
     * @param oldItemPosition The position of the track in the old list.
     * @param newItemPosition The position of the track in the new list.
     *
     * @return True if the items are the same.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldTracks[oldItemPosition].trackTitle == newTracks[newItemPosition].trackTitle &&
                oldTracks[oldItemPosition].trackArtist == newTracks[newItemPosition].trackArtist &&
                oldTracks[oldItemPosition].startTimeMs == newTracks[newItemPosition].startTimeMs
    }

    /**
     * Returns true if the contents of the item at [oldItemPosition] and [newItemPosition]
     * are the same.
     *
     * @param oldItemPosition The position of the item in the old list.
     * @param newItemPosition The position of the item in the new list.
     *
     * @return True if the contents of the items are the same.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // No field beyond the identity keys is compared, so an item with the same title, artist
        // and start time is not redrawn even if other data changed.
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }
}
