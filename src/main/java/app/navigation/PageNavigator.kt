/*
 * Routes home-screen navigation requests to a PageIndex. Every lifecycle, listener and
 * three-argument showPageFor call is forwarded to PageNavigatorDefaults with this object, whose
 * overridden properties hold the shared state. The five-argument showPageFor resolves the page,
 * then makes one PageIndex call, drawing ids from the feature and feed and the payload from item.
 * Because this is a singleton, its page index, listeners and current page, feature and feed are
 * shared by every caller.
 */
package app.navigation

import android.view.View
import app.navigation.PageNavigator2.Page
import app.navigation.PageNavigator2.PageNavigatorDefaults
import app.station2.TransitionPairsProvider
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem

/**
 * The home screen's navigator. State and listeners go through PageNavigatorDefaults like the other
 * routers; showPageFor opens the page on the page index given to init. A page of NOT_DEFINED is
 * taken from the feature's type.
 */
object PageNavigator : PageNavigator2 {

    override var pageIndex: PageIndex? = null

    override val pageChangeListeners: ArrayList<PageNavigator2.PageChangeListener> = ArrayList()

    override var currentPage: Page? = null

    override var currentFeature: Startup.Station.Feature? = null

    override var currentFeed: Startup.Station.Feed? = null

    override fun cleanUp() {
        PageNavigatorDefaults.cleanUp(this)
    }

    override fun init(pageIndex: PageIndex?, initialPage: Page,
                      feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        PageNavigatorDefaults.init(this, pageIndex, initialPage, feature, feed)
    }

    override fun addPageChangeListener(listener: PageNavigator2.PageChangeListener) {
        PageNavigatorDefaults.addPageChangeListener(this, listener)
    }

    override fun removePageChangeListener(listener: PageNavigator2.PageChangeListener) {
        PageNavigatorDefaults.removePageChangeListener(this, listener)
    }

    override fun setPageAndNotifyListeners(page: Page, feature: Startup.Station.Feature?,
                                           feed: Startup.Station.Feed?) {
        PageNavigatorDefaults.setPageAndNotifyListeners(this, page, feature, feed)
    }

    override fun showPageFor(page: Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        PageNavigatorDefaults.showPageFor(this, page, feature, feed)
    }

