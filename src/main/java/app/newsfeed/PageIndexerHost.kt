/*
 * Lets an attaching context supply a news feed fragment's page navigator.
 */
package app.newsfeed

import app.navigation.PageNavigator2

interface PageIndexerHost {
    fun getPageIndexer(): PageNavigator2?
}
