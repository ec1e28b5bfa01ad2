/*
 * Backs a home pager fragment and also acts as a PageNavigator2 by forwarding showPageFor to an
 * outer navigator passed to init. init loads the feature list, stores that navigator, tells it the
 * HOME2PAGER page is active with the current station's home feature, then binds the view.
 * homePagerCallback captures a disposer that onViewCleared releases.
 */
package com.renvolia.templateapp.viewmodel.fragment.home2pager

import androidx.lifecycle.ViewModel
import app.ui.binding.DisposableHost as DisposableHost3
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.core.feeds.StationRepo
import app.resources6.Releasable
import calvinor.HomePageFeatures
import app.navigation.PageIndex
import app.navigation.PageNavigator2
import app.di.PrimaryColor
import app.station2.TransitionPairsProvider
import app.viewmodel.BindableViewModel

class Home2PagerFragmentVM : BindableViewModel<Home2PagerFragmentVM.PagerView>(), PageNavigator2 {

    interface PagerView : BindableViewModel.Binder2<Home2PagerFragmentVM> {
    }

    private var disposable: Releasable? = null

    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style

    /**
     * The outer navigator. When it is null, both the page notification in init and the forwarded
     * navigation do nothing.
     */
    private var pager: PageNavigator2? = null
    var features: List<Startup.Station.Feature>? = null

    // Holds the disposer handed over by the pager so it can be released when the view is cleared
    val homePagerCallback = object : DisposableHost3 {
        override fun acquire(disposer: Releasable) {
            disposable = disposer
        }
    }

    /**
     * The fields are set before bindData, so the bound view reads the loaded features rather than
     * null.
     */
    fun init(pager: PageNavigator2?) {
        this.features = HomePageFeatures.getSwipeableHomePageTwoFeatures()
        this.pager = pager
        pager?.setPageAndNotifyListeners(PageNavigator2.Page.HOME2PAGER, StationRepo.getCurrentStationHomeFeature())
        getView()?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()

        // The disposer is disposed and then nulled, so a second clear finds nothing to release.
        if (disposable != null) {
            disposable!!.dispose()
        }
        disposable = null
    }

    /**
     * This is local PageNavigator2 state. showPageFor ignores it and delegates to the outer pager
     * instead.
     */
    override var pageIndex: PageIndex? = null

    override fun <ContentType> showPageFor(
            page: PageNavigator2.Page,
            feature: Startup.Station.Feature?,
            feed: Startup.Station.Feed?,
            content: ContentType?,
            transitionPairProvider: TransitionPairsProvider?
    ) {
        pager?.showPageFor(page, feature, feed, content, transitionPairProvider)
    }

    override val pageChangeListeners: ArrayList<PageNavigator2.PageChangeListener> = ArrayList()
    override var currentPage: PageNavigator2.Page? = null
    override var currentFeature: Startup.Station.Feature? = null
    override var currentFeed: Startup.Station.Feed? = null

}
