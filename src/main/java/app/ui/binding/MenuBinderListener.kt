/*
 * Combines the menu item listener with resource acquisition into one listener type.
 */
package app.ui.binding

import app.resources6.ResourceAcquirer
import menu.MenuItemListener

interface MenuBinderListener : MenuItemListener, ResourceAcquirer
