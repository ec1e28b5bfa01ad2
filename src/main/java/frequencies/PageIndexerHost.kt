/*
 * Contract for an activity that gives child screens its page navigator.
 */
package frequencies

import app.navigation.PageNavigator2

interface PageIndexerHost {
    fun getPageIndexer(): PageNavigator2
}
