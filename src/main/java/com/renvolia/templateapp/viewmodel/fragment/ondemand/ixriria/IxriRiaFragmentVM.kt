package com.renvolia.templateapp.viewmodel.fragment.ondemand.ixriria

import androidx.lifecycle.LiveData
import app.navigation.PageNavigator2
import com.renvolia.templateapp.viewmodel.fragment.ondemand.EpisodeListVM
import app.player.DownloadPlayerViewModel
import app.ui.binding.ValvoTroActionsListener
import com.renvolia.templateapp.core.od.ValvoTro
import downloads.DownloadedItemsRepo
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

/**
 * View model of the on-demand downloads page: the downloaded episodes, each played from its file
 * or deleted from its row. Strings and style are set by its factory.
 */
class IxriRiaFragmentVM : EpisodeListVM<IxriRiaFragmentVM.IxriRiaView>() {

    interface IxriRiaView : BindableViewModel.Binder2<IxriRiaFragmentVM>, DownloadPlayerViewModel.DownloadStarter

    val downloads: LiveData<List<ValvoTro>> = DownloadedItemsRepo.downloadedItems

    /** A download opens its detail page. */
    var downloadListCallback: ValvoTroActionsListener? = listCallback

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    fun init(navigator: PageNavigator2?) {
        this.navigator = navigator
        navigator?.setPageAndNotifyListeners(PageNavigator2.Page.ON_DEMAND_DOWNLOADS)
        getView()?.bindData(this)
    }
}
