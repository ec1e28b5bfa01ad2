/*
 * Shows content belts in a vertical list and extends HorizontalSwipeInterceptView rather than the
 * view-model recycler view. setVeltaRioAdapter runs cleanUp, which releases the previous adapter
 * and unbinds the view, and then stores and binds the new adapter, which may be null.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.HorizontalSwipeInterceptView
import veltario.ContentBeltAdapter as VeltaRioAdapter

/**
 * recycler view for diff content belt types
 */
class VeltaRioRecyclerView : HorizontalSwipeInterceptView {

    /**
     * This field is public and writable, but assigning it only changes the reference. The adapter
     * is bound to the view only through setVeltaRioAdapter.
     */
    var contentAdapter: VeltaRioAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun cleanUp() {
        contentAdapter?.cleanUp()
        contentAdapter = null
        super.setAdapter(null)
    }

    override fun init() {
        super.init()
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * sets the content belt adapter
     */
    fun setVeltaRioAdapter(adapter: VeltaRioAdapter?) {
        cleanUp()
        contentAdapter = adapter
        super.setAdapter(adapter)
    }

}
