/*
 * Tells DiffUtil how two lists of search features differ by comparing elements with equals. The
 * constructor takes the new list before the old one, so callers must pass them in that order.
 */
package app.search

import androidx.recyclerview.widget.DiffUtil

import search.SearchRepo

class FeatureDiffCallback(
    private val newFeatures: List<SearchRepo.SearchFeature>,
    private val oldFeatures: List<SearchRepo.SearchFeature>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldFeatures.size
    }

    override fun getNewListSize(): Int {
        return newFeatures.size
    }

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Compares the feature at the old position with the feature at the new position.
        return oldFeatures[oldItemPosition] == newFeatures[newItemPosition]
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Contents defer to item equality, so a feature that differs in any field is reported as
        // removed and reinserted, never as changed in place.
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }
}
