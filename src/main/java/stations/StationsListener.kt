package stations

import app.navigation.PageNavigator2

/**
 * Implemented by the parent fragment or activity hosting StationsFragment.
 */
interface StationsListener {
    fun getPageIndexer(): PageNavigator2?
}
