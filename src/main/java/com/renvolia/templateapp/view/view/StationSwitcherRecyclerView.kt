package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewModelRecyclerView

/**
 * Station list in the drawer; scrolling can be turned off when all stations fit.
 */
class StationSwitcherRecyclerView : ViewModelRecyclerView {

    private var scrollingEnabled = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun init() {
        super.init()
        layoutManager = object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically() = scrollingEnabled && super.canScrollVertically()
        }
    }

    fun setScrollingEnabled(enabled: Boolean) {
        scrollingEnabled = enabled
    }

    /** The previous adapter is released before the new one is attached. */
    fun setStationSwitcherAdapter(adapter: ViewModelAdapter<*>) {
        cleanUp()
        setAdapter(adapter)
    }

    fun cleanUp() {
        (adapter as? ViewModelAdapter<*>)?.cleanUp()
        setAdapter(null)
    }
}
