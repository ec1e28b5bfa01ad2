/*
 * Runs the main screen. A fragment stack sits in lytContent, a drawer and search view surround it,
 * and a play bar is driven by HomeActivityVM. The stack's root fragment is chosen from the current
 * station's home feature. Feature fragments call back through the many host interfaces implemented
 * here. Each request either goes through pushScreen, which pushes a fragment onto the stack and
 * closes the drawer and play bar, or goes through resultLauncher, which starts a separate activity
 * with string-keyed extras and enum ordinals. onCreate wires the view model before anything else,
 * and the back handler decides, in a fixed priority order, between closing the drawer, popping,
 * going home and finishing.
 */
package com.renvolia.templateapp.view.activity.home

import app.station2.BaseStationActivity
import app.navigation.PageNavigator2
import alarmsettings.AlarmSettingsFragment
import alarmsettings.AlarmSettingsHost
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.binding.ActivityViewBindingProperty
import app.core.feeds.ActivityViewModelLazy
import app.core.feeds.StationRepo
import app.databinding.HomeActivityBinding as ActivityHomeBinding
import app.favourites.FavouriteTracksFragment
import app.favourites.FavouriteTracksHost
import app.home.HomeFragment
import app.home.HomeFragmentListener
import app.home2.Home2Fragment
import app.home2.Home2Host
import swipeablehome.SwipeableHome2Fragment
import swipeablehome.SwipeableHome2Listener
import app.navigation.PageNavigator
import app.navigation.PageIndex
import app.util.isTabletDevice
import app.navigation.fragment.StackNavigator
import app.navigation.fragment.multiStackNavigationController
import app.navigation.hideKeyboard
import app.newsfeed.NewsFeedFragment
import app.newsfeed.PageIndexerHost as NewsFeedListener
import app.ondemand.OnDemandFragment
import app.ondemand.detail.OnDemandDetailFragment
import weldelix.WeldeLixResultsFragment
import ondemandchannels.OnDemandChannelListFragment as OnDemandChannelFragment
import ondemandchannel.OnDemandChannelListener
import otherapps.OtherAppsFragment
import otherapps.OtherAppsListener
import app.recordmessage.RecordMessageFragment
import app.recordmessage.PageIndexerHost as RecordMessageListener
import app.resources.LayoutIds
import app.resources.ViewIds
import schedule.ScheduleFragment
import schedule.ScheduleListener
import search.SearchFragment
import sleeptimer.SleepTimerFragment
import sleeptimer.SleepTimerListener
import app.social.ui.SocialFragment
import app.social.ui.SocialFragmentListener
import stations.StationsFragment
import stations.StationsListener
import tracks.TracksFragment
import tracks.TracksListener
import settings.EventInterceptor
import app.ui.pushtoken.SettingsFragment
import app.share.EmailIntent
import app.share.PhoneIntent
import app.share.ShareDialogManager
import app.share.WhatsAppChat
import app.station2.TransitionPairsProvider
import app.weldelix.WeldeLixFragment
import app.download.DownloadManager2
import app.resources.AppBootstrap
import actionsheet.ActionBottomSheetFragment
import downloads.DownloadRequest
import ui.banner.ActionItem
import ui.banner.BannerContent
import app.webdetail2.PageIndexerHost as AnalyticsProvider
import app.webdetail2.WebDetailFragment
import app.webdetail2.WebDetailHost as WebDetailListener
import app.webdetail2.WebViewFragment
import youtube.YouTubeFragment as YouTubeChannelFragment
import youtube.YouTubeListener as YouTubeChannelListener
import youtubefeed.YouTubeFeedFragment
import youtubefeed.YouTubeFeedListener
import consent.ConsentManager
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.activity.alarmsettings.AlarmSettingsActivity
import com.renvolia.templateapp.view.activity.areas.AreasActivity
import com.renvolia.templateapp.view.activity.categories.CategoriesActivity
import com.renvolia.templateapp.view.activity.defaultstationselection.DefaultStationSelectionActivity
import com.renvolia.templateapp.view.activity.ellarex.EllaRexActivity
import com.renvolia.templateapp.view.activity.video.VideoActivity
import com.renvolia.templateapp.view.activity.news.NewsActivity
import com.renvolia.templateapp.view.activity.ondemand.OnDemandActivity
import com.renvolia.templateapp.view.activity.schedule.ScheduleActivity
import com.renvolia.templateapp.view.activity.webview.WebViewActivity
import com.renvolia.templateapp.view.activity.youtube.YouTubeActivity
import com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import contacts.ContactsFragment
import contacts.ContactsListener
import frequencies.FrequenciesFragment
import frequencies.PageIndexerHost
import calvinor.HomePageFeatures
import scheduleday.ScheduleDayHost
import search.SearchRepo
import ui.mediarouter.mediaRouterButtonDrawable
import ui.news.NewsFragment
import app.alarm.settingsdays.PageIndexerProvider

