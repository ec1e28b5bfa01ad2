package app.ui

import app.resources6.ResourceAcquirer

/**
 * Toolbar navigation (back/up) clicks; the toolbar binding hands it the releasable that detaches
 * the click.
 */
interface NavigationClickListener : ResourceAcquirer {
    fun onNavigationClick()
}
