package com.renvolia.templateapp.viewmodel.fragment.otherapps

import androidx.lifecycle.MutableLiveData
import app.core.feeds.StationRepo
import app.navigation.PageNavigator2
import app.resources6.Releasable
import app.ui.binding.AppSelectionCallback
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import logging.Logger

/**
 * View model of the other-apps page: the current station's apps.
 */
class OtherAppsFragmentVM : BindableViewModel<OtherAppsFragmentVM.OtherAppsView>() {

    interface OtherAppsView : BindableViewModel.Binder2<OtherAppsFragmentVM>

    lateinit var style: Styles.Style
    var apps: MutableLiveData<List<Startup.Station.App>> = MutableLiveData()

    private var disposable: Releasable? = null

    /**
     * The grid hands its Releasable over through acquire; onViewCleared disposes it.
     */
    var appSelectionCallback: AppSelectionCallback? = object : AppSelectionCallback {
        override fun acquire(releasable: Releasable) {
            disposable = releasable
        }

        override fun onAppSelected(app: Startup.Station.App) {
            // Startup.Station.App carries no link or package name yet, so there is nothing to open.
            Logger.d(this@OtherAppsFragmentVM, "app selected")
        }
    }

    fun init(navigator: PageNavigator2?) {
        navigator?.setPageAndNotifyListeners(
            PageNavigator2.Page.OTHER_APPS,
            StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.OTHER_APPS).firstOrNull()
        )
        apps.value = StationRepo.currentStation?.apps ?: emptyList()
        getView()?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        appSelectionCallback = null
    }
}
