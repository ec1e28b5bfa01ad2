package com.renvolia.templateapp.viewmodel.fragment.ondemand.weldelix

import app.core.feeds.StationRepo
import app.navigation.PageNavigator2
import com.renvolia.templateapp.viewmodel.fragment.ondemand.EpisodeListVM
import app.player.DownloadPlayerViewModel
import app.ui.binding.ValvoTroActionsListener
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import search.SearchRepo

/**
 * View model of the on-demand search page: the query and the on-demand episodes the last search
 * found for it.
 */
class WeldeLixFragmentVM : EpisodeListVM<WeldeLixFragmentVM.WeldeLixView>() {

    interface WeldeLixView : BindableViewModel.Binder2<WeldeLixFragmentVM>, DownloadPlayerViewModel.DownloadStarter

    lateinit var style: Styles.Style

    var query: String? = null
    var feature: Startup.Station.Feature? = null
    var results: List<ValvoTro> = emptyList()

    /** A result opens its detail page. */
    var resultListCallback: ValvoTroActionsListener? = listCallback

    fun init(query: String?, featureId: String?, navigator: PageNavigator2?) {
        this.query = query
        this.navigator = navigator
        feature = featureId?.let { StationRepo.getCurrentStationFeatureById(it) }
        // With a feature (its "see all"), only that feature's episodes are kept.
        results = SearchRepo.onDemandList.filter { feature == null || it.feature == feature }
        navigator?.setPageAndNotifyListeners(PageNavigator2.Page.ON_DEMAND_SEARCH, feature)
        getView()?.bindData(this)
    }
}
