/*
 * Runs a news search for a query within one feature of the current station and exposes the
 * results, a count text and a loading flag to the bound view. init shows a zero count and starts
 * the search only when a station id, a feature id and a query are all present. It keeps the feed
 * returned by StationRepo.startNewsSearch, announces the NEWS_SEARCH page and binds. The search
 * callback fills the item list, sets the count text and clears loading.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newssearch

import androidx.lifecycle.MutableLiveData
import app.ui.binding.NewsItemsCallback as NewsItemSelectionListener
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.core.feeds.StationRepo
import app.navigation.PageNavigator2
import app.resources6.Releasable
import app.viewmodel.BindableViewModel
import app.viewmodel.DataHolder

class NewsSearchFragmentVM : BindableViewModel<NewsSearchFragmentVM.NewsSearchView>() {

    interface NewsSearchView : BindableViewModel.Binder2<NewsSearchFragmentVM>

    private var pageNavigator: PageNavigator2? = null
    var query: String? = null
    var numOfResults: MutableLiveData<String?> = MutableLiveData()
    var feature: Startup.Station.Feature? = null
    var feed: Startup.Station.Feed? = null

    fun init(query: String?, featureId: String?, pageNavigator: PageNavigator2?) {
        this.query = query
        this.feature = featureId?.let { StationRepo.getCurrentStationFeatureById(featureId) }
        this.pageNavigator = pageNavigator
        // strings is lateinit and must be assigned before init, or reading it here throws
        // UninitializedPropertyAccessException.
        numOfResults.value = "0 ${strings.rss_search_results_suffix}"
        val stationId = StationRepo.getCurrentStation()?.stationId
        if (stationId != null && featureId != null && query != null) {
            // When the search is not started, feed stays null and selected items are shown with a
            // null feed.
            feed = startSearch(query, featureId, stationId)
        }
        pageNavigator?.setPageAndNotifyListeners(PageNavigator2.Page.NEWS_SEARCH, feature, feed)
        getView()?.bindData(this)
    }

    lateinit var strings: Languages.Language.Strings
    private var disposer: Releasable? = null
    /**
     * The holder starts with a MutableLiveData so the search callback can set its value through
     * the safe call on data.
     */
    var newsItems = DataHolder<List<NewsItem>?>(
        MutableLiveData()
    )
    var loading: MutableLiveData<Boolean> = MutableLiveData()
    lateinit var style: Styles.Style

    var newsItemListCallback = object : NewsItemSelectionListener {
        override fun acquire(disposer: Releasable) {
            this@NewsSearchFragmentVM.disposer = disposer
        }

        override fun onNewsItemSelected(item: NewsItem) {
            pageNavigator?.showPageFor(
                PageNavigator2.Page.NEWS_ITEM_DETAIL,
                feature,
                feed,
                item
            )
        }
    }

    private fun startSearch(
        query: String,
        featureId: String,
        stationId: String
    ): Startup.Station.Feed? {
        loading.value = true
        // The feed is returned right away, before results arrive; the callback later receives the
        // result list, which may be null.
        return StationRepo.startNewsSearch(stationId, featureId, query) {
            // A null result is shown as an empty list.
            newsItems.data?.value = it?.toMutableList() ?: mutableListOf()
            val num = (it?.size ?: 0)
            // Only a count of exactly one takes the singular suffix: 1 gives the singular text,
            // while 0 or 3 give the plural.
            numOfResults.value = if (num == 1) {
                "$num ${strings.rss_search_result_suffix}"
            } else "$num ${strings.rss_search_results_suffix}"
            loading.value = false
        }
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // Nulling after dispose means a second view clear finds nothing to dispose.
        disposer?.dispose()
        disposer = null
    }
}
