package otherapps

import app.navigation.PageNavigator2

/**
 * Implemented by the parent fragment or activity hosting OtherAppsFragment.
 */
interface OtherAppsListener {
    fun getPageIndexer(): PageNavigator2?
}
