/*
 * Vertical list that holds at most one news feed adapter at a time. The overridden init hook
 * installs a vertical, non-reversed linear layout manager. setAdapter first releases any previous
 * adapter through cleanUp and then installs the new one, and cleanUp can also be called alone to
 * empty the list.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ViewModelRecyclerView
import newsfeed.NewsFeedAdapter

class NewsFeedItemsRecyclerView : ViewModelRecyclerView {

    private var currentAdapter: NewsFeedAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun cleanUp() {
        // The old adapter's own cleanUp runs before the reference is dropped and the list's
        // adapter is cleared.
        currentAdapter?.let {
            it.cleanUp()
            currentAdapter = null
        }
        adapter = null
    }

    override fun init() {
        super.init()
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setAdapter(adapter: NewsFeedAdapter) {
        cleanUp()
        currentAdapter = adapter
        // Passes the adapter just stored to the RecyclerView, so currentAdapter and the displayed
        // adapter stay the same object.
        super.setAdapter(this.currentAdapter)
    }

}
