package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView

/**
 * The home screen's drawer: holds the side navigation view and, when shown, the station switcher
 * list inside it.
 */
class HomeDrawerLayout : DrawerLayout {

    var navigationView: NavigationView? = null
        private set
    var stationSwitcherRecyclerView: StationSwitcherRecyclerView? = null
        private set

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setNavigationView(view: NavigationView) {
        navigationView = view
    }

    fun setStationSwitcherRecyclerView(view: StationSwitcherRecyclerView) {
        stationSwitcherRecyclerView = view
    }

    /** Lets the drawer and its content draw under the status bar. */
    fun setFullScreen() {
        fitsSystemWindows = false
        navigationView?.fitsSystemWindows = false
        setStatusBarBackground(null)
    }
}
