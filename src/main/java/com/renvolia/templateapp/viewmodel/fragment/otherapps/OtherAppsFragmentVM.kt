/*
 * Lists the current station's apps and opens a chosen app's store page. init stores the navigator,
 * reinstalls the selection callback, reports the page with the station's first other-apps feature,
 * and fills apps. The grid then calls acquire and onAppSelected. onViewCleared disposes the grid's
 * Releasable and drops the callback until the next init.
 */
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
    private var navigator: PageNavigator2? = null

    /**
     * The grid hands its Releasable over through acquire; onViewCleared disposes it, and init sets
     * appSelectionCallback again for the next view.
     */
    private val appSelectionHandler = object : AppSelectionCallback {
        override fun acquire(releasable: Releasable) {
            disposable = releasable
        }

        override fun onAppSelected(app: Startup.Station.App) {
            Logger.d(this@OtherAppsFragmentVM, "app selected")
            // Its store page opens outside the app.
            app.androidPackageId?.let { id ->
                navigator?.showPageFor(PageNavigator2.Page.WEB, feature = Startup.Station.Feature().also {
                    it.openLinksInExternalBrowser = true
                }, content = "market://details?id=$id")
            }
        }
    }

    var appSelectionCallback: AppSelectionCallback? = appSelectionHandler

    fun init(navigator: PageNavigator2?) {
        this.navigator = navigator
        appSelectionCallback = appSelectionHandler
        navigator?.setPageAndNotifyListeners(
            PageNavigator2.Page.OTHER_APPS,
            StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.OTHER_APPS).firstOrNull()
        )
        // No current station, or a station without apps, gives an empty list rather than null.
        apps.value = StationRepo.currentStation?.apps ?: emptyList()
        getView()?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        appSelectionCallback = null
    }
}
