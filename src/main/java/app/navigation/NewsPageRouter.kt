/*
 * Singleton navigator for news content. All listener, state and lifecycle calls are passed to
 * PageNavigatorDefaults with this object as the target, so its fields hold the navigation state.
 * Only the content overload of showPageFor has its own logic. For a news item detail request it
 * either opens the item's link externally or opens the news detail page at the item's position in
 * its feed.
 */
package app.navigation

import app.navigation.PageNavigator2.PageNavigatorDefaults
import app.station2.TransitionPairsProvider
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup

/**
 * Handler to navigate between pages.
 */
object NewsPageRouter : PageNavigator2 {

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
        // Reaches the content overload below with no content, so a NEWS_ITEM_DETAIL request made
        // this way opens nothing.
        PageNavigatorDefaults.showPageFor(this, page, feature, feed)
    }

    override fun <ContentType> showPageFor(
        page: PageNavigator2.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?,
        content: ContentType?,
        transitionPairProvider: TransitionPairsProvider?
    ) {
        // Every other page is ignored.
        when(page) {

            PageNavigator2.Page.NEWS_ITEM_DETAIL -> {
                if (content is NewsItem) {
                    // Show in external web browser?
                    if (content.shouldOpenInExternalBrowser()) {
                        // A null link means no page opens.
                        content.item.link?.let {
                            // Does nothing while pageIndex is null, such as after cleanUp.
                            pageIndex?.showInExternalBrowser(it)
                        }
                    } else {

                        // Get the item index
                        val idx = feed?.id?.let { fid ->
                            val items = NewsFeedRepo.getNewsItemsForFeed(fid)?.value as List<NewsItem>?
                            items?.indexOf(content)
                        } ?: -1

                        // The index comes from the feed's current item list. For feed id f whose
                        // items are [a, b, item], idx is 2. A missing feed, feed id, list or item
                        // gives -1.
                        pageIndex?.showNewsDetailPage(feature?.id, feed?.id, idx)

                    }

                }
            }

            else -> {}

        }

    }

}
