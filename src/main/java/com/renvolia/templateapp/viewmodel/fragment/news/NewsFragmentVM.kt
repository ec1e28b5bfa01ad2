/*
 * Drives a news feeds fragment. init resolves the feature by id, prepares the shared search view
 * model, decides whether search is shown, tells the navigator the NEWS_FEEDS page is active and
 * binds the view. Submitted search queries go to the navigator as a NEWS_SEARCH page for the same
 * feature. newsFeedsCallback holds a disposer that onViewCleared releases.
 */
package com.renvolia.templateapp.viewmodel.fragment.news

import androidx.lifecycle.ViewModel
import app.ui.binding.DisposableHost
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.resources6.Releasable
import app.navigation.PageNavigator2
import search.SearchViewModel
import app.di.PrimaryColor
import app.ui.SearchListener
import app.util.color.toColor
import app.viewmodel.BindableViewModel

class NewsFragmentVM : BindableViewModel<NewsFragmentVM.NewsView>() {

    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    private var pager: PageNavigator2? = null
    var showSearch: Boolean? = null

    var feature: Startup.Station.Feature? = null
    var newsFeedsCallback: DisposableHost = object : DisposableHost {
        override fun acquire(disposer: Releasable) {
            disposable = disposer
        }
    }

    private val searchVmHolder = ParentViewModelLazy(this, SearchViewModel::class)
    val searchVM: SearchViewModel
        get() = searchVmHolder.value

    var searchListener: SearchListener = object : SearchListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // Any non-null query, even an empty string, opens the search page and reports the
            // event as handled. A null query returns false.
            return if (query != null) {
                pager?.showPageFor(
                        PageNavigator2.Page.NEWS_SEARCH,
                        feature,
                        content = query
                )
                true
            } else {
                false
            }
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            return false
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // The disposer is disposed and then nulled, so a second clear releases nothing again.
        if (disposable != null) {
            disposable!!.dispose()
        }
        disposable = null
    }

    private var disposable: Releasable? = null
    /**
     * primaryColor and strings must be set before calling, because searchVM.init reads both
     * lateinit fields.
     */
    fun init(
            featureId: String?,
            pager: PageNavigator2?
    ) {
        // A null featureId, or an id with no match, leaves feature null, and that null still
        // reaches the navigator below.
        val feature = featureId?.let { StationRepo.getCurrentStationFeatureById(it) }
        this.feature = feature
        this.pager = pager

        searchVM.init(
                primaryColor.color.toColor(),
                focused = false,
                hint = strings.rss_search_placeholder
        )

        // Search shows only for a non-empty searchUrl. A null feature, or a null or empty URL,
        // gives false.
        this.showSearch = !feature?.searchUrl.isNullOrEmpty()

        pager?.setPageAndNotifyListeners(
                PageNavigator2.Page.NEWS_FEEDS,
                feature
        )

        getView()?.bindData(this)
    }

    interface NewsView : BindableViewModel.Binder2<NewsFragmentVM> {
    }

}
