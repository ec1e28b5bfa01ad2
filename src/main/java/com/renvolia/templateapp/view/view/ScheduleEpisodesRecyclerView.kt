/*
 * Vertical list of schedule episodes that holds a single EpisodeAdapter. setAdapter always calls
 * cleanUp first, so the previous adapter is cleaned up and detached before the new one is
 * attached, even when the same instance is passed again.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewModelRecyclerView
import schedule.EpisodeAdapter

class ScheduleEpisodesRecyclerView : ViewModelRecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun cleanUp() {
        episodesAdapter?.cleanUp()
        episodesAdapter = null
        adapter = null
    }

    override fun init() {
        super.init()
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    private var episodesAdapter: EpisodeAdapter? = null

    fun setAdapter(adapter: EpisodeAdapter) {
        cleanUp()
        this.episodesAdapter = adapter
        this.adapter = adapter
    }

}
