/*
 * Backs a tracks screen. init takes the current station's first TRACK feature, reports the TRACKS
 * page to the navigator with it, and fills tracks with either the search result list or the feed
 * repo's recently played plus now playing list, depending on SearchRepo.seeAllFeature. The item
 * listener stores the Releasable passed to acquire and forwards call, text, email, browser and
 * action-sheet requests unchanged to the bound view. For a share, it builds a share dialog from
 * the track and the current station's data. onViewCleared disposes the stored Releasable and
 * clears it.
 */
package com.renvolia.templateapp.viewmodel.fragment.tracks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ui.banner.ActionItem
import ui.banner.BannerContent
import app.ui.binding.TrackItemsListener
import app.resources6.Releasable
import app.core.feeds.StationRepo
import app.navigation.PageNavigator2
import app.navigation.shareTrack
import app.share.EmailIntent
import app.share.PhoneIntent
import app.share.ShareDialogManager
import app.viewmodel.BindableViewModel
import app.viewmodel.DataHolder

import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo

import search.SearchRepo

class TracksFragmentVM : BindableViewModel<TracksFragmentVM.TracksView>() {

    interface TracksView : BindableViewModel.Binder2<TracksFragmentVM> {

        fun call(telephone: PhoneIntent)

        fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>)

        fun email(email: EmailIntent)

        fun share(manager: ShareDialogManager)

        fun showInExternalBrowser(url: String)

        fun text(telephone: PhoneIntent)
    }

    private var disposable: Releasable? = null
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    var feature: Startup.Station.Feature? = null
    var tracks: DataHolder<List<NowPlaying>>? = null

    /**
     * Every forward goes through view?., so requests made while no view is bound are dropped.
     */
    var trackItemListCallback: TrackItemsListener? = object : TrackItemsListener {
        override fun acquire(disposer: Releasable) {
            disposable = disposer
        }

        override fun call(telephone: PhoneIntent) {
            view?.call(telephone)
        }

        override fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>) {
            view?.displayBottomActionSheet(metadata, actions)
        }

        override fun email(email: EmailIntent) {
            view?.email(email)
        }

        // strings is lateinit and must be set before a share happens, or reading it throws. A
        // missing share text or Play Store URL becomes an empty string, while the station name and
        // Twitter handle are passed through as is and may be null.
        override fun shareTrack(track: TrackType) {
            val playStoreUrl = StationRepo.getPlayStoreUrl()
            view?.share(
                app.navigation.shareTrack(
                    strings.share_track_text ?: "",
                    track.title,
                    track.artist,
                    StationRepo.getCurrentStation()?.name,
                    StationRepo.getCurrentStationTwitterHandle(),
                    playStoreUrl ?: ""
                )
            )
        }

        override fun showInExternalBrowser(url: String) {
            view?.showInExternalBrowser(url)
        }

        override fun text(telephone: PhoneIntent) {
            view?.text(telephone)
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        // Nulling it keeps a repeated onViewCleared from disposing the same Releasable again.
        disposable = null
    }

    fun init(navigator: PageNavigator2?) {
        // firstOrNull yields null when the current station has no TRACK feature; that null is
        // stored in feature and sent with the page.
        val features =
            StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.TRACK).firstOrNull()
        feature = features
        navigator?.setPageAndNotifyListeners(PageNavigator2.Page.TRACKS, features)
        tracks = DataHolder()
        if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.TRACK) {
            // The search results are wrapped once, so this list keeps the same value until
            // something assigns data again; the other branch takes the repo's observable list as
            // is.
            tracks?.data = MutableLiveData(SearchRepo.getTrackSearchResultList())
        } else {
            tracks?.data = TracksFeedRepo.getRecentlyPlayedPlusNowPlayingObservableList()
        }

        view?.bindData(this)
    }
}
