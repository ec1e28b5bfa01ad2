package com.renvolia.templateapp.viewmodel.fragment.ondemand

import app.navigation.PageNavigator2
import app.player.DownloadPlayerViewModel
import app.resources6.Releasable
import app.ui.binding.ValvoTroActionsListener
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.od.ValvoTro
import downloads.DownloadRequest

/**
 * A page that lists on-demand episodes (a channel, the downloads, the search results): an episode opens its detail
 * page, a download goes to the view, and the list hands its Releasable over through acquire; onViewCleared disposes it.
 */
abstract class EpisodeListVM<V : DownloadPlayerViewModel.DownloadStarter> : BindableViewModel<V>() {

    protected var navigator: PageNavigator2? = null
    private var disposable: Releasable? = null

    /** The detail page of the episode chosen, in its own feature. */
    protected open fun showDetail(valvoTro: ValvoTro) {
        navigator?.showPageFor(PageNavigator2.Page.ON_DEMAND_DETAIL, valvoTro.feature, content = valvoTro)
    }

    protected val listCallback: ValvoTroActionsListener = object : ValvoTroActionsListener {
        override fun acquire(releasable: Releasable) {
            disposable = releasable
        }

        override fun onValvoTroSelected(valvoTro: ValvoTro) = showDetail(valvoTro)

        override fun startDownload(request: DownloadRequest) {
            getView()?.startDownload(request)
        }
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
