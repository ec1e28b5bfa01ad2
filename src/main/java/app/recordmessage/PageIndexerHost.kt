/*
 * Lets a host activity or parent fragment hand its PageNavigator2 to a child fragment.
 */
package app.recordmessage

import app.navigation.PageNavigator2

interface PageIndexerHost {

    /**
     * RecordMessageFragment passes this result to its view model's init.
     */
    fun getPageIndexer(): PageNavigator2

}
