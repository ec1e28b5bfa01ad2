/*
 * Shows a CategoryRowAdapter in a vertical list. cleanUp releases the stored adapter, clears the
 * reference and unbinds the view. It runs before each new adapter is bound and again when the view
 * is detached from its window. A category adapter is therefore released whenever it is replaced or
 * the view leaves the screen.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewModelRecyclerView
import ui.categories.CategoryRowAdapter

class CategoriesRecyclerView : ViewModelRecyclerView {

    private var adapter: CategoryRowAdapter? = null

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

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cleanUp()
    }

    fun setAdapter(adapter: CategoryRowAdapter) {
        cleanUp()
        this.adapter = adapter
        super.setAdapter(adapter)
    }

}
