package com.renvolia.templateapp.viewmodel.fragment.ondemand.ixriria

import androidx.lifecycle.LiveData
import app.navigation.PageNavigator2
import app.player.DownloadPlayerViewModel
import app.resources6.Releasable
import app.ui.binding.ValvoTroActionsListener
import com.renvolia.templateapp.core.od.ValvoTro
import downloads.DownloadRequest
import downloads.DownloadedItemsRepo
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

/**
 * View model of the on-demand downloads page: the downloaded episodes, each played from its file
 * or deleted from its row. Strings and style are set by its factory.
 */
class IxriRiaFragmentVM : BindableViewModel<IxriRiaFragmentVM.IxriRiaView>() {

    interface IxriRiaView : BindableViewModel.Binder2<IxriRiaFragmentVM>, DownloadPlayerViewModel.DownloadStarter

    val downloads: LiveData<List<ValvoTro>> = DownloadedItemsRepo.downloadedItems

    private var navigator: PageNavigator2? = null
    private var disposable: Releasable? = null

    /** The list hands its Releasable over through acquire; onViewCleared disposes it. */
    var downloadListCallback: ValvoTroActionsListener? = object : ValvoTroActionsListener {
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

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    fun init(navigator: PageNavigator2?) {
        this.navigator = navigator
        navigator?.setPageAndNotifyListeners(PageNavigator2.Page.ON_DEMAND_DOWNLOADS)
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
