/*
 * Singleton navigator for on-demand pages. Listener, state and lifecycle calls go to
 * PageNavigatorDefaults with this object as the target. The content overload of showPageFor maps
 * each on-demand page to one PageIndex call, passing feature and feed ids and, for search and
 * detail, the content. It does nothing for other pages or while pageIndex is null.
 */
package app.navigation

import app.navigation.PageNavigator2.PageNavigatorDefaults
import app.station2.TransitionPairsProvider
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup

/**
 * Handler to navigate between on-demand pages.
 */
object OnDemandPageRouter : PageNavigator2 {

    /**
     * Clean up subscribers.
     */
    override fun cleanUp() {
        PageNavigatorDefaults.cleanUp(this)
    }

    override fun init(pageIndex: PageIndex?, initialPage: PageNavigator2.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        PageNavigatorDefaults.init(this, pageIndex, initialPage, feature, feed)
    }

    override fun addPageChangeListener(listener: PageNavigator2.PageChangeListener) {
        PageNavigatorDefaults.addPageChangeListener(this, listener)
    }

    override fun removePageChangeListener(listener: PageNavigator2.PageChangeListener) {
        PageNavigatorDefaults.removePageChangeListener(this, listener)
    }

    override fun setPageAndNotifyListeners(page: PageNavigator2.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        PageNavigatorDefaults.setPageAndNotifyListeners(this, page, feature, feed)
    }

    override var pageIndex: PageIndex? = null

    override val pageChangeListeners: ArrayList<PageNavigator2.PageChangeListener> =
        ArrayList()

    override var currentPage: PageNavigator2.Page? = null

    override var currentFeature: Startup.Station.Feature? = null

    override var currentFeed: Startup.Station.Feed? = null

    override fun showPageFor(page: PageNavigator2.Page, feature: Startup.Station.Feature?,
                             feed: Startup.Station.Feed?) {
        // Goes through the defaults to the content overload with null content, so ON_DEMAND_SEARCH
        // and ON_DEMAND_DETAIL open nothing from here while the other on-demand pages still open.
        PageNavigatorDefaults.showPageFor(this, page, feature, feed)
    }

    override fun <ContentType> showPageFor(
        page: PageNavigator2.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?,
        content: ContentType?,
        transitionPairProvider: TransitionPairsProvider?
    ) {
        when (page) {

            PageNavigator2.Page.ON_DEMAND_CHANNELS -> {
                // The feature id is used as the channel id and may be null.
                pageIndex?.showOnDemandChannelPage(feature?.id)
            }

            PageNavigator2.Page.ON_DEMAND -> {
                // Needs a feed; with a null feed nothing opens.
                feed?.let { fd ->
                    pageIndex?.showOnDemandPage(feature?.id, fd.id)
                }
            }

            PageNavigator2.Page.ON_DEMAND_DOWNLOADS -> {
                // Takes no feature or feed.
                pageIndex?.showIxriRiaPage()
            }

            PageNavigator2.Page.ON_DEMAND_SEARCH -> {
                // The content must be the search query string; the feature id goes in as the
                // view-all key.
                if (content is String) {
                    pageIndex?.showWeldeLixPage(content, feature?.id)
                }
            }

            PageNavigator2.Page.ON_DEMAND_DETAIL -> {
                // Only an ValvoTro as content opens the detail page; anything else opens nothing.
                if (content is ValvoTro) {
                    // The item is passed on as is, with no feature or feed.
                    pageIndex?.showOnDemandDetailPage(content)
                }
            }

            else -> {}
        }
    }

}
