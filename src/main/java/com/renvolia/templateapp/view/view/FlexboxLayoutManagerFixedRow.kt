package com.renvolia.templateapp.view.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Flexbox layout whose rows hold a fixed number of items: each item is given an equal share of
 * the width, so itemsPerRow items fill a row and the rest wrap.
 */
class FlexboxLayoutManagerFixedRow(context: Context, private val itemsPerRow: Int) : FlexboxLayoutManager(context) {

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        if (lp != null && width > 0) lp.width = (width - paddingLeft - paddingRight) / itemsPerRow
        return super.checkLayoutParams(lp)
    }
}
