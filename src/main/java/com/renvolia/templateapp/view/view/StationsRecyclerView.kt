/*
 * Vertical list whose adapter is swapped through setStationsAdapter, which runs cleanUp before
 * attaching the new adapter; cleanUp can also be called alone to leave the list empty.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewModelRecyclerView

class StationsRecyclerView : ViewModelRecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun init() {
        // super.init runs first so the parent's setup is finished before the vertical layout
        // manager is assigned.
        super.init()
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /** The previous adapter is released before the new one is attached. */
    fun setStationsAdapter(adapter: ViewModelAdapter<*>) {
        cleanUp()
        setAdapter(adapter)
    }

    /**
     * With no adapter, or one that isn't a ViewModelAdapter, the cast gives null and its cleanUp
     * is skipped, but the adapter is still set to null.
     */
    fun cleanUp() {
        (adapter as? ViewModelAdapter<*>)?.cleanUp()
        setAdapter(null)
    }
}
