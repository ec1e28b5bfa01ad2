/*
 * Shows an ActionSheetAdapter in a vertical linear list and keeps its own reference to the adapter
 * so it can be released later. cleanUp runs when a new adapter is set and when the view is
 * detached from its window; it unbinds the adapter from the view before calling the adapter's own
 * cleanUp.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ViewModelRecyclerView
import actionsheet3.ActionSheetAdapter

/**
 * recycler view for action bottom sheet
 */
class ActionBottomSheetRecyclerView : ViewModelRecyclerView {

    /**
     * Inside this class the name adapter means this private field, not the adapter bound to the
     * view, so binding is done with explicit setAdapter calls.
     */
    private var adapter: ActionSheetAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun cleanUp() {
        setAdapter(null)
        adapter?.cleanUp()
        adapter = null
    }

    override fun init() {
        super.init()
        layoutManager = LinearLayoutManager(context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cleanUp()
    }

    /**
     * sets the content belt adapter
     */
    fun setVeltaRioAdapter(adapter: ActionSheetAdapter?) {
        cleanUp()
        this.adapter = adapter
        setAdapter(adapter)
    }

}
