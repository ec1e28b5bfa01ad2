/*
 * Backs a YouTube feed list screen. init fills feature, feed and items either from search results,
 * when search's see-all points at YouTube, or from the current station's repositories. It then
 * reports the feeds page to the navigator and binds itself to the view. Selecting an item asks the
 * navigator for the detail page with the same feature and feed. A refresh restarts the feed load
 * through the station repo and sets isRefreshing back to false. Clearing the view disposes the
 * held releasable and detaches the refresh listener, and the next init attaches it again.
 */
package com.renvolia.templateapp.viewmodel.fragment.youtube.youtubefeed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.navigation.PageNavigator2

import app.core.feeds.StationRepo

import app.resources6.Releasable

import search.SearchRepo

import app.ui.RefreshListener

import app.ui.binding.YouTubeItemListener

import app.viewmodel.BindableViewModel
import app.viewmodel.DataHolder

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem

class YouTubeFeedFragmentVM : BindableViewModel<YouTubeFeedFragmentVM.FeedView>() {

    /**
     * Set by callback.acquire. Only the latest releasable is kept and disposed on view clear.
     */
    private var disposable: Releasable? = null

    interface FeedView : BindableViewModel.Binder2<YouTubeFeedFragmentVM> {
    }

    lateinit var style: Styles.Style

    private var stationId: String? = null
    private var featureId: String? = null
    private var feedId: String? = null
    private var navigator: PageNavigator2? = null

    var feature: Startup.Station.Feature? = null
    var feed: Startup.Station.Feed? = null
    /**
     * The holder stays the same object while init replaces its LiveData, so the view should read
     * data after each bindData.
     */
    var ytItems: DataHolder<List<YouTubeItem>> = DataHolder()

    var callback: YouTubeItemListener? = object : YouTubeItemListener {
        override fun acquire(disposer: Releasable) {
            disposable = disposer
        }

        override fun onYouTubeItemSelected(item: YouTubeItem) {
            // The navigator is null until init runs, so a selection made earlier does nothing.
            navigator?.showPageFor(
                PageNavigator2.Page.YOU_TUBE_ITEM_DETAIL,
                feature,
                feed,
                item
            )
        }
    }

    var isRefreshing = MutableLiveData<Boolean>()

    private val refreshHandler: RefreshListener = object : RefreshListener  {
        override fun onRefresh() {
            // Refresh starts only when station, feature and feed ids are all set. Its completion
            // callback sets isRefreshing back to false, as does a missing id.
            stationId?.let { stationId ->
                featureId?.let { featureId ->
                    feedId?.let { feedId ->
                        StationRepo.startYouTubeFeed(stationId, featureId, feedId) { isRefreshing.value = false }
                    }
                }
            } ?: run { isRefreshing.value = false }

        }
    }

    var refreshListener: RefreshListener? = refreshHandler

    fun init(featureId: String?, feedId: String?, pageNavigator: PageNavigator2?) {
        // Read once per init. With no current station, a refresh only resets isRefreshing.
        stationId = StationRepo.currentStation?.stationId
        this.featureId = featureId
        this.feedId = feedId

        // check if we are pointing at the search list
        if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.YOUTUBE) {
            // In search mode, feature and feed come from the first search result, and both are
            // null when the list is empty. The stored ids are still the passed ones, so a refresh
            // uses them, not the search data.
            feature = SearchRepo.youtubeList.firstOrNull()?.feature
            feed = SearchRepo.youtubeList.firstOrNull()?.feed
            ytItems.data = MutableLiveData<List<YouTubeItem>>(SearchRepo.youtubeList.toMutableList())
        } else {
            feature = featureId?.let { StationRepo.getCurrentStationFeatureById(it) }
            feed = feedId?.let { feature?.getFeedById(it) }
            // With no feedId or no repo data, an empty MutableLiveData is used, so data is never
            // null after this branch.
            ytItems.data =
                (if (feedId == null) null else YouTubeFeedRepo.getSortedYouTubeItemsFor(feedId))
                    ?: MutableLiveData<List<YouTubeItem>>()
        }

        navigator = pageNavigator
        navigator?.setPageAndNotifyListeners(PageNavigator2.Page.YOU_TUBE_FEEDS, feature, feed)
        // Restores the listener that onViewCleared set to null, so refresh works again for the
        // newly bound view.
        refreshListener = refreshHandler
        getView()?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
        // Once cleared, refresh stays inactive until init binds a view again.
        refreshListener = null
    }



}
