/*
 * Hosts the schedule detail screen, with a single-stack navigator whose root is a pager fragment
 * opened at the day of the year and start index given in the intent. After the base onCreate it
 * returns early if the core is uninitialised. Otherwise it registers itself as the view model's
 * view and initialises it for the SCHEDULE_DETAIL page. The view model then calls back to bind
 * data, share, show action sheets, start downloads or open EllaRexActivity, and the pager reads
 * PageRouter2 through the PageIndexerProvider property.
 */
package com.renvolia.templateapp.view.activity.schedule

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
import app.binding.ActivityViewBindingProperty
import app.core.feeds.ActivityViewModelLazy
import app.navigation.PageNavigator2
import app.navigation.PageRouter2
import app.navigation.fragment.StackNavigator
import app.navigation.fragment.multiStackNavigationController
import app.resources.LayoutIds
import app.resources.ViewIds
import app.schedule.detail.PageIndexerProvider
import app.schedule.detail.ScheduleDetailPagerFragment
import com.renvolia.framework.player.Player
import app.databinding.ScheduleBaseBinding as ActivityScheduleBinding
import com.renvolia.templateapp.viewmodel.activity.schedule.ScheduleActivityVM
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import ui.mediarouter.mediaRouterButtonDrawable

class ScheduleActivity : Hilt_ScheduleActivity(),
    ScheduleActivityVM.ScheduleActivityView, PageIndexerProvider, PhoneAndTabletPlayBarVM.PlayBarHost {

    /**
     * Keys for the extras read from the launching intent.
     */
    companion object {
        const val EXTRA_DAY_OF_THE_YEAR = "day_of_the_year"
        const val EXTRA_START_IDX = "start_idx"
    }

    private val binding: ActivityScheduleBinding by ActivityViewBindingProperty(LayoutIds.activity_schedule)
    private val viewModel: ScheduleActivityVM by ActivityViewModelLazy(
        this,
        ScheduleActivityVM::class,
        null
    ) { defaultViewModelProviderFactory }

    override val multiStackNavigator: StackNavigator by multiStackNavigationController(
        1,
        ViewIds.lytContent
    ) {
        // With no extras both arguments are null. With extras but a missing key, getInt returns 0
        // rather than null.
        ScheduleDetailPagerFragment.newInstance(
            intent.extras?.getInt(EXTRA_DAY_OF_THE_YEAR),
            intent.extras?.getInt(EXTRA_START_IDX)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the core is not initialized, return.
        if (isCoreUninitialised()) return

        // Init the host and navigator once the core is initialised.
        viewModel.setView(this)
        // The page is always SCHEDULE_DETAIL, whatever the extras say, and this activity is passed
        // as both the first and the third argument.
        viewModel.init(this, PageNavigator2.Page.SCHEDULE_DETAIL, this)
    }

    override fun bindData(vm: ScheduleActivityVM) {
        binding.viewModel = vm
    }

    /**
     * A getter that returns the PageRouter2 object on every access.
     */
    override val pageIndexer: PageNavigator2 get() = PageRouter2

    override fun initMediaRouter() {
        // Sets the cast icon, registers the button with Player and starts route discovery, then
        // jumps the drawable straight to its current state.
        with(binding.toolbarActions.mediaRouterButton) {
            setRemoteIndicatorDrawable(mediaRouterButtonDrawable(this@ScheduleActivity))
            Player.addMediaRouterButton(this)
            Player.startRemoteRouteDiscovery()
            jumpDrawablesToCurrentState()
        }
    }

    override fun share(sdm: ShareDialogManager) {
        // Nothing is shared when AppBootstrap has no imageRequestFactory.
        AppBootstrap.imageRequestFactory?.let { sdm.share(this, it) }
    }

    override fun displayBottomActionSheet(card: BannerContent, items: List<ActionItem>) {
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
        // The animate flag and transitionPairsProvider are not used; only the station id goes into
        // the intent.
        resultLauncher.launch(Intent(this, EllaRexActivity::class.java).putExtra(EllaRexActivity.EXTRA_STATION_ID, stationId))
    }
}
