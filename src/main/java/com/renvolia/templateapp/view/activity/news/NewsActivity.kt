/*
 * Shows a news detail pager or a news search page as the root of a fragment stack, chosen from the
 * page ordinal in the launching intent. onCreate passes the intent's feature and feed ids to
 * NewsActivityVM and registers the activity as its view. The view model and the hosted fragments
 * then call back through the host interfaces below. Full-screen state kept in the view model
 * decides what the back button does.
 */
package com.renvolia.templateapp.view.activity.news

import android.content.Intent
import app.download.DownloadManager2
import app.station2.TransitionPairsProvider
import com.renvolia.templateapp.view.activity.ellarex.EllaRexActivity
import downloads.DownloadRequest
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.binding.ActivityViewBindingProperty
import app.core.feeds.ActivityViewModelLazy
import app.navigation.NewsPageRouter
import app.navigation.PageNavigator2
import app.navigation.PageNavigator2.Page
import app.navigation.fragment.StackNavigator
import app.navigation.fragment.multiStackNavigationController
import app.newsdetail.DetailFragmentListener
import app.newsdetail.NewsDetailPagerFragment
import app.newsdetail.PageIndexerHost
import app.newssearch.hilt.NewsSearchFragment
import app.newssearch.hilt.NewsSearchHost
import app.resources.LayoutIds
import app.resources.ViewIds
import app.station2.BaseStationActivity
import com.renvolia.framework.player.Player
import app.databinding.PlayBarBindingBase as ActivityNewsBinding
import com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM.PlayBarHost
import fragmentnav.FragmentNavigator
import actionsheet.ActionBottomSheetFragment
import app.resources.AppBootstrap
import app.share.PhoneIntent
import app.share.ShareDialogManager
import ui.banner.ActionItem
import ui.banner.BannerContent
import ui.mediarouter.mediaRouterButtonDrawable
import torlevia.TorleViaItemHost

