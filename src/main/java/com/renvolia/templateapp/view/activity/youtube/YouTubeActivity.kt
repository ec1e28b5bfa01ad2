/*
 * Shows a pager of YouTube item details, using a YouTubeDetailPagerFragment root built from the
 * feature id, feed id and start index extras. On create, the view model receives the same ids, the
 * fixed YOU_TUBE_ITEM_DETAIL page, and this activity as page indexer provider and play bar host.
 * The view model holds the full-screen flag: onFullScreen writes it, and back presses read it to
 * leave full screen before leaving the screen. The orientation setters let callers lock the
 * screen, and the rest mirror the web view host for media routing, sharing, action sheets,
 * downloads and station pages.
 */
package com.renvolia.templateapp.view.activity.youtube

import app.resources.AppBootstrap
import app.share.ShareDialogManager
import actionsheet.ActionBottomSheetFragment
import ui.banner.ActionItem
import ui.banner.BannerContent
import android.content.Intent
import app.download.DownloadManager2
import app.station2.TransitionPairsProvider
import com.renvolia.templateapp.view.activity.ellarex.EllaRexActivity
import downloads.DownloadRequest
import android.os.Bundle
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.YouTubeActivityBinding
import app.youtube.detailpager.PageIndexerProvider
import app.youtube.detailpager.YouTubeDetailPagerFragment
import ui.mediarouter.mediaRouterButtonDrawable
import app.navigation.fragment.StackNavigator
import app.navigation.fragment.multiStackNavigationController
import app.navigation.PageNavigator2
import app.navigation.PageRouterBackup
import app.resources.LayoutIds
import app.resources.ViewIds
import app.binding.ActivityViewBindingProperty
import app.core.feeds.ActivityViewModelLazy
import app.ui.youtubedetail.DetailHost
import app.ui.youtubedetail.YouTubeDetailFragment

@AndroidEntryPoint
open class YouTubeActivity : Hilt_YouTubeActivity(), YouTubeActivityVM.YouTubeActivityView, DetailHost, PageIndexerProvider,
    PhoneAndTabletPlayBarVM.PlayBarHost {

    companion object {
        internal const val EXTRA_FEATURE_ID = "feature_id"
        internal const val EXTRA_FEED_ID = "feed_id"
        internal const val EXTRA_PAGE_ORDINAL = "page_ordinal"
        internal const val EXTRA_START_IDX = "start_idx"
    }

    private val binding by ActivityViewBindingProperty<YouTubeActivityBinding>(LayoutIds.activity_you_tube)

    private val viewModel by ActivityViewModelLazy(this, YouTubeActivityVM::class, null) { defaultViewModelProviderFactory }

    /**
     * A missing start index extra reads as 0 through getInt, so startIndex is null only when the
     * intent has no extras.
     */
    override val multiStackNavigator: StackNavigator by multiStackNavigationController(1, fragmentContainerId = ViewIds.lytContent) {
        YouTubeDetailPagerFragment.newInstance(
            featureId = intent.extras?.getString(EXTRA_FEATURE_ID),
            feedId = intent.extras?.getString(EXTRA_FEED_ID),
            startIndex = intent.extras?.getInt(EXTRA_START_IDX)
        )
    }

    /**
     * Every read returns the same PageRouterBackup object.
     */
    override val pageIndexer: PageNavigator2
        get() = PageRouterBackup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is set before init, so the view model has its view when it starts.
        viewModel.setView(this)
        viewModel.init(
            pageIndex = this,
            page = PageNavigator2.Page.YOU_TUBE_ITEM_DETAIL,
            featureId = intent.extras?.getString(EXTRA_FEATURE_ID),
            feedId = intent.extras?.getString(EXTRA_FEED_ID),
            playBarHostView = this
        )
    }

    override fun initMediaRouter() {
        binding.toolbarActions.mediaRouterButton.setRemoteIndicatorDrawable(mediaRouterButtonDrawable())
        Player.addMediaRouterButton(binding.toolbarActions.mediaRouterButton)
        Player.startRemoteRouteDiscovery()
        binding.toolbarActions.mediaRouterButton.jumpDrawablesToCurrentState()
    }

    override fun setOrientationLandscape() {
        // Locks to landscape whatever the sensor reports, until setOrientationPortrait replaces
        // the request.
        requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun setOrientationPortrait() {
        // Locks to portrait until setOrientationLandscape is called.
        requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * The super<DetailHost> qualifier selects DetailHost's default implementation, the form Kotlin
     * needs when more than one supertype supplies this member.
     */
    override fun isCurrentDetailFragment(fragment: YouTubeDetailFragment) =
        super<DetailHost>.isCurrentDetailFragment(fragment)

    /**
     * Forwards the change so the view model's isFullScreen stays current for back handling.
     */
    override fun onFullScreen(fullScreen: Boolean) = viewModel.onFullScreen(fullScreen)

    override fun onBackPressed() {
        // Back inside the pager while in full screen only leaves full screen. Any other case, or
        // any other current fragment, falls through to the default back behaviour.
        val fragment = navigator.current
        if (fragment is YouTubeDetailPagerFragment) {
            if (viewModel.isFullScreen) fragment.setFullScreen(false)
            else super.onBackPressed()
        } else super.onBackPressed()
    }

    override fun bindData(vm: YouTubeActivityVM) {
        binding.viewModel = vm
    }

    override fun share(sdm: ShareDialogManager) {
        // Sharing is skipped when AppBootstrap.imageRequestFactory is null.
        AppBootstrap.imageRequestFactory?.let { sdm.share(this, it) }
    }

    override fun displayBottomActionSheet(card: BannerContent, items: List<ActionItem>) {
        // Shown without a tag on this activity's fragment manager.
        ActionBottomSheetFragment.newInstance(card, items, null).show(supportFragmentManager, null)
    }

    override fun startDownload(request: DownloadRequest) {
        // The download is started with this activity as context.
        DownloadManager2.download(this, request)
    }

    /**
     * The play bar's station skip: the change runs in EllaRexActivity, without a shared-element
     * transition from this screen.
     */
    override fun showEllaRexPage(stationId: String, animate: Boolean, transitionPairsProvider: TransitionPairsProvider?) {
        // Only the station id is put in the intent, which is launched through resultLauncher.
        resultLauncher.launch(Intent(this, EllaRexActivity::class.java).putExtra(EllaRexActivity.EXTRA_STATION_ID, stationId))
    }
}
