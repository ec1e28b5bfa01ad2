package app.priderix

import androidx.recyclerview.widget.DiffUtil

import com.renvolia.templateapp.core.youtube.YouTubeItem

/**
 * Diffs two YouTube lists using only the first maxSize entries of each, so the result matches what
 * VeltaRioAdapter shows.
 */
public class YouTubeItemDiffCallback(
    private val newYTItems: List<YouTubeItem>,
    private val oldYTItems: List<YouTubeItem>,
    private val maxSize: Int,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = if (oldYTItems.size < maxSize) oldYTItems.size else maxSize

    override fun getNewListSize(): Int = if (newYTItems.size < maxSize) newYTItems.size else maxSize

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldYTItems[oldItemPosition].item.guid == newYTItems[newItemPosition].item.guid)

    /**
     * Contents count as unchanged whenever the guids match, so an item whose other fields change
     * but keeps its guid is not rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItemPosition, newItemPosition)

}
