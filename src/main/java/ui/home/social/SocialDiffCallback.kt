package ui.home.social

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.social.SocialItem

/**
 * The new list comes first in the constructor, ahead of the old list.
 */
class SocialDiffCallback (
    private val newItems: List<SocialItem>,
    private val oldItems: List<SocialItem>
): DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].id == newItems[newItemPosition].id

    /**
     * SocialItem has no equals of its own, so only the same item object counts as unchanged; an
     * item that keeps its id in a new feed is redrawn.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun getNewListSize(): Int = newItems.size
    override fun getOldListSize(): Int = oldItems.size

}
