/*
 * Shows the web links of one station feature. init looks the feature up by id, publishes its links
 * through webLinks, reports the WEB_DETAIL page with that feature to the page manager and binds
 * the view. When a link is picked, it opens in the external browser or in an in-app web view page
 * through PageNavigator.pageIndex, depending on the feature's flag. The link list hands over a
 * Releasable through acquire, and onViewCleared disposes it.
 */
package com.renvolia.templateapp.viewmodel.fragment.webview

import androidx.lifecycle.MutableLiveData

import app.core.feeds.StationRepo
import app.navigation.PageNavigator
import app.navigation.PageNavigator2
import app.resources6.Releasable
import app.ui.binding.WebLinkListener
import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

class WebDetailFragmentVM : BindableViewModel<WebDetailFragmentVM.WebDetailView>() {

    private var pageManager: PageNavigator2? = null
    private var disposable: Releasable? = null

    var feature: Startup.Station.Feature? = null
    lateinit var style: Styles.Style

    val webLinks = MutableLiveData<List<Startup.Station.Link>?>()
    val webListCallback = object : WebLinkListener {
        override fun acquire(disposer: Releasable) {
            disposable = disposer
        }

        override fun onWebLinkSelected(webLink: Startup.Station.Link) {
            // Only an explicit true opens the browser. A null feature or a null or false flag
            // falls to the in-app page, and a null url is passed on as "".
            if (feature?.openLinksInExternalBrowser == true) {
                PageNavigator.pageIndex?.showInExternalBrowser(webLink.url ?: "")
            } else PageNavigator.pageIndex?.showWebViewPage(webLink.url ?: "", webLink.title)
        }
    }

    fun init(featureId: String?, pageManager: PageNavigator2?) {
        feature = featureId?.let { StationRepo.getCurrentStationFeatureById(it) }
        // A null id leaves webLinks unchanged, so it keeps its earlier value, which starts as
        // null.
        if (featureId != null) {
            webLinks.value = StationRepo.getCurrentStationWebLinksForFeature(featureId)
        }
        this.pageManager = pageManager
        // This runs after the lookup, so the navigator gets the resolved feature, or null when the
        // id was missing or not found.
        this.pageManager?.setPageAndNotifyListeners(PageNavigator2.Page.WEB_DETAIL, feature)
        getView()?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        pageManager = null
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // Each acquire overwrites the field, so only the most recent disposer is released here.
        disposable?.dispose()
        disposable = null
    }

    interface WebDetailView : BindableViewModel.Binder2<WebDetailFragmentVM>
}
