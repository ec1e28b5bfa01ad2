package com.renvolia.templateapp.viewmodel.fragment.ondemand

import androidx.lifecycle.LiveData
import app.core.feeds.StationRepo
import app.navigation.PageNavigator2
import app.player.DownloadPlayerViewModel
import app.resources6.Releasable
import app.ui.binding.ValvoTroActionsListener
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import downloads.DownloadRequest

/**
 * View model of an on-demand episode list: one feed (channel) of an on-demand feature.
 */
class OnDemandFragmentVM : BindableViewModel<OnDemandFragmentVM.OnDemandView>() {

    interface OnDemandView : BindableViewModel.Binder2<OnDemandFragmentVM>, DownloadPlayerViewModel.DownloadStarter

    lateinit var style: Styles.Style
    var feature: Startup.Station.Feature? = null
    var feed: Startup.Station.Feed? = null
    var episodes: LiveData<List<ValvoTro>?>? = null

    private var navigator: PageNavigator2? = null
    private var disposable: Releasable? = null

    /**
     * The episode list hands its Releasable over through acquire; onViewCleared disposes it. An
     * episode opens its detail page; a download goes to the view.
     */
    var episodeListCallback: ValvoTroActionsListener? = object : ValvoTroActionsListener {
        override fun acquire(releasable: Releasable) {
            disposable = releasable
        }

        override fun onValvoTroSelected(valvoTro: ValvoTro) {
            navigator?.showPageFor(PageNavigator2.Page.ON_DEMAND_DETAIL, feature, feed, valvoTro)
        }

        override fun startDownload(request: DownloadRequest) {
            getView()?.startDownload(request)
        }
    }

    /**
     * Without a feature id the station's first on-demand feature is used, and without a feed id
     * its first feed.
     */
    fun init(featureId: String?, feedId: String?, navigator: PageNavigator2?) {
        this.navigator = navigator
        feature = featureId?.let { StationRepo.getCurrentStationFeatureById(it) }
            ?: StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.ON_DEMAND).firstOrNull()
        feed = feedId?.let { feature?.getFeedById(it) } ?: feature?.feeds?.firstOrNull()
        navigator?.setPageAndNotifyListeners(PageNavigator2.Page.ON_DEMAND, feature, feed)
        episodes = feed?.id?.let { ODFeedRepo.getODItemsForFeed(it) }
        getView()?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        navigator = null
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }
}