class NewsActivity: Hilt_NewsActivity(),
    NewsActivityVM.NewsActivityView,
    DetailFragmentListener,
    NewsSearchHost,
    PageIndexerHost,
    PlayBarHost,
    TorleViaItemHost {

    /**
     * These are intent extra keys: the ordinal selects the Page, and the rest feed both the view
     * model's init and the root fragment.
     */
    companion object {
        const val EXTRA_PAGE_ORDINAL = "page_ordinal"
        const val EXTRA_FEATURE_ID = "feature_id"
        const val EXTRA_SEARCH_QUERY = "search_query"
        const val EXTRA_FEED_ID = "feed_id"
        const val EXTRA_PAGER_START_IDX = "pager_start_idx"
    }

    private val binding: ActivityNewsBinding by
        ActivityViewBindingProperty<ActivityNewsBinding>(LayoutIds.activity_news)

    private val viewModel: NewsActivityVM by
        ActivityViewModelLazy(
            this,
            NewsActivityVM::class,
            null
        ) { defaultViewModelProviderFactory }

    /**
     * With no extras, or when Page.fromInt returns null, the page is NOT_DEFINED. A missing
     * ordinal key reads as 0 through Bundle.getInt and is passed to fromInt like any other value.
     */
    private fun getPageType(): Page {
        return intent.extras?.let {
            Page.fromInt(it.getInt(EXTRA_PAGE_ORDINAL)) ?: Page.NOT_DEFINED
        } ?: Page.NOT_DEFINED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When isCoreUninitialised() returns true, the view model is neither attached nor
        // initialised, and onCreate ends after super.
        if (!isCoreUninitialised()) {
            viewModel.setView(this)

            // The activity serves as both the page index and the play bar host.
            viewModel.init(
                pageIndex = this,
                featureId = intent.extras?.getString(EXTRA_FEATURE_ID),
                feedId = intent.extras?.getString(EXTRA_FEED_ID),
                page = getPageType(),
                playBarHostView = this
            )
        }
    }

    /**
     * Full-screen changes are recorded in the view model, where onBackPressed later reads them
     * through isFullScreen.
     */
    override fun onFullScreen(fullScreen: Boolean) {
        viewModel.onFullScreen(fullScreen)
    }

    override fun bindData(vm: NewsActivityVM) {
        binding.viewModel = vm
    }

    // Root fragment of the navigation stack depends on the requested page type
    private val multiStackNavigatorLazy = multiStackNavigationController(1, ViewIds.lytContent) {
        // NEWS_ITEM_DETAIL gets a pager starting at EXTRA_PAGER_START_IDX, which is 0 when extras
        // exist without that key and null only when extras are absent. NEWS_SEARCH gets a search
        // page with the query, and every other page, NOT_DEFINED included, gets a blank Fragment.
        when (getPageType()) {
            Page.NEWS_ITEM_DETAIL -> NewsDetailPagerFragment.newInstance(
                intent.extras?.getString(EXTRA_FEATURE_ID),
                intent.extras?.getString(EXTRA_FEED_ID),
                intent.extras?.getInt(EXTRA_PAGER_START_IDX)
            )
            Page.NEWS_SEARCH -> NewsSearchFragment.newInstance(
                intent.extras?.getString(EXTRA_FEATURE_ID),
                intent.extras?.getString(EXTRA_SEARCH_QUERY)
            )
            else -> Fragment()
        }
    }

    override val multiStackNavigator: StackNavigator
        get() = multiStackNavigatorLazy.value

    /**
     * The remote indicator drawable is set before the button is handed to Player, and then
     * discovery starts. jumpDrawablesToCurrentState snaps the button to its current state without
     * animating.
     */
    override fun initMediaRouter() {
        binding.toolbarActions.mediaRouterButton.setRemoteIndicatorDrawable(mediaRouterButtonDrawable(this))
        Player.addMediaRouterButton(binding.toolbarActions.mediaRouterButton)
        Player.startRemoteRouteDiscovery()
        binding.toolbarActions.mediaRouterButton.jumpDrawablesToCurrentState()
    }

    /**
     * This is the same object as multiStackNavigator, so push and current in this class act on
     * that stack.
     */
    override val navigator: FragmentNavigator
        get() = multiStackNavigator

    override fun getPageIndexer(): PageNavigator2 {
        return NewsPageRouter
    }

    /**
     * On the detail pager, the first back press leaves full screen, and only a press with full
     * screen already off leaves the screen. Other fragments get the default behaviour.
     */
    override fun onBackPressed() {
        when (val currentFragment = navigator.current) {
            is NewsDetailPagerFragment -> {
                if (viewModel.isFullScreen()) {
                    currentFragment.setFullScreen(false)
                } else {
                    super.onBackPressed()
                }
            }
            else -> super.onBackPressed()
        }
    }

    /**
     * The new pager is stacked on top of the current fragment rather than replacing the root.
     */
    override fun showNewsDetailPage(featureId: String?, feedId: String?, pagerStartIdx: Int) {
        navigator.push(NewsDetailPagerFragment.newInstance(featureId, feedId, pagerStartIdx))
    }

    /** An article's link opens the news article web page over this screen. */
    override fun showWebViewPage(url: String, title: String?) = showNewsWebViewPage(url, title.orEmpty())

    override fun setOrientationPortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun setOrientationLandscape() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun call(telephone: PhoneIntent) {
        telephone.call(this)
    }

    override fun share(shareTask: ShareDialogManager) {
        // Nothing is shared while AppBootstrap.imageRequestFactory is null.
        AppBootstrap.imageRequestFactory?.let { shareTask.share(this, it) }
    }

    override fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>) {
        // The sheet is shown through the support fragment manager with no tag.
        ActionBottomSheetFragment.newInstance(metadata, actions, null).show(supportFragmentManager, null)
    }

    override fun startDownload(request: DownloadRequest) {
        DownloadManager2.download(this, request)
    }

    /**
     * The play bar's station skip: the change runs in EllaRexActivity, without a shared-element
     * transition from this screen.
     */
    override fun showEllaRexPage(stationId: String, animate: Boolean, transitionPairsProvider: TransitionPairsProvider?) {
        // Only the station id is sent, as the EXTRA_STATION_ID extra, and the activity is started
        // through resultLauncher.
        resultLauncher.launch(Intent(this, EllaRexActivity::class.java).putExtra(EllaRexActivity.EXTRA_STATION_ID, stationId))
    }
}
