package app.newsdetail

import app.navigation.PageIndexer

/**
 * Implemented by the context this fragment attaches to.
 */
interface PageIndexerHost {

    val pageIndexer: PageIndexer

}
