/*
 * Fills the drawer recycler with a menu adapter built from the items, the current station's style
 * and menu layout, and the page navigator, then gives the view's cleanUp to the callback.
 */
@file:JvmName("DrawerBindingsKt")

package app.ui.binding

import androidx.lifecycle.LifecycleOwner
import app.core.feeds.StationRepo
import app.navigation.PageNavigator
import com.renvolia.templateapp.view.view.DrawerRecyclerView
import menu.MenuAdapter
import app.resources6.Releasable
import drawer.DrawerMenuItem
import drawer.DrawerMenuCallback

fun DrawerRecyclerView.setMenuItems(
    list: ArrayList<DrawerMenuItem>?, owner: LifecycleOwner?, callback: DrawerMenuCallback?, pageNavigator: PageNavigator?
) {
    // Inside apply, this is the owner, while context and cleanUp still resolve to the view.
    owner?.apply {
        setDrawerAdapter(
            MenuAdapter(
                context, this, list ?: arrayListOf(), StationRepo.getCurrentStationStyle(),
                StationRepo.getCurrentStationMenuLayout(), pageNavigator, callback
            )
        )
        callback?.acquire(object : Releasable {
            override fun dispose() {
                cleanUp()
            }
        })
    }
}
