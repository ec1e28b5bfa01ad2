/*
 * Keeps navigation state in a PageNavigator2 singleton with nullable fields. None of its code
 * assigns them after they start at null.
 */
package app.navigation

import com.renvolia.templateapp.core.startup.Startup
import app.station2.TransitionPairsProvider

object PageRouterBackup : PageNavigator2 {

    override var pageIndex: PageIndex? = null

    override var currentPage: PageNavigator2.Page? = null
    override var currentFeature: Startup.Station.Feature? = null
    override var currentFeed: Startup.Station.Feed? = null

    override val pageChangeListeners = ArrayList<PageNavigator2.PageChangeListener>()

    /**
     * The page, feature, feed, content and transition provider are all discarded, so calling this
     * changes no property and notifies no entry in pageChangeListeners.
     */
    override fun <ContentType> showPageFor(page: PageNavigator2.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?, content: ContentType?, transitionPairProvider: TransitionPairsProvider?) {
        // Intentionally does nothing.
    }
}
