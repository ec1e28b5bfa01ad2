/*
 * List that holds at most one on-demand adapter. The init override adds a vertical linear layout
 * manager after the base setup. setAdapter clears and releases the previous adapter through
 * cleanUp before attaching the new one.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ViewModelRecyclerView
import valvotro.OnDemandAdapter

class ValvoTroRecyclerView : ViewModelRecyclerView {

    private var currentAdapter: OnDemandAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun cleanUp() {
        // The adapter releases its own resources before this view drops it and clears the
        // RecyclerView's adapter.
        currentAdapter?.let {
            it.cleanUp()
            currentAdapter = null
        }
        adapter = null
    }

    override fun init() {
        super.init()
        // Called after super.init() so this vertical, non-reversed layout manager replaces any set
        // by the base class.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    fun setAdapter(adapter: OnDemandAdapter) {
        cleanUp()
        currentAdapter = adapter
        super.setAdapter(this.currentAdapter)
    }

}
