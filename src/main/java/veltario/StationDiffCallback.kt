/*
 * Compares two station lists for DiffUtil, matching entries by title plus station id. It looks
 * only at the first maxSize entries of each list, the same cap the adapter uses for its row count.
 */
package veltario

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.startup.Startup

class StationDiffCallback(private val newStations: List<Startup.Station>,
                          private val oldStations: List<Startup.Station>, private val maxSize: Int) : DiffUtil.Callback() {

    /**
     * Contents count as unchanged whenever title and id match, so a station that differs only in
     * other fields produces no change event.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItemPosition, newItemPosition)


    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldStations[oldItemPosition].theTitle == newStations[newItemPosition].theTitle &&
                oldStations[oldItemPosition].stationId == newStations[newItemPosition].stationId


    /**
     * For example, 8 old stations with maxSize 5 report a size of 5.
     */
    override fun getOldListSize() = if (oldStations.size < maxSize) oldStations.size else maxSize

    override fun getNewListSize() = if (newStations.size < maxSize) newStations.size else maxSize
}
