/*
 * Keeps the focused row at the top of the list. When any child asks for focus, the manager finds
 * the item view holding it and posts a scroll that puts that item's adapter position at offset 0.
 */
package com.renvolia.framework.tv.view.view.content.rows

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class AIMTVContentRowsLinearLayoutManager : AIMTVContentRowsBaseLinearLayoutManager {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    private var focusedPosition = RecyclerView.NO_POSITION

    /**
     * Returning true tells RecyclerView the request is handled, so its own scroll-into-view step
     * is skipped. If the child isn't inside an item view, nothing scrolls.
     */
    override fun onRequestChildFocus(parent: RecyclerView, state: RecyclerView.State, child: View, focused: View?): Boolean {
        val itemView = findContainingItemView(child)
        if (itemView != null) {
            // Posting runs the scroll after the current focus change has finished, not during it.
            parent.post { scrollToChildPosition(this, itemView) }
        }
        return true
    }

    private fun scrollToChildPosition(manager: AIMTVContentRowsLinearLayoutManager, child: View) {
        manager.scrollToPositionWithOffset(manager.getPosition(child), 0)
    }

}
