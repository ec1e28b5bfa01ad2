/*
 * General singleton navigator that keeps navigation state and listeners through
 * PageNavigatorDefaults, like the other routers. Its content overload of showPageFor has an empty
 * body, so showing a page through this object opens nothing. It changes state only through init,
 * setPageAndNotifyListeners and cleanUp.
 */
package app.navigation

import app.navigation.PageNavigator2.PageNavigatorDefaults
import app.station2.TransitionPairsProvider
import com.renvolia.templateapp.core.startup.Startup

/**
 * Handler to navigate between pages.
 */
object PageRouter : PageNavigator2 {

    /**
     * Clean up subscribers.
     */
    override fun cleanUp() {
        // Drops the page index and listeners but keeps the current page, feature and feed.
        PageNavigatorDefaults.cleanUp(this)
    }

    override fun init(pageIndex: PageIndex?, initialPage: PageNavigator2.Page,
                      feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        PageNavigatorDefaults.init(this, pageIndex, initialPage, feature, feed)
    }

    override fun addPageChangeListener(listener: PageNavigator2.PageChangeListener) {
        PageNavigatorDefaults.addPageChangeListener(this, listener)
    }

    override fun removePageChangeListener(listener: PageNavigator2.PageChangeListener) {
        PageNavigatorDefaults.removePageChangeListener(this, listener)
    }

    override fun setPageAndNotifyListeners(page: PageNavigator2.Page,
                                           feature: Startup.Station.Feature?,
                                           feed: Startup.Station.Feed?) {
        // Updates the current page, feature and feed, passes feature and feed to the consent
        // handler, then notifies listeners.
        PageNavigatorDefaults.setPageAndNotifyListeners(this, page, feature, feed)
    }

    /**
     * Set by init and cleared by cleanUp.
     */
    override var pageIndex: PageIndex? = null

    override val pageChangeListeners: ArrayList<PageNavigator2.PageChangeListener> =
        ArrayList()

    override var currentPage: PageNavigator2.Page? = null

    override var currentFeature: Startup.Station.Feature? = null

    override var currentFeed: Startup.Station.Feed? = null

    override fun showPageFor(page: PageNavigator2.Page,
                             feature: Startup.Station.Feature?,
                             feed: Startup.Station.Feed?) {
        // Ends in the empty content overload below.
        PageNavigatorDefaults.showPageFor(this, page, feature, feed)
    }

    override fun <ContentType> showPageFor(
        page: PageNavigator2.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?,
        content: ContentType?,
        transitionPairProvider: TransitionPairsProvider?
    ) { }

}
