package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import app.tracks.TrackListAdapter
import app.ui.ViewModelRecyclerView

/**
 * List of tracks; holds its TrackListAdapter so that the grid's span lookup and cleanUp can reach it.
 */
class TrackItemsRecyclerView : ViewModelRecyclerView {

    var tracksAdapter: TrackListAdapter? = null
        private set

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Releases the current adapter and detaches it.
     */
    fun cleanUp() {
        tracksAdapter?.cleanUp()
        tracksAdapter = null
        adapter = null
    }

    fun setAdapter(adapter: TrackListAdapter) {
        cleanUp()
        tracksAdapter = adapter
        super.setAdapter(adapter)
    }
}
