package youtubefeed

import app.navigation.PageNavigator2

/**
 * Implemented by the parent fragment or activity hosting YouTubeFeedFragment.
 */
interface YouTubeFeedListener {
    fun getPageIndexer(): PageNavigator2?
}
