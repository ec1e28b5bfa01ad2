/*
 * Lets a host supply the PageNavigator2 that the detail pager uses.
 */
package app.schedule.detail

import app.navigation.PageNavigator2

internal interface PageIndexerProvider {
    val pageIndexer: PageNavigator2
}
