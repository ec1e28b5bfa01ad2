/*
 * Shows a ContactsAdapter in a two-column vertical grid, and keeps the adapter in a private field
 * so that cleanUp can release it before unbinding the view.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.ViewModelRecyclerView
import app.contacts.ContactsAdapter

class ContactsRecyclerView : ViewModelRecyclerView {

    private var adapter: ContactsAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun cleanUp() {
        adapter?.cleanUp()
        adapter = null
        setAdapter(null)
    }

    override fun init() {
        layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
    }

    fun setStationSwitcherAdapter(adapter: ContactsAdapter) {
        // Stores and binds the adapter directly. cleanUp does not run here, only when a caller
        // invokes it.
        this.adapter = adapter
        setAdapter(adapter)
    }

}
