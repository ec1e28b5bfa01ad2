/*
 * Compares old and new channel feed lists for DiffUtil, treating two feeds as the same when their
 * ids match. Both sizes are capped at maxSize to mirror the adapter's getItemCount.
 */
package app.veltario

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.startup.Startup

class ChannelDiffCallback(
    private val newItems: List<Startup.Station.Feed>,
    private val oldItems: List<Startup.Station.Feed>,
    private val maxSize: Int
) : DiffUtil.Callback() {

    /**
     * Capping keeps positions in range; for example, 8 feeds with maxSize 5 report 5.
     */
    override fun getOldListSize(): Int =
        if (oldItems.size < maxSize) oldItems.size else maxSize

    override fun getNewListSize(): Int =
        if (newItems.size < maxSize) newItems.size else maxSize

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].id == newItems[newItemPosition].id

    /**
     * Contents count as equal whenever the ids match, so a feed that changes only in other fields
     * is not rebound by the diff.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItemPosition, newItemPosition)
}
