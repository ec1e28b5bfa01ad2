/*
 * Resolves the feature, feed and news item list for a paged news detail screen from ids, then
 * binds itself to the attached view. init must run before the view reads any field: it defaults
 * startIdx to 0, looks the feature up on the current station or in a pending RSS notification, and
 * then resolves the feed and items from it. A releasable handed over through newsDetailCallback is
 * disposed when the view is cleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newsdetail

import app.ui.binding.AcquirableCallback
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.notification.NotificationRepo
import app.core.feeds.StationRepo
import app.resources6.Releasable
import app.viewmodel.BindableViewModel

class NewsDetailPagerFragmentVM : BindableViewModel<NewsDetailPagerFragmentVM.NewsDetailPagerView>() {

    interface NewsDetailPagerView : BindableViewModel.Binder2<NewsDetailPagerFragmentVM>

    var newsItems: List<NewsItem>? = null
    var startIdx: Int? = null
    var feature: Startup.Station.Feature? = null
    var feed: Startup.Station.Feed? = null

    fun init(featureId: String?, feedId: String?, startIdx: Int?) {
        this.startIdx = startIdx ?: 0
        // The pending notification data is consumed only when it carries an RSS feature, so other
        // pending data stays for later readers.
        feature = featureId?.let {
            // Fall back to the feature of a pending RSS notification
            StationRepo.getCurrentStationFeatureById(it)
                ?: NotificationRepo.getPendingData()?.let { pendingData ->
                    pendingData.rssNotificationFeature?.also {
                        NotificationRepo.consumePendingNotificationData(pendingData)
                    }
                }
        }
        feed = feedId?.let {
            // If no feature was found, or it has no such feed, the id is tried as a search feed.
            feature?.getFeedById(it) ?: NewsFeedRepo.getSearchFeed(it)
        }
        newsItems = feedId?.let {
            NewsFeedRepo.getNewsItemsForFeed(it)
        }?.value
        getView()?.bindData(this)
    }

    private var disposer: Releasable? = null
    lateinit var style: Styles.Style

    val newsDetailCallback = object : AcquirableCallback {
        override fun acquire(disposer: Releasable) {
            this@NewsDetailPagerFragmentVM.disposer = disposer
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // Nulling after dispose means a second view clear finds nothing to dispose.
        disposer?.dispose()
        disposer = null
    }
}
