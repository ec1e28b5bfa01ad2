/*
 * Shows a ScheduleCatchupAdapter in a vertical list. setAdapter always runs cleanUp first, which
 * releases and clears any previous adapter and unbinds the view, before the new one is stored and
 * bound. Only setAdapter calls cleanUp here; detaching the view from its window does not.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewModelRecyclerView
import app.schedule2.ScheduleCatchupAdapter

class CatchupItemRecyclerView : ViewModelRecyclerView {

    private var adapter: ScheduleCatchupAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun cleanUp() {
        adapter?.cleanUp()
        adapter = null
        super.setAdapter(null)
    }

    override fun init() {
        super.init()
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    fun setAdapter(adapter: ScheduleCatchupAdapter) {
        cleanUp()
        this.adapter = adapter
        super.setAdapter(adapter)
    }

}
