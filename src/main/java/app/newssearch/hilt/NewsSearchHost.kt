package app.newssearch.hilt

import app.navigation.PageNavigator2

/**
 * Implemented by the parent fragment or activity hosting NewsSearchFragment.
 */
interface NewsSearchHost {
    fun getPageIndexer(): PageNavigator2?
}
