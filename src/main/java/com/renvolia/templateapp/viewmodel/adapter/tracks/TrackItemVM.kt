/*
 * Drives one track row. init works out the now-playing overlay colour and fallback art, sets up
 * the child view models for playback and an optional advert, and subscribes to now-playing and
 * favourite-track updates. Those observers keep nowPlaying and isFavourite current until onCleared
 * unsubscribes both. User actions go to the view, the playback child or FavouritesManager.
 */
package com.renvolia.templateapp.viewmodel.adapter.tracks

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.ui.binding.ItemAction
import app.util.color.toColor
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM
import app.di.PrimaryColor
import app.favourites2.FavouriteTrack
import app.favourites2.FavouritesManager
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import kotlin.math.roundToInt
import app.lifecycle3.ActivityLifecycleTracker
import media.playback.AudioEvent
import media.playback.PlaybackItem
import app.viewmodel.BindableViewModel

class TrackItemVM(
    style: Styles.Style,
    strings: Languages.Language.Strings,
    primaryColor: PrimaryColor
) : BindableViewModel<TrackItemVM.View>() {

    interface View : BindableViewModel.Binder2<TrackItemVM> {
        override fun bindData(vm: TrackItemVM) {
        }

        fun onOptionSelected(action: ItemAction, track: TrackType)
    }

    var style: Styles.Style = style
    var strings: Languages.Language.Strings = strings
    var primaryColor: PrimaryColor = primaryColor

    var nowPlayingOverlayColor: Int? = null
    var theme: Startup.LayoutType? = null
    var track: TrackType? = null
    var trackArtErrorUrl: String? = null
    var trackArtErrorRes: Int? = null
    var hasTrackFavouriting = false
    /**
     * Set with postValue, so the observer's change reaches the main thread asynchronously.
     */
    var nowPlaying = MutableLiveData<Boolean>()

    val playableItemVM by ParentViewModelLazy(this,
                TrackPlayableItemVM::class)

    val mpuAdVM by ParentViewModelLazy(this,
            MPUAdvertVM::class)

    val isFavourite = MutableLiveData(false)

    fun init(theme: Startup.LayoutType,
             track: TrackType,
             playableItem: PlaybackItem,
             advert: Startup.Advert? = null,
             index: Int)
    {
        // The opacity is scaled to an alpha value: 0.4 gives 102.0, which rounds to 102. A missing
        // opacity gives 0, a fully transparent overlay.
        val opacity = style.nowPlayingOverlayOpacity?.times(
            255
        )?.roundToInt() ?: 0
        val primaryColorInt = StationRepo.primaryColor?.toColor()
        // Keeps the primary colour's RGB and replaces its alpha. With no primary colour the
        // overlay colour stays null.
        nowPlayingOverlayColor = primaryColorInt?.let {
            Color.argb(opacity, Color.red(it), Color.green(it), Color.blue(it))
        }

        this.theme = theme
        this.track = track
        val featureType = Startup.FeatureType.TRACK
        // Default art for the TRACK feature, used when the track image fails.
        trackArtErrorUrl = StationRepo.getDefaultFeatureImage(featureType)
        trackArtErrorRes = StationRepo.getDefaultFeatureImageRes(featureType)

        // track is assigned above first, so any callback compares against this row's track.
        TracksFeedRepo.startObservingCurrentNowPlaying(playingObserver)

        // True when the current station has at least one FAVOURITES feature.
        hasTrackFavouriting = StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.FAVOURITES).firstOrNull() != null

        // The child gets this item both as its item and as a one-element list, with Player as the
        // player.
        playableItemVM.init(playableItem, listOf(playableItem), Player)

        // Seeded before subscribing, so the row is correct before the first favourites update
        // arrives.
        isFavourite.value = FavouritesManager.isTrackFavourited(track)
        FavouritesManager.startObservingFavouriteTracks(favouriteTracksObserver)

        // The advert child is set up only when an advert is given, and it receives the row index.
        advert?.run {
            mpuAdVM.init(this, index = index)
        }
    }

    // Marks this track as playing when it matches the current now playing title and artist
    private val playingObserver = Observer<NowPlaying?> { playing ->
        nowPlaying.postValue(playing != null && track?.title == playing.trackTitle && track?.artist == playing.trackArtist)
    }

    /**
     * Ignores the list it receives and asks FavouritesManager again about this track. It does
     * nothing before init sets track.
     */
    val favouriteTracksObserver = Observer<List<FavouriteTrack>> {
        track?.run {
            isFavourite.value = FavouritesManager.isTrackFavourited(this)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Both observers were registered in init. Removing them stops the repositories from
        // calling back into a cleared view model.
        TracksFeedRepo.stopObservingCurrentNowPlaying(playingObserver)
        FavouritesManager.stopObservingFavouriteTracks(favouriteTracksObserver)
    }

    fun onMoreOptionSelected() {
        // Nothing is sent before init has set track.
        track?.run {
            view?.onOptionSelected(
                ItemAction.MORE,
                track = this
            )
        }
    }

    fun onPlaybackToggle() {
        //Tell the repo when a track preview starts while the station is playing
        when (Player.getPlaybackState()) {
            AudioEvent.PlaybackState.BUFFERING,
            AudioEvent.PlaybackState.PLAYING -> {
                if (Player.getCurrentService() == StationRepo.currentStation) {
                    TracksFeedRepo.trackPreviewDidStartWhileStationWasPlaying()
                }
            }
            else -> {}
        }
        playableItemVM.onPlaybackToggle()
    }

    fun toggleFavourite() {
        (ActivityLifecycleTracker.currentActivity)?.let {
            track?.run {
                FavouritesManager.toggleFavouriteTrack(it, this)
            }
        }
    }
}
