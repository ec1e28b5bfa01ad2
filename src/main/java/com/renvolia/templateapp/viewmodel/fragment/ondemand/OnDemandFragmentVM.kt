package com.renvolia.templateapp.viewmodel.fragment.ondemand

import androidx.lifecycle.LiveData
import app.core.feeds.StationRepo
import app.navigation.PageNavigator2
import app.player.DownloadPlayerViewModel
import app.ui.binding.ValvoTroActionsListener
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

/**
 * View model of an on-demand episode list: one feed (channel) of an on-demand feature.
 */
class OnDemandFragmentVM : EpisodeListVM<OnDemandFragmentVM.OnDemandView>() {

    interface OnDemandView : BindableViewModel.Binder2<OnDemandFragmentVM>, DownloadPlayerViewModel.DownloadStarter

    lateinit var style: Styles.Style
    var feature: Startup.Station.Feature? = null
    var feed: Startup.Station.Feed? = null
    var episodes: LiveData<List<ValvoTro>?>? = null

    /** An episode opens its detail page in this page's feature and feed. */
    var episodeListCallback: ValvoTroActionsListener? = listCallback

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

    override fun showDetail(valvoTro: ValvoTro) {
        navigator?.showPageFor(PageNavigator2.Page.ON_DEMAND_DETAIL, feature, feed, valvoTro)
    }
}
