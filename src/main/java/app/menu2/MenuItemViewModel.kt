/*
 * Holds display state for one drawer menu row: colors resolved from a style, whether the row shows
 * an icon, and a live selected flag. init copies the style colors, registers with the page source
 * as a listener and seeds the selection from its current feature. After that, each page change
 * recomputes the selection by comparing the new feature with the row's feature. Taps go through
 * menuItemSelected to the bound view, and onCleared unregisters the listener.
 */
package app.menu2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.navigation.PageNavigator2 as PageChangeSource
import app.navigation.PageNavigator2
import app.util.color.toColor
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import drawer.DrawerMenuItem

class MenuItemViewModel : BindableViewModel<MenuItemViewModel.MenuItemView>(), PageNavigator2.PageChangeListener {

    var style: Styles.Style? = null
    var menuItem: DrawerMenuItem? = null
    var menuIconColor: Int? = null
    var selectedColor: Int? = null
    var selectedColorSolid: Int? = null
    var unselectedColor: Int? = null

    private var pageSource: PageChangeSource? = null

    var displayRowIcon = true

    var maskMenuItem = true
    var isSelected = MutableLiveData<Boolean>()
    /**
     * Sets the flag from an equality test between the page's feature and this row's feature; it
     * writes value directly, so it must run on the main thread.
     */
    private fun updateSelection(feature: Startup.Station.Feature?) {
        isSelected.value = (feature == menuItem?.feature)
    }

    fun init(style: Styles.Style, menuItem: DrawerMenuItem, layout: Startup.LayoutType, maskMenuItem:Boolean, pageSource: PageChangeSource?) {
        this.style = style
        this.menuItem = menuItem
        this.maskMenuItem = maskMenuItem
        menuIconColor = style.menuIconColor?.toColor()
        this.pageSource = pageSource
        selectedColor = style.menuGridSelectedColor?.toColor()
        selectedColorSolid = style.menuGridSelectedColorSolid?.toColor()
        unselectedColor = style.menuGridUnselectedColor?.toColor()
        // Only LIST_NO_ICONS hides the row icon; every other layout shows it.
        displayRowIcon = layout != Startup.LayoutType.LIST_NO_ICONS
        // This registration is undone in onCleared.
        pageSource?.addPageChangeListener(this)
        // apply the currently selected feature
        pageSource?.currentFeature?.let {
            updateSelection(it)
        }
    }

    fun menuItemSelected() {
        // Does nothing until init has set menuItem, or while no view is bound.
        menuItem?.let { menuItem ->
            view?.onMenuItemSelected(menuItem)
        }
    }

    override fun onCleared() {
        super.onCleared()
        pageSource?.removePageChangeListener(this)
    }

    override fun onPageChanged(
        page: PageNavigator2.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?
    ) {
        updateSelection(feature)
    }

    interface MenuItemView : BindableViewModel.Binder2<MenuItemViewModel> {

        override fun bindData(vm: MenuItemViewModel) {
        }

        fun onMenuItemSelected(menuItem: DrawerMenuItem)
    }
}
