package app.dranovik

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.social.SocialItem

class SocialItemDiffCallback(
    private val newItems: List<SocialItem>,
    private val oldItems: List<SocialItem>,
    private val maxSize: Int
) : DiffUtil.Callback() {

    /**
     * Both sizes are capped like the adapter's count: with 8 items and maxSize 5, only the first 5
     * are compared.
     */
    override fun getOldListSize(): Int = if (oldItems.size < maxSize) oldItems.size else maxSize

    override fun getNewListSize(): Int = if (newItems.size < maxSize) newItems.size else maxSize

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].id == newItems[newItemPosition].id

    /**
     * SocialItem has no equals of its own, so only the same item object counts as unchanged; an
     * item that keeps its id in a new feed is rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]


}
