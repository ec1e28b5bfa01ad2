/*
 * Hosts the on-demand screen. Its single navigation stack starts from a root fragment chosen by
 * the page ordinal in the launching intent, and it pushes detail, download-list and query pages
 * when the view model asks for them. After the base onCreate it returns early if the core is
 * uninitialised. Otherwise it registers itself as the view model's view and passes the feature and
 * feed ids to init. The view model then calls back through the view and play-bar host methods to
 * bind data, share, show an action sheet, start downloads or open EllaRexActivity.
 */
package com.renvolia.templateapp.view.activity.ondemand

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
import app.station2.BaseStationActivity
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.binding.ActivityViewBindingProperty
import app.core.feeds.ActivityViewModelLazy
import app.navigation.OnDemandPageRouter
import app.navigation.PageNavigator2
import app.navigation.fragment.StackNavigator
import app.navigation.fragment.multiStackNavigationController
import app.ondemand.OnDemandFragment
import ondemandchannel.OnDemandChannelListener
import app.ondemand.detail.OnDemandDetailFragment
import ixriria.IxriRiaFragment
import app.weldelix.WeldeLixFragment
import app.resources.LayoutIds
import app.resources.ViewIds
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ValvoTro
import app.databinding.ActivityOnDemandBindingBase as ActivityOnDemandBinding
import com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import ui.mediarouter.mediaRouterButtonDrawable

class OnDemandActivity : Hilt_OnDemandActivity(),
    OnDemandActivityVM.OnDemandActivityView, OnDemandChannelListener,
    PhoneAndTabletPlayBarVM.PlayBarHost {

    /**
     * Keys for the extras read from the launching intent, so callers must put values under exactly
     * these names.
     */
    companion object {
        const val EXTRA_FEATURE_ID = "feature_id"
        const val EXTRA_FEED_ID = "feed_id"
        const val EXTRA_PAGE_ORDINAL = "page_ordinal"
        const val EXTRA_ON_DEMAND_ITEM_ID = "on_demand_item_id"
    }

    private val binding: ActivityOnDemandBinding by ActivityViewBindingProperty(LayoutIds.activity_on_demand)
    private val viewModel: OnDemandActivityVM by ActivityViewModelLazy(
        this,
        OnDemandActivityVM::class,
        null
    ) { defaultViewModelProviderFactory }

    // Root fragment of the stack depends on the page passed in the intent extras.
    override val multiStackNavigator: StackNavigator by multiStackNavigationController(
        1,
        ViewIds.lytContent
    ) {
            // The resolved page picks the stack's root. ON_DEMAND gets the list fragment with
            // feature and feed ids, either of which may be null. Any unmatched page, including
            // NOT_DEFINED, gets an empty Fragment placeholder.
            when (resolvePageType()) {
                PageNavigator2.Page.ON_DEMAND -> OnDemandFragment.newInstance(
                    featureId = intent.extras?.getString(EXTRA_FEATURE_ID),
                    feedId = intent.extras?.getString(EXTRA_FEED_ID)
                )
                PageNavigator2.Page.ON_DEMAND_DETAIL -> {
                    // The root is looked up by item id among the items ODFeedRepo holds now,
                    // taking the first item whose theId matches. If the extras, the id or a
                    // matching item is missing, a blank Fragment is used so the stack still has a
                    // root.
                    var dInstance: OnDemandDetailFragment? = null
                    intent.extras?.let { b ->
                        val oIs = b.getString(EXTRA_ON_DEMAND_ITEM_ID)
                        oIs?.let { aID->
                            val od = ODFeedRepo.getODItems().firstOrNull { it.theId ==  aID }
                            od?.let { dInstance = OnDemandDetailFragment.newInstance(it) }
                        }
                    }
                    dInstance ?: Fragment()
                }
                PageNavigator2.Page.ON_DEMAND_DOWNLOADS -> IxriRiaFragment()
                else -> Fragment()
            }
    }

    /**
     * With no extras this yields NOT_DEFINED. With extras but no ordinal key, Bundle.getInt
     * returns 0, and fromInt decides which page 0 means.
     */
    private fun resolvePageType(): PageNavigator2.Page = intent.extras?.let { extra->
        PageNavigator2.Page.fromInt(extra.getInt(EXTRA_PAGE_ORDINAL))
    } ?: PageNavigator2.Page.NOT_DEFINED

    override fun getPageIndexer(): PageNavigator2 = OnDemandPageRouter

    /**
     * Sets the cast icon, registers the button with Player and starts remote route discovery.
     * jumpDrawablesToCurrentState then shows the drawable in its current state without running its
     * transition animation.
     */
    override fun initMediaRouter() {
        with(binding.toolbarActions.mediaRouterButton) {
            setRemoteIndicatorDrawable(mediaRouterButtonDrawable(this@OnDemandActivity))
            Player.addMediaRouterButton(this)
            Player.startRemoteRouteDiscovery()
            jumpDrawablesToCurrentState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the core is not initialized, return.
        if (isCoreUninitialised()) return

        // Init the host and navigator once the core is initialised.
        viewModel.setView(this)
        // Uses the same feature and feed extras as the ON_DEMAND root fragment. setView runs first
        // so that the view is in place before init.
        viewModel.init( intent.extras?.getString(EXTRA_FEATURE_ID),
            intent.extras?.getString(EXTRA_FEED_ID), this@OnDemandActivity,
            this
        )
    }

    override fun showOnDemandDetailPage(valvoTro: ValvoTro) {
        multiStackNavigator.push(OnDemandDetailFragment.newInstance(valvoTro))
    }

    override fun showIxriRiaPage() {
        // The play bar is closed before the downloads page is pushed.
        viewModel.closePlayBar()
        multiStackNavigator.push(IxriRiaFragment())
    }

    override fun showWeldeLixPage(query: String, feed_id: String?) {
        multiStackNavigator.push(
            WeldeLixFragment.newInstance(
                query,
                feed_id
            )
        )
    }

    override fun bindData(vm: OnDemandActivityVM) {
        binding.viewModel = vm
    }

    override fun share(sdm: ShareDialogManager) {
        // Sharing does nothing when AppBootstrap has no imageRequestFactory.
        AppBootstrap.imageRequestFactory?.let { sdm.share(this, it) }
    }

    override fun displayBottomActionSheet(card: BannerContent, items: List<ActionItem>) {
        // The sheet is shown with no fragment tag, so it cannot be found again by tag.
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
        // Only the station id is passed on, and the animate flag is ignored. The result comes back
        // through the inherited resultLauncher.
        resultLauncher.launch(Intent(this, EllaRexActivity::class.java).putExtra(EllaRexActivity.EXTRA_STATION_ID, stationId))
    }
}
