package app.ui.binding

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps around the cells of the two-column menu grid, plus room under the last row so the
 * drawer's fade overlay does not cover it.
 */
class SpacingItemDecoration(private val spacing: Int, private val bottomSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = spacing / 2
        outRect.set(half, half, half, half)
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position >= state.itemCount - 2) outRect.bottom += bottomSpacing
    }
}
