/*
 * Shows menu entries from a MenuAdapter. It uses a two-column staggered grid with spacing or a
 * plain vertical list, depending on the station menu layout read in init. setDrawerAdapter runs
 * cleanUp first, which releases and unbinds the previous adapter. It accepts null, which leaves
 * the view empty.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.feeds.StationRepo
import app.resources.DimenIds
import app.ui.ViewModelRecyclerView
import app.ui.binding.SpacingItemDecoration
import com.renvolia.templateapp.core.startup.Startup
import menu.MenuAdapter

/**
 * recycler view for diff menu types
 */
class DrawerRecyclerView : ViewModelRecyclerView {

    private var adapter: MenuAdapter? = null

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
        // The layout type is read only here. A later change to currentStationMenuLayout does not
        // affect a layout manager that is already set.
        if (StationRepo.currentStationMenuLayout == Startup.LayoutType.GRID) {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // The decoration takes the default spacing and the drawer fade overlay height. Both
            // come from dimension resources and are truncated to whole pixels.
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimension(DimenIds.default_spacing).toInt(),
                    resources.getDimension(DimenIds.drawer_fade_overlay_height).toInt()
                )
            )
        } else {
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * sets the menu adapter
     */
    fun setDrawerAdapter(adapter: MenuAdapter?) {
        cleanUp()
        this.adapter = adapter
        super.setAdapter(adapter)
    }

}
