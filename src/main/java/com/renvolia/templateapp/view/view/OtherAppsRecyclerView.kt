/*
 * Two-column vertical grid that holds one OtherAppsAdapter at a time; cleanUp cleans up that
 * adapter and detaches it from the view.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewModelRecyclerView
import ui.otherapps.OtherAppsAdapter

class OtherAppsRecyclerView : ViewModelRecyclerView {

    private var otherAppsAdapter: OtherAppsAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun cleanUp() {
        otherAppsAdapter?.cleanUp()
        otherAppsAdapter = null
        adapter = null
    }

    override fun init() {
        // Span count 2 and vertical orientation, so items fill rows of two from top to bottom.
        layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
    }

    fun setOtherAppsAdapter(adapter: OtherAppsAdapter) {
        // Identity check: passing the adapter already held keeps it alive instead of cleaning it
        // up before reattaching it.
        if (this.otherAppsAdapter !== adapter) this.otherAppsAdapter?.cleanUp()
        this.otherAppsAdapter = adapter
        this.adapter = adapter

    }

}
