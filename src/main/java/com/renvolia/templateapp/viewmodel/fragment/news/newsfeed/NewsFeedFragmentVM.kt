/*
 * Backs a news feed list screen. When SearchRepo reports RSS as its see-all feature, init takes
 * the feature, feed and items from the RSS search results; otherwise it uses the current station's
 * feature and feed ids. init then reports the NEWS_FEEDS page to the navigator and binds the view.
 * Pull-to-refresh restarts the feed through StationRepo with the ids stored by init. Selecting an
 * item opens the detail page with the stored feature and feed. A releasable acquired from the list
 * callback is disposed when the view is cleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newsfeed

import androidx.lifecycle.MutableLiveData
import app.ui.binding.NewsItemsCallback as NewsItemSelectionListener
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.core.feeds.StationRepo
import app.navigation.PageNavigator2
import app.resources6.Releasable
import search.SearchRepo
import app.ui.RefreshListener
import app.viewmodel.BindableViewModel
import app.viewmodel.DataHolder

class NewsFeedFragmentVM : BindableViewModel<NewsFeedFragmentVM.NewsFeedView>() {

    interface NewsFeedView : BindableViewModel.Binder2<NewsFeedFragmentVM>

    private var stationId: String? = null
    private var featureId: String? = null
    private var feedId: String? = null
    private var pageNavigator: PageNavigator2? = null

    var feature: Startup.Station.Feature? = null
    var feed: Startup.Station.Feed? = null
    var newsItems: DataHolder<List<NewsItem>> = DataHolder()
    var isRefreshing: MutableLiveData<Boolean> = MutableLiveData()

    fun init(featureId: String?, feedId: String?, pageNavigator: PageNavigator2?) {
        stationId = StationRepo.getCurrentStation()?.stationId
        this.featureId = featureId
        this.feedId = feedId

        // In the RSS branch the feature and feed come from the first result only; an empty result
        // list gives null for both and an empty item list. The items go into a new MutableLiveData
        // over a fresh list, so later changes to the search results do not reach it.
        if (SearchRepo.getSeeAllFeature() == SearchRepo.SearchFeature.RSS) {
            feature = SearchRepo.getRssList().firstOrNull()?.feature
            feed = SearchRepo.getRssList().firstOrNull()?.feed
            newsItems.data = MutableLiveData(SearchRepo.getRssList().toMutableList())
        } else {
            feature = featureId?.let { StationRepo.getCurrentStationFeatureById(featureId) }
            feed = feedId?.let { feature?.getFeedById(feedId) }
            // Without a feed id the holder still gets a MutableLiveData, just one with no value,
            // so data is never null here.
            newsItems.data = feedId?.let {
                NewsFeedRepo.getNewsItemsForFeed(it)
            } ?: MutableLiveData()
        }
        this.pageNavigator = pageNavigator
        pageNavigator?.setPageAndNotifyListeners(PageNavigator2.Page.NEWS_FEEDS, feature, feed)
        getView()?.bindData(this)
    }

    private var disposer: Releasable? = null
    lateinit var style: Styles.Style

    var refreshListener: RefreshListener? = object : RefreshListener {
        override fun onRefresh() {
            // Refresh needs all three ids; if any is missing, isRefreshing is cleared at once. The
            // ids are those passed to init even when the RSS branch picked the feature and feed,
            // so refresh then restarts the feed named by those ids.
            if (stationId != null && featureId != null && feedId != null) {
                // The !! are needed because smart casts do not cover mutable properties;
                // isRefreshing is cleared only when startNewsFeed calls back.
                StationRepo.startNewsFeed(stationId!!, featureId!!, feedId!!) {
                    isRefreshing.value = false
                }
            } else {
                isRefreshing.value = false
            }
        }
    }

    var newsItemListCallback = object : NewsItemSelectionListener {
        override fun acquire(disposer: Releasable) {
            this@NewsFeedFragmentVM.disposer = disposer
        }

        // The feature and feed passed on are those found by init and may be null.
        override fun onNewsItemSelected(item: NewsItem) {
            pageNavigator?.showPageFor(
                PageNavigator2.Page.NEWS_ITEM_DETAIL,
                feature,
                feed,
                item
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The listener is dropped together with the ViewModel. Later refresh calls through this
        // property find null.
        refreshListener = null
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        disposer = null
    }
}
