package drawer

import app.resources6.ResourceAcquirer
import menu.MenuItemListener

/**
 * Takes the side menu's item selections and holds the menu view's cleanup.
 */
interface DrawerMenuCallback : MenuItemListener, ResourceAcquirer
