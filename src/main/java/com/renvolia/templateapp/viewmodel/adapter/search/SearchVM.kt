/*
 * View model for one search result section. It keeps the section's feature and layout, and it sets
 * two LiveData flags for the header and "see more" from the repository's item count. It forwards
 * every SearchCallback event to the bound view, or drops the event when no view is bound. init
 * must run first, because updateHeader and seeMore both read feature. onViewCleared resets both
 * flags and releases the handle passed to acquire.
 */
package com.renvolia.templateapp.viewmodel.adapter.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.di.PrimaryColor
import app.resources6.Releasable
import app.search.SearchCallback
import app.share.EmailIntent
import app.share.PhoneIntent
import app.station2.TransitionPairsProvider
import ui.banner.ActionItem
import ui.banner.BannerContent
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import search.SearchRepo

class SearchVM(var style: Styles.Style,
               var strings: Languages.Language.Strings,
               var primaryColor: PrimaryColor): BindableViewModel<SearchVM.SearchView2>(), SearchCallback {

    var feature: SearchRepo.SearchFeature? = null
    var theme: Startup.LayoutType? = null

    /**
     * Handle received through acquire; onViewCleared disposes it and sets it back to null.
     */
    private var disposer: Releasable? = null
    override fun acquire(disposer: Releasable) { this.disposer = disposer }

    /**
     * Each forwarder evaluates to Unit when view is null, so an event arriving while no view is
     * bound is silently ignored.
     */
    override fun showInExternalBrowser(url: String) = view?.showInExternalBrowser(url) ?: Unit
    override fun shareTrack(track: TrackType) = view?.shareTrack(track) ?: Unit
    override fun onValvoTroSelected(valvoTro: ValvoTro) = view?.onValvoTroSelected(valvoTro) ?: Unit
    override fun onODChannelSelected(channel: Startup.Station.Feed, feature: Startup.Station.Feature) = view?.onODChannelSelected(channel, feature) ?: Unit
    override fun onPlaybackToggle() = view?.onPlaybackToggle() ?: Unit
    override fun onStationSelected(station: Startup.Station, withTransitions: TransitionPairsProvider?) = view?.onStationSelected(station, withTransitions) ?: Unit
    override fun onNewsItemSelected(item: NewsItem) = view?.onNewsItemSelected(item) ?: Unit
    override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) = view?.onYouTubeItemSelected(youTubeItem) ?: Unit
    override fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>) = view?.displayBottomActionSheet(metadata, actions) ?: Unit
    override fun call(telephone: PhoneIntent) = view?.call(telephone) ?: Unit
    override fun text(telephone: PhoneIntent) = view?.text(telephone) ?: Unit
    override fun email(email: EmailIntent) = view?.email(email) ?: Unit

    /**
     * Both flags start false, so the header and "see more" stay hidden until updateHeader runs
     * with a feature.
     */
    var seeMoreVisible = MutableLiveData(false)
    var headerVisible = MutableLiveData(false)
    fun init(layout: Startup.LayoutType, feature: SearchRepo.SearchFeature) {
        this.feature = feature
        this.theme = layout
        updateHeader()
    }

    fun updateHeader() {
        // Returns without touching either flag when init has not set a feature.
        val f = feature ?: return
        // Example: a count of 2 shows the header but hides "see more", 4 shows both, and 0 hides
        // both.
        seeMoreVisible.value = SearchRepo.getItemCountForFeature(f) > 3
        headerVisible.value = SearchRepo.getItemCountForFeature(f) > 0
    }

    fun seeMore() {
        // The repository is told the see-all feature even when feature is null.
        SearchRepo.setSeeAllFeature(feature)
        // The view gets the first nested feature when there is one. A STATIONS section with no
        // nested features gets null instead, and any other empty section does not reach the view
        // at all.
        feature?.let { f ->
            f.features.firstOrNull()?.let { data -> view?.seeMore(data) }
            // Stations without features: pass null to the view
            if (f == SearchRepo.SearchFeature.STATIONS && f.features.isEmpty()) { view?.seeMore(null) }
        }
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // postValue queues the reset for the main thread, so clearing works from any thread.
        seeMoreVisible.postValue(false)
        headerVisible.postValue(false)
        disposer?.dispose()
        disposer = null
    }

    interface SearchView2: BindableViewModel.Binder2<SearchVM> {
        fun showInExternalBrowser(url: String)
        fun shareTrack(track: TrackType)
        fun onODChannelSelected(channel: Startup.Station.Feed, feature: Startup.Station.Feature)
        fun onValvoTroSelected(item: ValvoTro)
        fun onPlaybackToggle()
        fun onStationSelected(station: Startup.Station, withTransitions: TransitionPairsProvider?)
        fun onNewsItemSelected(item: NewsItem)
        fun onYouTubeItemSelected(youTubeItem: YouTubeItem)
        fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>)
        fun call(telephone: PhoneIntent)
        fun text(telephone: PhoneIntent)
        fun email(email: EmailIntent)
        fun seeMore(feature: Startup.Station.Feature?)
        /**
         * bindData does nothing by default; the view reads state through the LiveData fields
         * instead.
         */
        override fun bindData(vm: SearchVM) { }
    }
}
