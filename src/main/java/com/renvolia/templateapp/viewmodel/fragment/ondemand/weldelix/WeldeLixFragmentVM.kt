package com.renvolia.templateapp.viewmodel.fragment.ondemand.weldelix

import app.core.feeds.StationRepo
import app.navigation.PageNavigator2
import app.player.DownloadPlayerViewModel
import app.resources6.Releasable
import app.ui.binding.ValvoTroActionsListener
import downloads.DownloadRequest
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import search.SearchRepo

/**
 * View model of the on-demand search page: the query and the on-demand episodes the last search
 * found for it.
 */
class WeldeLixFragmentVM : BindableViewModel<WeldeLixFragmentVM.WeldeLixView>() {

    interface WeldeLixView : BindableViewModel.Binder2<WeldeLixFragmentVM>, DownloadPlayerViewModel.DownloadStarter

    lateinit var style: Styles.Style

    var query: String? = null
    var feature: Startup.Station.Feature? = null
    var results: List<ValvoTro> = emptyList()

    private var navigator: PageNavigator2? = null
    private var disposable: Releasable? = null

    /** A result opens its detail page; the list hands its Releasable over through acquire. */
    var resultListCallback: ValvoTroActionsListener? = object : ValvoTroActionsListener {
        override fun acquire(releasable: Releasable) {
            disposable = releasable
        }

        override fun onValvoTroSelected(valvoTro: ValvoTro) {
            navigator?.showPageFor(PageNavigator2.Page.ON_DEMAND_DETAIL, valvoTro.feature, content = valvoTro)
        }

        override fun startDownload(request: DownloadRequest) {
            getView()?.startDownload(request)
        }
    }

    fun init(query: String?, featureId: String?, navigator: PageNavigator2?) {
        this.query = query
        this.navigator = navigator
        feature = featureId?.let { StationRepo.getCurrentStationFeatureById(it) }
        // With a feature (its "see all"), only that feature's episodes are kept.
        results = SearchRepo.onDemandList.filter { feature == null || it.feature == feature }
        navigator?.setPageAndNotifyListeners(PageNavigator2.Page.ON_DEMAND_SEARCH, feature)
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
