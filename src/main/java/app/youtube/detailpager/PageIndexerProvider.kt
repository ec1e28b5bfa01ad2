/*
 * Exposes a page navigator for an attached detail pager fragment.
 */
package app.youtube.detailpager

import app.navigation.PageNavigator2

interface PageIndexerProvider {
    /**
     * The page indexer.
     */
    val pageIndexer: PageNavigator2
}
