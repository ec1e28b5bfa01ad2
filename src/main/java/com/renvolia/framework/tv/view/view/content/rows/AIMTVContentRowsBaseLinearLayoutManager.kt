/*
 * A LinearLayoutManager that asks RecyclerView to lay out extra off-screen space, equal to
 * crHeaderHeight, beyond both the start and the end of the visible area.
 */
package com.renvolia.framework.tv.view.view.content.rows

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class AIMTVContentRowsBaseLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    // Height of the content rows header, laid out as extra space on both ends
    var crHeaderHeight: Int = 0

    /**
     * Slot 0 is extra space at the start and slot 1 at the end. With crHeaderHeight = 120, rows up
     * to 120 px past each edge are laid out ahead of time, and a height of 0 adds nothing.
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        extraLayoutSpace[0] = crHeaderHeight
        extraLayoutSpace[1] = crHeaderHeight
    }

}
