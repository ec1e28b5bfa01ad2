/*
 * Defines the navigation contract. A navigator holds a PageIndex, the current page, feature and
 * feed, and a list of page change listeners. The default methods all forward to
 * PageNavigatorDefaults, which reads and writes those fields on the navigator passed in, so every
 * implementation keeps its own state. init supplies the PageIndex that showPageFor implementations
 * call, and cleanUp drops it together with the listeners. showPageFor is where each navigator
 * turns a page and its content into PageIndex calls.
 */
package app.navigation

import app.analytics3.ConsentUpdateHandler
import app.station2.TransitionPairsProvider
import com.renvolia.templateapp.core.startup.Startup

/**
 * App page navigator.
 */
interface PageNavigator2 {

    /**
     * Pages that can be navigated to.
     */
    enum class Page(val value: Int) {
        HOME(0),
        TRACKS(1),
        SCHEDULE(2),
        SCHEDULE_DETAIL(3),
        SOCIAL(4),
        NOT_DEFINED(5),
        ON_DEMAND_CHANNELS(6),
        ON_DEMAND(7),
        ON_DEMAND_DOWNLOADS(8),
        ON_DEMAND_SEARCH(9),
        NEWS_FEEDS(10),
        NEWS_ITEM_DETAIL(11),
        NEWS_SEARCH(12),
        WEB(13),
        CONTACTS(14),
        FREQUENCIES(15),
        ALARM(16),
        ALARM_DAYS(17),
        YOU_TUBE_FEEDS(18),
        YOU_TUBE_ITEM_DETAIL(19),
        OTHER_APPS(20),
        RECORD_MESSAGE(21),
        SLEEP_TIMER(22),
        STATION_CHANGE(23),
        /**
         * Shares value 23 with STATION_CHANGE, so fromInt(23) always returns STATION_CHANGE, which
         * is declared first.
         */
        STATIONS(23),
        HOME2(24),
        HOME2PAGER(25),
        CATEGORY_SETTINGS(26),
        AREA_SETTINGS(27),
        FAVOURITE_TRACKS(28),
        SETTINGS(29),
        CMP_PREFERENCES(30),
        DEFAULT_STATION_SETTINGS(31),
        SEARCH(32),
        WEB_DETAIL(33),
        ON_DEMAND_DETAIL(34),
        ;
        companion object {
            /**
             * Scans in declaration order and returns the first match, or null for an unknown value
             * such as 99.
             */
            fun fromInt(value: Int) = values().firstOrNull { it.value == value }
        }
    }

    /**
     * Page change listener.
     */
    interface PageChangeListener {
        /**
         * The current page changed with an optional feature and/or feed.
         */
        fun onPageChanged(page: Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?)
    }

    /**
     * Clean up subscribers.
     */
    fun cleanUp() = PageNavigatorDefaults.cleanUp(this)

    /**
     * Init.
     */
    fun init(pageIndex: PageIndex?, initialPage: Page = Page.NOT_DEFINED,
             feature: Startup.Station.Feature? = null,
             feed: Startup.Station.Feed? = null) = PageNavigatorDefaults.init(this, pageIndex, initialPage, feature, feed)

    /**
     * Add a page change listener.
     */
    fun addPageChangeListener(listener: PageChangeListener) = PageNavigatorDefaults.addPageChangeListener(this, listener)

    /**
     * Remove a page change listener.
     */
    fun removePageChangeListener(listener: PageChangeListener) = PageNavigatorDefaults.removePageChangeListener(this, listener)

    /**
     * Set page and notify listeners.
     */
    fun setPageAndNotifyListeners(page: Page,
                                  feature: Startup.Station.Feature? = null,
                                  feed: Startup.Station.Feed? = null) =
        PageNavigatorDefaults.setPageAndNotifyListeners(this, page, feature, feed)

    /**
     * Page index.
     */
    var pageIndex: PageIndex?

    /**
     * Page change listeners.
     */
    val pageChangeListeners: ArrayList<PageChangeListener>

    /**
     * Current page.
     */
    var currentPage: Page?

    /**
     * Current feature.
     */
    var currentFeature: Startup.Station.Feature?

    /**
     * Current feed.
     */
    var currentFeed: Startup.Station.Feed?

    /**
     * Show page.
     */
    fun showPageFor(page: Page = Page.NOT_DEFINED,
                    feature: Startup.Station.Feature? = null,
                    feed: Startup.Station.Feed? = null) = PageNavigatorDefaults.showPageFor(this, page, feature, feed)

    /**
     * Show page with content.
     */
    fun <ContentType>showPageFor(page: Page = Page.NOT_DEFINED,
                                 feature: Startup.Station.Feature? = null,
                                 feed: Startup.Station.Feed? = null,
                                 content: ContentType? = null,
                                 transitionPairsProvider: TransitionPairsProvider? = null)

    /**
     * Page navigator defaults.
     */
    object PageNavigatorDefaults {

        // Calls listeners synchronously in the order they were added.
        private fun PageNavigator2.notifyPageChanged(page: Page,
                                                     feature: Startup.Station.Feature?,
                                                     feed: Startup.Station.Feed?) {
            pageChangeListeners.forEach { it.onPageChanged(page, feature, feed) }
        }
        
        /**
         * Add a page change listener.
         */
        fun addPageChangeListener(g: PageNavigator2, listener: PageChangeListener) {
            // A listener already in the list, by equals, is not added again, so it is notified
            // once per change.
            if (!g.pageChangeListeners.contains(listener)) g.pageChangeListeners.add(listener)
        }

        /**
         * Clean up.
         */
        fun cleanUp(g: PageNavigator2) {
            // Only the index and listeners are cleared; current page, feature and feed are kept.
            // showPageFor implementations open nothing until init runs again.
            g.pageIndex = null
            g.pageChangeListeners.clear()
        }

        /**
         * Init.
         */
        fun init(g: PageNavigator2,
                 pageIndex: PageIndex?,
                 initialPage: Page = Page.NOT_DEFINED,
                 feature: Startup.Station.Feature? = null,
                 feed: Startup.Station.Feed? = null) {
            // Sets state without notifying listeners or the consent handler.
            g.pageIndex = pageIndex
            g.currentPage = initialPage
            g.currentFeature = feature
            g.currentFeed = feed
        }

        /**
         * Remove a page change listener.
         */
        fun removePageChangeListener(g: PageNavigator2, listener: PageChangeListener) {
            // Removing a listener that is not in the list does nothing.
            g.pageChangeListeners.remove(listener)
        }

        /**
         * Set page and notify listeners.
         */
        fun setPageAndNotifyListeners(g: PageNavigator2,
                                      page: Page,
                                      feature: Startup.Station.Feature? = null,
                                      feed: Startup.Station.Feed? = null) {
            // Fields are set before the consent handler and listeners run, so anything reading the
            // navigator's current values sees the new page.
            g.currentPage = page
            g.currentFeature = feature
            g.currentFeed = feed
            // A null feature or feed is passed to the consent handler as null too.
            ConsentUpdateHandler.setCurrentFeature(g.currentFeature)
            ConsentUpdateHandler.setCurrentFeed(g.currentFeed)
            g.notifyPageChanged(page, feature, feed)
        }

        fun showPageFor(g: PageNavigator2,
                        page: Page = Page.NOT_DEFINED,
                        feature: Startup.Station.Feature? = null,
                        feed: Startup.Station.Feed? = null) {
            // Calls the content overload with Any and null content, so pages that need content
            // open nothing through this path.
            g.showPageFor<Any>(page, feature, feed)
        }

    }

}
