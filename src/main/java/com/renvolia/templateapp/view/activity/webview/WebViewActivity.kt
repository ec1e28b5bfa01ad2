/*
 * Hosts a single web page screen whose root fragment is picked from an integer type extra, mapped
 * through the ordinals of WebViewType, and given the URL and title extras. On create, the activity
 * registers itself as the WebViewActivityVM view and starts the view model with the title extra,
 * unless the core is uninitialised. The remaining overrides serve its host roles, covering phone
 * calls, sharing, media router setup, action sheets, downloads and opening a station page.
 */
package com.renvolia.templateapp.view.activity.webview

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
import com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.WebViewActivityBinding
import ui.mediarouter.mediaRouterButtonDrawable
import app.navigation.fragment.StackNavigator
import app.navigation.fragment.multiStackNavigationController
import app.webdetail2.WebViewFragment as NewsArticleFragment
import app.resources.AppBootstrap
import app.share.PhoneIntent
import app.share.ShareDialogManager
import app.navigation.PageNavigator2
import app.navigation.PageRouterAlt
import app.resources.LayoutIds
import app.resources.ViewIds
import app.binding.ActivityViewBindingProperty
import app.core.feeds.ActivityViewModelLazy
import app.webdetail2.WebDetailHost
import app.webdetail2.WebViewFragment

/**
 * Shows various types of web view fragments, driven by an enum value passed within the intent.
 *
 * Includes a media router button
 */
@AndroidEntryPoint
open class WebViewActivity :
    Hilt_WebViewActivity(),
    WebViewActivityVM.WebViewActivityView,
    WebDetailHost,
    PhoneAndTabletPlayBarVM.PlayBarHost {

    /**
     * Ordinals are the values sent in the type extra, so reordering these constants changes which
     * fragment a given int opens.
     */
    enum class WebViewType {
        DEFAULT,
        NEWS_ARTICLE
    }

    companion object {
        internal const val EXTRA_TYPE = "type"
        internal const val EXTRA_URL = "url"
        internal const val EXTRA_TITLE = "title"

        /**
         * Maps each ordinal to its constant, for example 0 to DEFAULT and 1 to NEWS_ARTICLE.
         */
        private val codeByType = WebViewType.values().associateBy { it.ordinal }

        /**
         * Returns null for any int that is not an ordinal, such as -1 or 2.
         */
        fun fromInt(type: Int) = codeByType[type]
    }

    private val binding by ActivityViewBindingProperty<WebViewActivityBinding>(LayoutIds.activity_web_view)

    private val viewModel by ActivityViewModelLazy(this, WebViewActivityVM::class, null) { defaultViewModelProviderFactory }

    /**
     * The lambda builds the root fragment placed in lytContent, using only the intent extras.
     */
    override val multiStackNavigator: StackNavigator by multiStackNavigationController(1, fragmentContainerId = ViewIds.lytContent) {
        // Bundle.getInt returns 0 for a missing key, so a missing type extra selects DEFAULT, and
        // the elvis fallback covers null extras and unknown ints.
        when (intent.extras?.let { fromInt(it.getInt(EXTRA_TYPE)) } ?: WebViewType.DEFAULT) {

            // A missing URL is passed on as an empty string, while a missing title is passed as
            // null.
            WebViewType.DEFAULT -> WebViewFragment.newInstance(
                intent.extras?.getString(EXTRA_URL) ?: "",
                title = intent.extras?.getString(EXTRA_TITLE)
            )
            WebViewType.NEWS_ARTICLE -> NewsArticleFragment.newInstance(
                intent.extras?.getString(EXTRA_URL) ?: "",
                title = intent.extras?.getString(EXTRA_TITLE)
            )
        }
    }

    override fun getPageIndexer(): PageNavigator2 = PageRouterAlt

    override fun call(telephone: PhoneIntent) {
        telephone.call(this)
    }

    override fun share(shareTask: ShareDialogManager) {
        // Sharing does nothing when AppBootstrap.imageRequestFactory is null.
        AppBootstrap.imageRequestFactory?.let { shareTask.share(this, it) }
    }

    override fun initMediaRouter() {
        // The drawable is set before the button is handed to Player, and discovery starts only
        // after the button is registered.
        binding.toolbarActions.mediaRouterButton.setRemoteIndicatorDrawable(mediaRouterButtonDrawable())
        Player.addMediaRouterButton(binding.toolbarActions.mediaRouterButton)
        Player.startRemoteRouteDiscovery()
        // Skips any state-change animation so the button shows its current route state at once.
        binding.toolbarActions.mediaRouterButton.jumpDrawablesToCurrentState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate must run first, and the early return leaves the view model without a view
        // or init call.
        if (isCoreUninitialised()) return
        viewModel.setView(this)
        viewModel.init(this, intent.extras?.getString(EXTRA_TITLE), this)
    }

    override fun bindData(vm: WebViewActivityVM) {
        binding.viewModel = vm
    }

    override fun displayBottomActionSheet(card: BannerContent, items: List<ActionItem>) {
        // Shown without a tag through this activity's fragment manager.
        ActionBottomSheetFragment.newInstance(card, items, null).show(supportFragmentManager, null)
    }

    override fun startDownload(request: DownloadRequest) {
        DownloadManager2.download(this, request)
    }

    /**
     * The play bar's station skip: the change runs in EllaRexActivity, without a shared-element
     * transition from this screen.
     */
    override fun showEllaRexPage(stationId: String, animate: Boolean, transitionPairsProvider: TransitionPairsProvider?) {
        // The station id is the only extra, and the launch goes through resultLauncher rather than
        // startActivity.
        resultLauncher.launch(Intent(this, EllaRexActivity::class.java).putExtra(EllaRexActivity.EXTRA_STATION_ID, stationId))
    }
}
