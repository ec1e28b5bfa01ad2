/*
 * Receives the DrawerMenuItem that MenuAdapter passes on when an item's view model reports a
 * selection.
 */
package menu

import drawer.DrawerMenuItem

interface MenuItemListener {
    fun onMenuItemSelected(menuItem: DrawerMenuItem)
}
