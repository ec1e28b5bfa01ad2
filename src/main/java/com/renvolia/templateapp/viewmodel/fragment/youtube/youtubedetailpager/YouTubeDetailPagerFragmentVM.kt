/*
 * Resolves a YouTube feature, feed, sorted item list and start index from ids for a detail pager,
 * then passes itself to the bound view through bindData. If no view is bound when init runs,
 * nothing is pushed. The view's schedule callback hands over a releasable, which is disposed when
 * the view is cleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetailpager

import androidx.lifecycle.ViewModel

import app.viewmodel.BindableViewModel

import app.core.feeds.StationRepo

import app.resources6.Releasable

import app.ui.binding.ScheduleDisposable

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem

class YouTubeDetailPagerFragmentVM : BindableViewModel<YouTubeDetailPagerFragmentVM.DetailView>() {

    private var disposable: Releasable? = null

    interface DetailView : BindableViewModel.Binder2<YouTubeDetailPagerFragmentVM> {
    }

    lateinit var style: Styles.Style

    var feature: Startup.Station.Feature? = null
    var feed: Startup.Station.Feed? = null
    var ytItems: List<YouTubeItem>? = null
    var startIdx: Int? = null

    val youTubeDetailCallback = object : ScheduleDisposable {
        override fun acquire(disposer: Releasable) {
            disposable = disposer
        }
    }

    fun init(featureId: String?, feedId: String?, startIdx: Int?) {
        // A missing start index becomes 0, so startIdx is non-null after init.
        this.startIdx = startIdx ?: 0
        feature = featureId?.let { StationRepo.getCurrentStationFeatureById(it) }
        // The feed is looked up only on a resolved feature, so an unknown featureId leaves feed
        // null even with a valid feedId.
        feed = feedId?.let { feature?.getFeedById(it) }
        // Takes the current value of the sorted items once, so later updates to the repo list are
        // not seen here.
        ytItems = feedId?.let { YouTubeFeedRepo.getSortedYouTubeItemsFor(it)?.value }
        getView()?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // Each acquire overwrites the previous releasable, so only the last one handed over is
        // disposed here.
        disposable?.dispose()
        disposable = null
    }


}
