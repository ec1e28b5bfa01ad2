/*
 * Backs the YouTube feeds screen. init resolves the feature by id, reports the YOU_TUBE_FEEDS page
 * with that feature, which may be null, and binds the view. The feed list hands over a Releasable
 * through youTubeFeedsCallback, and onViewCleared disposes it.
 */
package com.renvolia.templateapp.viewmodel.fragment.youtube

import app.core.feeds.StationRepo
import app.di.PrimaryColor
import app.navigation.PageNavigator2
import app.resources6.Releasable
import app.ui.binding.DisposableHost2
import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

class YouTubeFragmentVM : BindableViewModel<YouTubeFragmentVM.YouTubeView>() {

    interface YouTubeView : BindableViewModel.Binder2<YouTubeFragmentVM>

    private var disposable: Releasable? = null

    private var pageManager: PageNavigator2? = null
    var feature: Startup.Station.Feature? = null
    lateinit var primaryColor: PrimaryColor

    lateinit var style: Styles.Style

    fun init(featureId: String?, pageManager: PageNavigator2?) {
        this.pageManager = pageManager
        feature = featureId?.let { StationRepo.getCurrentStationFeatureById(it) }
        this.pageManager?.setPageAndNotifyListeners(PageNavigator2.Page.YOU_TUBE_FEEDS, feature)
        getView()?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // Only the last disposer given to acquire is held, because each call replaces the previous
        // one.
        disposable?.dispose()
        disposable = null
    }

    /**
     * The callback writes into this view model's disposable, so anything it acquired is released
     * together with the view.
     */
    var youTubeFeedsCallback: DisposableHost2? = object : DisposableHost2 {
        override fun acquire(disposer: Releasable) {
            disposable = disposer
        }
    }
}
