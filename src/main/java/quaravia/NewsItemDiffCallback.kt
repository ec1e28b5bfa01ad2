/*
 * Compares old and new news lists for DiffUtil and matches items by guid. Both list sizes are
 * capped at maxSize, so only the shown leading rows are diffed. The new list comes first in the
 * constructor.
 */
package quaravia

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.news.NewsItem

// news item diff callback
class NewsItemDiffCallback(private val newItems: List<NewsItem>, private val oldItems: List<NewsItem>, private val maxSize: Int) :
    DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldItems[oldItemPosition].item.guid == newItems[newItemPosition].item.guid)

    override fun getNewListSize(): Int =
        if (newItems.size < maxSize) newItems.size else maxSize

    override fun getOldListSize(): Int =
        if (oldItems.size < maxSize) oldItems.size else maxSize

    /**
     * Contents count as unchanged whenever the guids match, so an item changed under the same guid
     * sends no change update.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItemPosition, newItemPosition)

}
