/*
 * Shows an AreaAdapter in a vertical list. setAdapter overloads the inherited binding and first
 * runs cleanUp, which releases any previous adapter and unbinds the view, before it stores and
 * binds the new one. Detaching from the window also runs cleanUp, so the adapter is released
 * whenever the view leaves the screen.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewModelRecyclerView
import app.ui.area.AreaAdapter

class AreasRecyclerView : ViewModelRecyclerView {

    private var adapter: AreaAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun cleanUp() {
        adapter?.cleanUp()
        adapter = null
        // Calls the inherited method directly, because this class's own setAdapter takes only a
        // non-null AreaAdapter.
        super.setAdapter(null)
    }

    override fun init() {
        super.init()
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cleanUp()
    }

    fun setAdapter(adapter: AreaAdapter) {
        cleanUp()
        this.adapter = adapter
        super.setAdapter(adapter)
    }

}
