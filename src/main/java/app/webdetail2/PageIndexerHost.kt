/*
 * Gives a WebDetailFragment its host's page navigator, which may be null.
 */
package app.webdetail2

import app.navigation.PageNavigator2

interface PageIndexerHost {
    fun getPageIndexer(): PageNavigator2?
}
