package youtube

import app.navigation.PageNavigator2

/**
 * Implemented by the parent fragment or activity hosting YouTubeFragment.
 */
interface YouTubeListener {
    fun getPageIndexer(): PageNavigator2?
}
