/*
 * Pads each item by spaceSize above and below, with no side offsets, and sets the item's alpha to
 * 0.6 each time offsets are computed; with spaceSize 0, which the browser rows pass, only the
 * dimming takes effect.
 */
package com.renvolia.framework.tv.view.view.content.browser

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

@Suppress("MemberVisibilityCanPrivate", "unused")
class SpaceItemDecoration(val spaceSize:Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State
    ) {
        view.alpha = 0.6f
        outRect.left = 0
        outRect.top = spaceSize
        outRect.right = 0
        outRect.bottom = spaceSize
    }
}
