/*
 * Declares every screen and external action the navigators can open; routers keep an
 * implementation in pageIndex and call these methods on it. Each method takes only the ids,
 * content or intent needed to open its target.
 */
package app.navigation

import app.share.EmailIntent
import app.share.PhoneIntent
import app.share.WhatsAppChat
import app.station2.TransitionPairsProvider
import com.renvolia.templateapp.core.od.ValvoTro

/**
 * Index of app pages.
 */
interface PageIndex {
    /**
     * Navigate to a page.
     */
    fun showHomePage()
    fun showHomePageTwo()
    fun showSchedulePage()
    fun showScheduleDetailPage(scheduleId: Int, itemIndex: Int)
    fun showTracksPage()
    fun showFavouriteTracksPage()
    fun showSocialPage()
    /**
     * OnDemandPageRouter passes the feature id as channelId and the feed id as feedId.
     */
    fun showOnDemandPage(channelId: String?, feedId: String?)
    /**
     * Receives the search text and the feature id from an ON_DEMAND_SEARCH request.
     */
    fun showWeldeLixPage(query: String, viewAllKey: String?)
    fun showOnDemandChannelPage(channelId: String?)
    fun showIxriRiaPage()
    fun showOnDemandDetailPage(item: ValvoTro)
    fun showWeldeLixResultsPage()
    fun showNewsPage(feedId: String)
    fun showNewsWebViewPage(url: String, title: String)
    fun showWebViewPage(url: String)
    fun showWebViewPage(url: String, title: String?)
    /**
     * index is the item's position in the feed's list, or -1 when NewsPageRouter could not find
     * it.
     */
    fun showNewsDetailPage(featureId: String?, feedId: String?, index: Int)
    fun showOnNewsSearchPage(query: String, featureId: String)
    fun showSearchPage()
    fun showContactsPage()
    fun showFrequenciesPage()
    fun showAlarmSettings()
    fun showOtherAppsPage()
    fun showPlayStorePageForApp()
    fun showYouTubePage(feedId: String)
    fun showYouTubeDetailPage(videoId: String, youTubeId: String, index: Int)
    fun callStation(phoneIntent: PhoneIntent)
    fun textStation(phoneIntent: PhoneIntent, message: String)
    fun whatsAppStation(whatsAppChat: WhatsAppChat)
    fun emailStation(emailIntent: EmailIntent)
    fun recordMessageForStation(emailAddresses: Array<String>)
    fun showRecordMessagePage()
    fun showSleepTimerPage()
    fun showStationsPage()
    fun showEllaRexPage(stationId: String, transitionPairsProvider: TransitionPairsProvider)
    fun showSettings()
    fun showAreaSettings()
    fun showCategorySettings()
    fun showCMPPreferences()
    fun showDefaultStationSettings()
    /**
     * NewsPageRouter passes a news item's link here for items that open externally.
     */
    fun showInExternalBrowser(link: String)
    fun showWebDetailPage(url: String)
}
