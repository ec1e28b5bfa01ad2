/*
 * Backs the favourite-tracks screen. init looks up the station's favourites feature, tells the
 * navigator which page is showing, and wraps FavouritesManager's observable track list in a
 * DataHolder before binding itself to the view. Track rows report back through
 * favouriteTrackItemListCallback. It forwards action-sheet requests to the view, builds share
 * messages from the current station's details, and stores the Releasable a row hands over. That
 * Releasable is disposed and dropped in onViewCleared. Calls meant for the view do nothing while
 * no view is bound.
 */
package com.renvolia.templateapp.viewmodel.fragment.favouritetracks

import androidx.lifecycle.ViewModel

import ui.banner.ActionItem
import ui.banner.BannerContent
import app.ui.binding.TrackActionListener
import app.favourites2.FavouriteTrack
import app.favourites2.FavouritesManager
import app.core.feeds.StationRepo
import app.navigation.PageNavigator2
import app.navigation.shareTrack as buildShareTrackMessage
import app.resources6.Releasable
import app.share.ShareDialogManager
import app.viewmodel.BindableViewModel
import app.viewmodel.DataHolder

import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType

class FavouriteTracksFragmentVM : BindableViewModel<FavouriteTracksFragmentVM.FavouriteTracksView>() {

    interface FavouriteTracksView : BindableViewModel.Binder2<FavouriteTracksFragmentVM> {
        fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>)
        fun share(message: ShareDialogManager)
    }

    /**
     * Stays null until init runs, and is then the first favourites feature of the current station.
     */
    var feature: Startup.Station.Feature? = null
    var favouriteTracks: DataHolder<List<FavouriteTrack>>? = null
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    override fun onCleared() {
        super.onCleared()

    }

    /**
     * Only the most recent Releasable passed to acquire is kept here.
     */
    private var disposer: Releasable? = null

    /**
     * The acquired resource is released when the view goes away. Nulling the field makes a repeat
     * call do nothing.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        disposer = null
    }

    var favouriteTrackItemListCallback: TrackActionListener? = object : TrackActionListener {

        override fun acquire(disposer: Releasable) {
            this@FavouriteTracksFragmentVM.disposer = disposer
        }

        override fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>) {
            view?.let { view ->
                view.displayBottomActionSheet(metadata, actions)
            }
        }

        // A null share_track_text or play store URL becomes an empty string, while station name
        // and handle are passed on as they are. strings must be set before this runs, or the
        // lateinit read throws.
        override fun shareTrack(track: TrackType) {
            track.let { track ->
                val playStore = StationRepo.playStoreUrl ?: ""
                view?.let { view ->
                    view.share(
                        buildShareTrackMessage(
                            strings.share_track_text ?: "",
                            track.title,
                            track.artist,
                            StationRepo.currentStation?.name,
                            StationRepo.currentStationTwitterHandle,
                            playStore
                        )
                    )
                }
            }
        }
    }

    /**
     * first() throws NoSuchElementException if the station has no favourites feature. A null
     * navigator skips only the page notification; feature and favouriteTracks are still set.
     */
    fun init(pageNavigator: PageNavigator2?) {

        // feature views are init via the PageNavigator2 this way
        val feature =
            StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.FAVOURITES).first()
        pageNavigator?.let {
            it.setPageAndNotifyListeners(
                PageNavigator2.Page.FAVOURITE_TRACKS,
                feature
            )
        }
        this.feature = feature

        favouriteTracks = DataHolder<List<FavouriteTrack>>().apply {
            data = FavouritesManager.favouriteTracksObs
        }

        // Binding comes last, so the view finds feature and favouriteTracks already filled in.
        view?.bindData(this)

    }

}