    /**
     * item carries what the page needs: the station id for STATION_CHANGE, a (day, index) pair for
     * SCHEDULE_DETAIL, the query for the searches, the selected item for the detail pages and a
     * url, Link or SocialItem for WEB. Without a page index nothing opens.
     */
    override fun <ContentType> showPageFor(
        page: Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?,
        item: ContentType?,
        transitionPairsProvider: TransitionPairsProvider?
    ) {
        val index = pageIndex ?: return
        // If pageFor also gives NOT_DEFINED, for a null feature or an unmapped type, the
        // NOT_DEFINED branch runs and nothing opens.
        when (if (page == Page.NOT_DEFINED) pageFor(feature) else page) {
            Page.HOME -> index.showHomePage()
            Page.HOME2, Page.HOME2PAGER -> index.showHomePageTwo()
            Page.TRACKS -> index.showTracksPage()
            Page.FAVOURITE_TRACKS -> index.showFavouriteTracksPage()
            Page.SCHEDULE -> index.showSchedulePage()
            // Only a Pair of two Ints is accepted. For example, Pair(2, 5) opens day 2, entry 5,
            // while Pair(2L, 5) or any other item is silently ignored.
            Page.SCHEDULE_DETAIL -> (item as? Pair<*, *>)?.let { (day, idx) ->
                if (day is Int && idx is Int) index.showScheduleDetailPage(day, idx)
            }
            Page.SOCIAL -> index.showSocialPage()
            // A feature with a single feed opens that feed; otherwise its channel list.
            Page.ON_DEMAND_CHANNELS -> feature?.feeds?.singleOrNull()?.let { index.showOnDemandPage(feature.id, it.id) }
                ?: index.showOnDemandChannelPage(feature?.id)
            // An explicit feed takes precedence over the feature's single feed. The feature id
            // passed along may still be null.
            Page.ON_DEMAND -> (feed ?: feature?.feeds?.singleOrNull())?.let { index.showOnDemandPage(feature?.id, it.id) }
                ?: index.showOnDemandChannelPage(feature?.id)
            Page.ON_DEMAND_DOWNLOADS -> index.showIxriRiaPage()
            // A null or non-String item opens nothing. The feature id is optional here.
            Page.ON_DEMAND_SEARCH -> if (item is String) index.showWeldeLixPage(item, feature?.id)
            Page.ON_DEMAND_DETAIL -> if (item is ValvoTro) index.showOnDemandDetailPage(item)
            // Without a feature id, nothing opens; the same holds for WEB_DETAIL and
            // YOU_TUBE_FEEDS.
            Page.NEWS_FEEDS -> feature?.id?.let { index.showNewsPage(it) }
            Page.NEWS_ITEM_DETAIL -> if (item is NewsItem) {
                // A link meant for the external browser opens there, or not at all when it is
                // null. Otherwise the position is the item's indexOf in the feed's repository
                // list, and it is -1 when there is no feed id, the list is null or the item is
                // absent.
                if (item.shouldOpenInExternalBrowser()) item.item.link?.let { index.showInExternalBrowser(it) }
                else index.showNewsDetailPage(feature?.id, feed?.id, feed?.id?.let { fid ->
                    (NewsFeedRepo.getNewsItemsForFeed(fid)?.value as List<NewsItem>?)?.indexOf(item)
                } ?: -1)
            }
            // Both a String query and a feature id are required.
            Page.NEWS_SEARCH -> if (item is String) feature?.id?.let { index.showOnNewsSearchPage(item, it) }
            Page.WEB -> {
                // The URL comes from the item's type. For any other item, null included, it comes
                // from the feature's url, then its only link. A feature with two links and no url
                // therefore makes the method return without opening anything.
                val url = when (item) {
                    is String -> item
                    is Startup.Station.Link -> item.url
                    is SocialItem -> item.linkUrl
                    else -> feature?.url ?: feature?.links?.singleOrNull()?.url
                } ?: return
                // Social links always leave the app. The web view title falls back from the Link's
                // title to the feature's title, then to an empty string.
                if (feature?.openLinksInExternalBrowser == true || item is SocialItem) index.showInExternalBrowser(url)
                else index.showWebViewPage(url, (item as? Startup.Station.Link)?.title ?: feature?.title ?: "")
            }
            Page.WEB_DETAIL -> feature?.id?.let { index.showWebDetailPage(it) }
            Page.CONTACTS -> index.showContactsPage()
            Page.FREQUENCIES -> index.showFrequenciesPage()
            Page.ALARM, Page.ALARM_DAYS -> index.showAlarmSettings()
            Page.YOU_TUBE_FEEDS -> feature?.id?.let { index.showYouTubePage(it) }
            Page.YOU_TUBE_ITEM_DETAIL -> if (item is YouTubeItem) {
                // Each missing id returns without opening. The position is taken in the sorted
                // list and is -1 when the list is null or lacks the item.
                val fid = feature?.id ?: return
                val feedId = feed?.id ?: return
                index.showYouTubeDetailPage(fid, feedId, YouTubeFeedRepo.getSortedYouTubeItemsFor(feedId)?.value?.indexOf(item) ?: -1)
            }
            Page.OTHER_APPS -> index.showOtherAppsPage()
            Page.RECORD_MESSAGE -> index.showRecordMessagePage()
            Page.SLEEP_TIMER -> index.showSleepTimerPage()
            // Here the item is the station id. A null provider is replaced with NoTransitionPairs,
            // so the call always receives a provider.
            Page.STATION_CHANGE -> if (item is String) {
                index.showEllaRexPage(item, transitionPairsProvider ?: NoTransitionPairs)
            }
            Page.STATIONS -> index.showStationsPage()
            Page.CATEGORY_SETTINGS -> index.showCategorySettings()
            Page.AREA_SETTINGS -> index.showAreaSettings()
            Page.SETTINGS -> index.showSettings()
            Page.CMP_PREFERENCES -> index.showCMPPreferences()
            Page.DEFAULT_STATION_SETTINGS -> index.showDefaultStationSettings()
            Page.SEARCH -> index.showSearchPage()
            // Reached only when both the requested page and the feature type give NOT_DEFINED.
            Page.NOT_DEFINED -> {}
        }
    }

    /**
     * Used when a station change comes with no views to animate.
     */
    private object NoTransitionPairs : TransitionPairsProvider {
        override fun getTransitionPairs(): List<androidx.core.util.Pair<View, String>> = emptyList()
    }

    /**
     * A null feature, a null type or any unlisted type gives NOT_DEFINED. ON_DEMAND maps to the
     * channel page, which itself opens a single-feed feature's feed directly.
     */
    private fun pageFor(feature: Startup.Station.Feature?): Page = when (feature?.type) {
        FeatureType.HOME -> Page.HOME
        FeatureType.HOME2 -> Page.HOME2
        FeatureType.TRACK -> Page.TRACKS
        FeatureType.FAVOURITES -> Page.FAVOURITE_TRACKS
        FeatureType.SCHEDULE, FeatureType.CATCHUP -> Page.SCHEDULE
        FeatureType.SOCIAL -> Page.SOCIAL
        FeatureType.ON_DEMAND -> Page.ON_DEMAND_CHANNELS
        FeatureType.RSS -> Page.NEWS_FEEDS
        FeatureType.WEB, FeatureType.TERMS, FeatureType.PRIVACY -> Page.WEB
        FeatureType.CONTACT -> Page.CONTACTS
        FeatureType.FREQUENCIES -> Page.FREQUENCIES
        FeatureType.ALARM -> Page.ALARM
        FeatureType.YOUTUBE -> Page.YOU_TUBE_FEEDS
        FeatureType.OTHER_APPS -> Page.OTHER_APPS
        FeatureType.RECORD_AUDIO -> Page.RECORD_MESSAGE
        FeatureType.SLEEP_TIMER -> Page.SLEEP_TIMER
        FeatureType.STATIONS -> Page.STATIONS
        FeatureType.SEARCH -> Page.SEARCH
        FeatureType.SETTINGS -> Page.SETTINGS
        else -> Page.NOT_DEFINED
    }
}
