/*
 * Backs a hero slide that shows the station's now-playing track, exposing title, artist, art,
 * fallback images and favourite state as LiveData for binding. init must run first: it stores the
 * slide, decides from the station's FAVOURITES features whether favouriting is offered, renders
 * the current NowPlaying at once and then subscribes for changes, while onCleared unsubscribes
 * from both repositories. Every NowPlaying update goes through updateNowPlaying, which also
 * records the track that the favourite toggle and the favourites observer work on. More-options
 * and like actions are forwarded to the bound View.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.core.feeds.StationRepo
import app.di.HeroIconColor
import app.di.PrimaryColor
import app.favourites2.FavouriteTrack
import app.favourites2.FavouritesManager
import app.lifecycle3.ActivityLifecycleTracker
import app.ui.binding.ItemAction
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import base.ViewModelBase
import resources.HeroThemeResource
import ui.banner.BannerContent

class Tracks1VM : ViewModelBase<Tracks1VM.View>() {

    interface View : BindableViewModel.Binder2<Tracks1VM> {

        override fun bindData(vm: Tracks1VM) {}

        fun onOptionSelected(option: ItemAction)
    }

    lateinit var heroIconColor: HeroIconColor
    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    var slide: Startup.Station.Feature.HeroSlide? = null

    val trackTitle = MutableLiveData<String>()
    val trackArtist = MutableLiveData<String>()
    val trackArtUrl = MutableLiveData<String>()
    val trackArtErrorUrl = MutableLiveData<String>()
    val trackArtErrorRes = MutableLiveData<Int>()

    val trackInfoVisible = MutableLiveData<Boolean>()

    val blurBackgroundImage = MutableLiveData<Boolean>()

    var track: TrackType? = null

    /**
     * Kept as a field so the same observer instance can be removed again in onCleared.
     */
    private val nowPlayingObserver = Observer<NowPlaying?> { updateNowPlaying(it) }

    val trackFavouriteVisible = MutableLiveData<Boolean>()
    val isFavourite = MutableLiveData<Boolean>()

    // Refreshes the favourite state of the current track when the favourites list changes
    val favouriteTracksObserver = Observer<List<FavouriteTrack>> {
        // Does nothing while no track is playing.
        track?.let { track ->
            isFavourite.value = FavouritesManager.isTrackFavourited(track)
        }
    }

    var trackRatingEnabled = false

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide
        trackRatingEnabled = StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.FAVOURITES).isNotEmpty() // must have this feature to like tracks
        trackFavouriteVisible.value = trackRatingEnabled
        if (trackRatingEnabled) {
            // Listen to the track favourited updates
            FavouritesManager.startObservingFavouriteTracks(favouriteTracksObserver)
        }
        // Fills the fields straight away from the repository's current value rather than depending
        // on when the subscription below next delivers one.
        updateNowPlaying(TracksFeedRepo.currentNowPlaying)
        TracksFeedRepo.startObservingCurrentNowPlaying(nowPlayingObserver)
    }

    override fun onCleared() {
        super.onCleared()
        FavouritesManager.stopObservingFavouriteTracks(favouriteTracksObserver)
        TracksFeedRepo.stopObservingCurrentNowPlaying(nowPlayingObserver)
    }

    /**
     * A non-null value shows the track with its own art, the station's default track image as
     * fallback and a blurred background; null hides the track info, falls back to the slide's own
     * image with the TRACKS_THEME_1 hero default as error image, and turns the blur off.
     */
    private fun updateNowPlaying(nowPlaying: NowPlaying?) {
        if (nowPlaying != null) {
            isFavourite.value = FavouritesManager.isTrackFavourited(nowPlaying)
        }
        track = nowPlaying
        val stationId = StationRepo.getCurrentStation()?.stationId
        if (nowPlaying != null) {
            trackInfoVisible.value = true
            trackTitle.value = nowPlaying.trackTitle
            trackArtist.value = nowPlaying.trackArtist
            trackArtUrl.value = nowPlaying.trackImageUrl

            // Set the default audio track image as error if Track art fails to load
            trackArtErrorRes.value = StationRepo.getDefaultFeatureImageRes(Startup.FeatureType.TRACK)
            trackArtErrorUrl.value = StationRepo.getDefaultFeatureImage(Startup.FeatureType.TRACK)
            blurBackgroundImage.value = true
        } else {
            trackInfoVisible.value = false
            trackArtUrl.value = slide?.url

            trackTitle.value = ""
            trackArtist.value = ""

            // Set the default image as error if Track art fails to load
            val placeholderType = Startup.HeroType.TRACKS_THEME_1
            trackArtErrorUrl.value = StationRepo.getDefaultHeroImage(placeholderType)
            // Stays null when there is no current station, leaving no resource fallback.
            trackArtErrorRes.value = stationId?.let { HeroThemeResource(it, placeholderType).resourceId }
            blurBackgroundImage.value = false
        }
    }

    override fun getNowPlayingMetadata(): BannerContent? {
        // Snapshots whatever the LiveData fields hold now; missing title or artist become empty
        // strings, so a BannerContent is returned in every case.
        return BannerContent(trackArtUrl.value, trackArtErrorUrl.value, trackArtErrorRes.value, trackTitle.value ?: "", trackArtist.value ?: "")
    }

    fun onMoreOptionSelected() {
        view?.onOptionSelected(ItemAction.MORE)
    }

    fun onTrackFavouriteToggle() {
        // Add/Remove song from favourites
        val activity = ActivityLifecycleTracker.currentActivity ?: return
        // When the callback reports the track was not added, the current isFavourite value is
        // inverted; a null value stays null.
        track?.let { track ->
            FavouritesManager.toggleFavouriteTrack(activity, track) { added ->
                if (!added) {
                    // The track was not added, toggle the heart
                    isFavourite.value = isFavourite.value?.let { !it }
                }
            }
        }
    }

    fun onTrackLiked() {
        view?.onOptionSelected(ItemAction.LIKE)
    }
}
