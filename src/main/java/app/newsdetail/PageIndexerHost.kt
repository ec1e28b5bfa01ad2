/*
 * Lets the attaching host supply its PageNavigator2 through one accessor.
 */
package app.newsdetail

import app.navigation.PageNavigator2

interface PageIndexerHost {

    fun getPageIndexer(): PageNavigator2

}