/**
 * Open host activity that implements every listener its fragments and view model call into, so
 * navigation requests from anywhere on the home screen end in one of the show or action methods
 * below.
 */
open class HomeActivity : Hilt_HomeActivity(),
    HomeActivityVM.HomeView,
    AlarmSettingsHost,
    HomeFragmentListener,
    TracksListener,
    OnDemandChannelListener,
    NewsFeedListener,
    PageIndexerProvider,
    ContactsListener,
    PageIndexerHost,
    SocialFragmentListener,
    ScheduleListener,
    AnalyticsProvider,
    ScheduleDayHost,
    YouTubeChannelListener,
    YouTubeFeedListener,
    OtherAppsListener,
    RecordMessageListener,
    SleepTimerListener,
    StationsListener,
    SwipeableHome2Listener,
    Home2Host,
    EventInterceptor,
    FavouriteTracksHost,
    WebDetailListener,
    PhoneAndTabletPlayBarVM.PlayBarHost,
    PageIndex {

    /**
     * Intent extra keys that other screens put on the intent that starts this activity; onCreate
     * reads all three.
     */
    companion object {
        const val CONTENT_ID = "content_id"
        /**
         * Holds an int that PageNavigator2.Page.fromInt turns into the page to open after startup;
         * an absent key is read as -1.
         */
        const val EXTRA_LAUNCH_ON_PAGE = "launch_on_page"
        /**
         * Only an explicit true opens the play bar on launch; an absent key or absent extras leave
         * it closed.
         */
        const val EXTRA_OPEN_PLAY_BAR = "open_play_bar"
    }

    // region view

    private val binding: ActivityHomeBinding by ActivityViewBindingProperty(LayoutIds.activity_home)

    // endregion

    // region view model

    private val viewModel: HomeActivityVM by ActivityViewModelLazy(this, HomeActivityVM::class, null) {
        // Supplies the activity's default view model factory to ActivityViewModelLazy when the
        // view model is first created.
        defaultViewModelProviderFactory
    }

    // endregion

    // region multi-stack navigation

    override val multiStackNavigator: StackNavigator by multiStackNavigationController(
        count = 1,
        fragmentContainerId = ViewIds.lytContent,
        initialRoot = { _ ->
            when (StationRepo.getCurrentStationHomeFeature()?.type) {
                // Root selection: a HOME feature gives HomeFragment. HOME2 gives a swipeable or a
                // plain Home2 root. A missing feature or any other type falls back to
                // HomeFragment.
                Startup.FeatureType.HOME -> HomeFragment()
                Startup.FeatureType.HOME2 -> {
                    val ff = HomePageFeatures.getSwipeableHomePageTwoFeatures()
                    // Swipeable paging needs at least two pages. With 2 swipeable features the
                    // root is SwipeableHome2Fragment; with 1 or 0 features it is Home2Fragment.
                    if (ff.size > 1) {
                        SwipeableHome2Fragment()
                    } else {
                        Home2Fragment()
                    }
                }
                else -> HomeFragment()
            }
        }
    )

    // endregion

    // region bind data

    override fun bindData(vm: HomeActivityVM) {
        // Exposes both the view model and this activity to the layout, so binding expressions can
        // call into either.
        binding.viewModel = vm
        binding.lso = this@HomeActivity
    }

    // endregion

    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When this check is true, the rest of setup is skipped, so viewModel.view is never set
        // and init does not run for this instance.
        if (isCoreUninitialised()) return

        // The view is assigned before init, so the view model already has its view when init runs.
        viewModel.view = this@HomeActivity
        // The pending page comes from EXTRA_LAUNCH_ON_PAGE, or -1 when the intent or the key is
        // missing. The pending page data comes from CONTENT_ID and is null when absent.
        viewModel.init(
            layoutType = StationRepo.getCurrentStationHomeLayout(),
            fpi = this@HomeActivity,
            playBarHostView = this@HomeActivity,
            isTablet = isTabletDevice,
            pendingPage = PageNavigator2.Page.fromInt(
                intent?.extras?.getInt(EXTRA_LAUNCH_ON_PAGE, -1) ?: -1
            ),
            pendingPageData = intent?.extras?.getString(CONTENT_ID)
        )
        // The == true comparison treats null extras or a missing key as false.
        if (intent.extras?.getBoolean(EXTRA_OPEN_PLAY_BAR) == true) viewModel.openPlayBar()

        // Names the search view "search_toolbar" for shared element transitions;
        // onSearchQueryUpdated shares the same view under "search_edit_text".
        ViewCompat.setTransitionName(binding.searchView as View, "search_toolbar")
    }

    // endregion

    // region navigation

    override fun registerBackPressHandler() {
        // The callback is enabled from the start and bound to this activity's lifecycle, so the
        // dispatcher drops it when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this /* LifecycleOwner */, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // drawerLayout is nullable, and comparing with true counts a layout without a
                // drawer as a closed drawer.
                val menuOpen = binding.drawerLayout?.isDrawerOpen(Gravity.START) == true
                // Branches are checked in order and only the first match runs. An open drawer
                // always wins. A home root finishes the activity. Return to search results comes
                // next, then popping an on-demand detail. Everything else goes back home through
                // the view model rather than popping one screen.
                when {
                    menuOpen -> binding.drawerLayout?.closeDrawer(Gravity.START)
                    multiStackNavigator.activeNavigator.current is HomeFragment ||
                            multiStackNavigator.activeNavigator.current is Home2Fragment ||
                            multiStackNavigator.activeNavigator.current is SwipeableHome2Fragment ->
                        finish()
                    // Example: with a stack Home, Search, Tracks, back pops to Search and keeps
                    // its results instead of returning home.
                    multiStackNavigator.activeNavigator.previous is SearchFragment -> multiStackNavigator.pop()
                    // The detail page is popped only when something sits under it; a detail page
                    // with nothing beneath falls through to showHome.
                    multiStackNavigator.activeNavigator.current is OnDemandDetailFragment && multiStackNavigator.activeNavigator.previous != null ->
                        multiStackNavigator.pop()
                    // Leaving search goes home and clears the query with submit set to false, so
                    // clearing does not start a new search.
                    multiStackNavigator.activeNavigator.current is SearchFragment -> {
                        viewModel.showHome()
                        binding.searchView?.setQuery(null, false)
                    }
                    else -> viewModel.showHome()
                }
            }
        })
    }

    override fun changeStation(station: String) {
        // Delegates to the HomeView interface's own implementation of the String overload. The
        // Startup.Station overload further down opens EllaRexActivity instead.
        super<HomeActivityVM.HomeView>.changeStation(station)
    }

    /**
     * Every in-activity navigation goes through this method, so each pushed page also closes the
     * drawer and the play bar.
     */
    private fun pushScreen(fragment: Fragment) {
        fragment.let {
            multiStackNavigator.push(it)
            binding.drawerLayout?.closeDrawer(Gravity.START)
            viewModel.closePlayBar()
        }
    }

    /**
     * Same as pushScreen, but it hands the view and name pairs to the navigator so the push can
     * animate shared elements.
     */
    private fun pushScreenWithTransitions(fragment: Fragment, sharedElements: List<Pair<View, String>>) {
        fragment.let {
            multiStackNavigator.push(it, sharedElements)
            binding.drawerLayout?.closeDrawer(Gravity.START)
            viewModel.closePlayBar()
        }
    }

    /**
     * Every caller gets the same PageNavigator object.
     */
    override fun getPageIndexer(): PageNavigator = PageNavigator

    override fun dismissDrawer() {
        binding.drawerLayout?.closeDrawer(Gravity.START)
    }

    override fun showAlarmSettings() {
        pushScreen(AlarmSettingsFragment())
    }

    /**
     * Alarm days open AlarmSettingsActivity as a separate activity, while showAlarmSettings pushes
     * the settings fragment onto this stack.
     */
    override fun showAlarmDays() {
        resultLauncher.launch(Intent(this@HomeActivity, AlarmSettingsActivity::class.java))
    }

    override fun showAreaSettings() {
        resultLauncher.launch(Intent(this@HomeActivity, AreasActivity::class.java))
    }

    override fun showCategorySettings() {
        resultLauncher.launch(Intent(this@HomeActivity, CategoriesActivity::class.java))
    }

    /**
     * Does not navigate; the consent preferences UI is left entirely to ConsentManager.
     */
    override fun showCMPPreferences() {
        ConsentManager.updateConsentPreferences()
    }

    override fun showContactsPage() {
        pushScreen(ContactsFragment())
    }

    override fun showDefaultStationSettings() {
        resultLauncher.launch(Intent(this@HomeActivity, DefaultStationSelectionActivity::class.java))
    }

    override fun showFavouriteTracksPage() {
        pushScreen(FavouriteTracksFragment())
    }

    override fun showFrequenciesPage() {
        pushScreen(FrequenciesFragment())
    }

    /**
     * The stacks are cleared only when the top is not already a HomeFragment, so home on the home
     * screen leaves the stack as is. The search query and the drawer are reset either way.
     */
    override fun showHomePage() {
        if (multiStackNavigator.activeNavigator.current !is HomeFragment) {
            multiStackNavigator.clearAll()
        }
        binding.searchView?.setQuery(null, false)
        binding.drawerLayout?.closeDrawer(Gravity.START)
    }

    /**
     * Same idea for the Home2 root, except the search query is not cleared here.
     */
    override fun showHomePageTwo() {
        if (multiStackNavigator.activeNavigator.current !is Home2Fragment) {
            multiStackNavigator.clearAll()
        }
        binding.drawerLayout?.closeDrawer(Gravity.START)
    }

    /**
     * News detail runs in NewsActivity. startIdx goes in as "pager_start_idx" and selects where
     * the pager starts.
     */
    override fun showNewsDetailPage(featureId: String?, feedId: String?, startIdx: Int) {
        resultLauncher.launch(
            Intent(this@HomeActivity, NewsActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString("feature_id", featureId)
                    putString("feed_id", feedId)
                    // The page is sent as an enum ordinal, so reordering PageNavigator2.Page
                    // changes which page the receiver opens.
                    putInt("page_ordinal", PageNavigator2.Page.NEWS_ITEM_DETAIL.ordinal)
                    putInt("pager_start_idx", startIdx)
                })
            }
        )
    }

    override fun showNewsPage(featureId: String) {
        // The search repo's see-all feature picks the page: RSS opens NewsFeedFragment with no
        // feed id, and any other value opens NewsFragment.
        if (SearchRepo.getSeeAllFeature() == SearchRepo.SearchFeature.RSS) {
            pushScreen(NewsFeedFragment.newInstance(featureId, null))
        } else {
            pushScreen(NewsFragment.newInstance(featureId))
        }
    }

    override fun showNewsWebViewPage(webUrl: String, title: String) {
        resultLauncher.launch(
            Intent(this@HomeActivity, WebViewActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString("title", title)
                    putString("url", webUrl)
                    // The web view type is also sent as an enum ordinal, so
                    // WebViewActivity.WebViewType order matters the same way as the page order.
                    putInt("type", WebViewActivity.WebViewType.NEWS_ARTICLE.ordinal)
                })
            }
        )
    }

    override fun showOnDemandChannelPage(channelId: String?) {
        pushScreen(OnDemandChannelFragment.newInstance(channelId))
    }

    override fun showOnDemandDetailPage(valvoTro: ValvoTro) {
        pushScreen(OnDemandDetailFragment.newInstance(valvoTro))
    }

    /**
     * This launch bypasses pushScreen, so it closes the play bar and drawer itself. It opens
     * OnDemandActivity on the downloads page.
     */
    override fun showIxriRiaPage() {
        viewModel.closePlayBar()
        resultLauncher.launch(
            Intent(
                this@HomeActivity,
                OnDemandActivity::class.java
            ).apply {
                putExtras(Bundle().apply {
                    putInt("page_ordinal", PageNavigator2.Page.ON_DEMAND_DOWNLOADS.ordinal)
                })
            }
        )
        binding.drawerLayout?.closeDrawer(Gravity.START)
    }

    override fun showOnDemandPage(featureId: String?, feedId: String?) {
        // Where the request comes from decides the target. From the channel list, on-demand opens
        // as a separate OnDemandActivity. Anywhere else it is pushed onto this stack as
        // OnDemandFragment.
        if (multiStackNavigator.activeNavigator.current is OnDemandChannelFragment) {
            resultLauncher.launch(
                Intent(this@HomeActivity, OnDemandActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putInt("page_ordinal", PageNavigator2.Page.ON_DEMAND.ordinal)
                        putString("feature_id", featureId)
                        putString("feed_id", feedId)
                    })
                }
            )
            binding.drawerLayout?.closeDrawer(Gravity.START)
        } else {
            pushScreen(OnDemandFragment.newInstance(featureId, feedId))
        }
    }

    override fun showWeldeLixResultsPage() {
        pushScreen(WeldeLixResultsFragment.newInstance())
    }

    /**
     * Hands the query to NewsActivity, which is opened on the NEWS_SEARCH page with the feature
     * id.
     */
    override fun showOnNewsSearchPage(query: String, featureId: String) {
        resultLauncher.launch(
            Intent(this@HomeActivity, NewsActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString("search_query", query)
                    putString("feature_id", featureId)
                    putInt("page_ordinal", PageNavigator2.Page.NEWS_SEARCH.ordinal)
                })
            }
        )
    }

    override fun showOtherAppsPage() {
        pushScreen(OtherAppsFragment())
    }

    override fun showRecordMessagePage() {
        pushScreen(RecordMessageFragment())
    }

    /**
     * The schedule detail uses the key "start_idx", unlike the news detail's "pager_start_idx", so
     * each key has to match the activity it is sent to.
     */
    override fun showScheduleDetailPage(dayOfTheYear: Int, startIdx: Int) {
        resultLauncher.launch(
            Intent(this@HomeActivity, ScheduleActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putInt("start_idx", startIdx)
                    putInt("day_of_the_year", dayOfTheYear)
                })
            }
        )
    }

    override fun showSchedulePage() {
        pushScreen(ScheduleFragment())
    }

    override fun showSearchPage() {
        pushScreen(SearchFragment())
    }

    override fun showSettings() {
        pushScreen(SettingsFragment())
    }

    override fun showSleepTimerPage() {
        pushScreen(SleepTimerFragment())
    }

    override fun showSocialPage() {
        pushScreen(SocialFragment())
    }

    override fun showStationsPage() {
        pushScreen(StationsFragment())
    }

    override fun showTracksPage() {
        pushScreen(TracksFragment())
    }

    override fun showWebDetailPage(url: String) {
        pushScreen(WebDetailFragment.newInstance(url))
    }

    override fun showWebViewPage(url: String) {
        pushScreen(WebViewFragment.newInstance(url))
    }

    /**
     * The YouTube detail reuses the NEWS_ITEM_DETAIL page ordinal and sends its start index under
     * "start_idx".
     */
    override fun showYouTubeDetailPage(featureId: String, feedId: String, startIdx: Int) {
        resultLauncher.launch(
            Intent(this@HomeActivity, YouTubeActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString("feature_id", featureId)
                    putString("feed_id", feedId)
                    putInt("page_ordinal", PageNavigator2.Page.NEWS_ITEM_DETAIL.ordinal)
                    putInt("start_idx", startIdx)
                })
            }
        )
    }

    override fun showYouTubePage(featureId: String) {
        // As with news, YOUTUBE as the see-all feature opens the feed list with no feed id;
        // otherwise the channel page opens.
        if (SearchRepo.getSeeAllFeature() == SearchRepo.SearchFeature.YOUTUBE) {
            pushScreen(YouTubeFeedFragment.newInstance(featureId = featureId, feedId = null))
        } else {
            pushScreen(YouTubeChannelFragment.newInstance(featureId))
        }
    }

    /**
     * Every query update pushes a new SearchFragment for that query, animating the search view
     * into it as "search_edit_text".
     */
    override fun onSearchQueryUpdated(query: String) {
        pushScreenWithTransitions(
            fragment = SearchFragment.newInstance(query),
            sharedElements = listOf((binding.searchView as View) to "search_edit_text")
        )
    }

    // endregion

    // region host actions

    override fun call(telephone: PhoneIntent) {
        // call and callStation do the same thing: the PhoneIntent places the call from this
        // activity.
        telephone.call(this)
    }

    override fun callStation(telephone: PhoneIntent) {
        telephone.call(this)
    }

    override fun text(telephone: PhoneIntent) {
        telephone.message(this)
    }

    /**
     * Unlike text, this variant passes a prepared message body to the PhoneIntent.
     */
    override fun textStation(telephone: PhoneIntent, message: String) {
        telephone.message(this, message)
    }

    override fun email(email: EmailIntent) {
        email.send(this)
    }

    override fun emailStation(email: EmailIntent) {
        email.send(this)
    }

    override fun whatsAppStation(whatsApp: WhatsAppChat) {
        whatsApp.startChat(this)
    }

    /**
     * The email addresses are not used here; the request only opens the in-app record message
     * page.
     */
    override fun recordMessageForStation(emailAddresses: Array<String>) {
        showRecordMessagePage()
    }

    override fun share(shareTask: ShareDialogManager) {
        // Sharing needs the image request factory, so nothing happens while
        // AppBootstrap.imageRequestFactory is null.
        AppBootstrap.imageRequestFactory?.let { shareTask.share(this, it) }
    }

    override fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>) {
        // The sheet is shown through supportFragmentManager with no tag, outside the multi-stack
        // navigator, so it is never part of a stack.
        ActionBottomSheetFragment.newInstance(metadata, actions, null).show(supportFragmentManager, null)
    }

    override fun showInExternalBrowser(url: String) {
        // Uses an implicit ACTION_VIEW intent, so the URL opens in whatever app handles its
        // scheme.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun showPlayStorePageForApp() {
        showInExternalBrowser("market://details?id=$packageName")
    }

    override fun showWebViewPage(url: String, title: String?) {
        pushScreen(WebViewFragment.newInstance(url = url, title = title))
    }

    override fun showWeldeLixPage(query: String, viewAllKey: String?) {
        pushScreen(WeldeLixFragment.newInstance(query, viewAllKey))
    }

    override fun startDownload(downloadRequest: DownloadRequest) {
        // Downloading is handed to DownloadManager2 with this activity as the context.
        DownloadManager2.download(this, downloadRequest)
    }

    /**
     * Video plays in VideoActivity. The extras are put under its own constants, and null URLs or
     * titles are passed through as they are.
     */
    override fun startVideoPlayback(videoUrl: String?, title: String?, imageUrl: String?, autoPlay: Boolean) {
        resultLauncher.launch(
            Intent(this@HomeActivity, VideoActivity::class.java).apply {
                putExtra(VideoActivity.EXTRA_VIDEO_URL, videoUrl)
                putExtra(VideoActivity.EXTRA_TITLE, title)
                putExtra(VideoActivity.EXTRA_IMAGE_URL, imageUrl)
                putExtra(VideoActivity.EXTRA_AUTOPLAY, autoPlay)
            }
        )
    }

    override fun changeStation(station: Startup.Station) {
        // A station without an id does nothing; otherwise EllaRexActivity opens without animation.
        station.stationId?.let { showEllaRexPage(it, false, null) }
    }

    /**
     * This overload always asks for animation and depends on the provider to supply shared
     * elements.
     */
    override fun showEllaRexPage(stationId: String, transitionPairsProvider: TransitionPairsProvider) {
        showEllaRexPage(stationId, true, transitionPairsProvider)
    }

    /**
     * The station change runs in EllaRexActivity; with shared elements it waits for the transition.
     */
    override fun showEllaRexPage(stationId: String, animate: Boolean, transitionPairsProvider: TransitionPairsProvider?) {
        // The pairs are empty when animate is false, when the provider is null, or when it returns
        // nothing.
        val pairs = if (animate) transitionPairsProvider?.getTransitionPairs().orEmpty() else emptyList()
        // Options exist only when there is at least one pair. For example, animate true with two
        // pairs gives a scene transition and a true extra, while animate false gives null options
        // and a false extra.
        val options = pairs.takeIf { it.isNotEmpty() }?.let { p ->
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                this, *p.map { androidx.core.util.Pair(it.first, it.second) }.toTypedArray()
            )
        }
        resultLauncher.launch(
            Intent(this@HomeActivity, EllaRexActivity::class.java).apply {
                putExtra(EllaRexActivity.EXTRA_STATION_ID, stationId)
                putExtra(EllaRexActivity.EXTRA_HAS_TRANSITION, options != null)
            },
            options
        )
        // The drawer is closed after the launch, since this path does not go through pushScreen.
        binding.drawerLayout?.closeDrawer(Gravity.START)
    }

    // endregion

    // region events

    override fun onSendRecordingSelected() {
        (navigator.current as? RecordMessageFragment)?.onSendRecordingSelected()
    }

    override fun onSwitchToLiveSelected() {
        // Switching to live only hides the soft keyboard; any other handling happens elsewhere.
        hideKeyboard()
    }

    // endregion

    // region media router

    override fun initMediaRouter() {
        // The drawable is set and the button is registered with Player before remote route
        // discovery starts.
        binding.toolbarActions.mediaRouterButton.setRemoteIndicatorDrawable(mediaRouterButtonDrawable())
        Player.addMediaRouterButton(binding.toolbarActions.mediaRouterButton)
        Player.startRemoteRouteDiscovery()
        // Applies the button's current drawable state immediately instead of animating into it.
        binding.toolbarActions.mediaRouterButton.jumpDrawablesToCurrentState()
    }

    // endregion

    // region configuration changes

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Only the default handling runs; this activity adds nothing of its own on configuration
        // changes.
        super.onConfigurationChanged(newConfig)
    }

    // endregion
}
