/*
 * Backs the "now playing" hero slide by merging three event sources into one set of LiveData.
 * Hero-state changes and metadata updates of the current service both lead to `refresh`, which
 * reads the current show, track and service from global repositories. From these it fills in the
 * title, art URL, fallback art and button visibility. Service changes from `Player` rebuild the
 * nested `PlayerViewModel` instead. When the station has a favourites feature, a favourites
 * observer and `onTrackFavouriteToggle` keep `isFavourite` in step with the current track. `init`
 * wires every source and `onCleared` unregisters them all and clears the nested player model.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import app.viewmodel.BindableViewModel
import base.ViewModelBase
import metadata.HeroMetaDataRepo
import metadata.HeroMetaDataState

import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo

import app.player.PlayerViewModel

import ui.banner.BannerContent

import media.playback.MediaSource
import media.playback.NotificationDetail
import media.playback.PlaybackItem
import media.playback.SourceListener

import app.core.feeds.StationRepo

import app.ui.binding.ItemAction

import app.di.HeroIconColor
import app.di.PrimaryColor

import app.favourites2.FavouriteTrack
import app.favourites2.FavouritesManager

import app.lifecycle3.ActivityLifecycleTracker

import resources.ResourceLookup

class HomeTwoNowPlayingVM(
    strings: Languages.Language.Strings,
    style: Styles.Style,
    primaryColor: PrimaryColor,
    heroIconColor: HeroIconColor,
) : ViewModelBase<HomeTwoNowPlayingVM.HomeTwoNowPlayingView>() {

    var slide: Startup.Station.Feature.HeroSlide? = null
    /**
     * Latest now-playing entry from the tracks feed, reassigned on every non-unknown refresh; it
     * is the track that favourite checks and toggles act on.
     */
    var track: TrackType? = null

    private var trackTitle: String? = null
    private var trackArtist: String? = null
    /**
     * Set in `init` only after the first `refresh`, so that first refresh shows the favourite
     * button as hidden.
     */
    private var hasFavourites = false

    var areaName: String? = null

    var strings = strings
    var style = style
    var primaryColor = primaryColor
    var heroIconColor = heroIconColor

    /**
     * Last state received from the observer; `serviceMetaDataObserver` reuses it, so until a state
     * arrives a metadata change reaches `refresh` with STATE_UNKNOWN and returns at once.
     */
    private var heroState = HeroMetaDataState.STATE_UNKNOWN

    val nowPlayingTxtVisible = MutableLiveData<Boolean>()
    val imgButtonMoreInfoVisible = MutableLiveData<Boolean>()
    val nowPlayingTitle = MutableLiveData<String?>()

    val heroArtUrl = MutableLiveData<String?>()
    val heroArtErrorUrl = MutableLiveData<String?>()
    val heroArtErrorRes = MutableLiveData<Int?>()

    val playableItemVM = MutableLiveData<PlayerViewModel>()
    val descriptionAvailable = MutableLiveData<Boolean>()

    private val heroStateObserver = Observer<HeroMetaDataState> { onHeroStateChanged(it) }

    // Any metadata change of the current service re-evaluates the current hero state
    private val serviceMetaDataObserver =
        Observer<NotificationDetail?> { onServiceMetaDataChanged(it) }
    private val serviceChangeListener = object : SourceListener {
        override fun onServiceChanged(service: PlaybackItem?) {
            // A null service is ignored, which keeps the previous player model in place.
            service?.let { this@HomeTwoNowPlayingVM.onServiceChanged(it) }
        }

        override fun onSourceChanged(source: MediaSource?) {}
    }
    val trackFavouriteVisible = MutableLiveData<Boolean>()
    val isFavourite = MutableLiveData<Boolean>()
    val favouriteTracksObserver =
        Observer<List<FavouriteTrack>> { onFavouriteTracksChanged(it) }

    private fun onFavouriteTracksChanged(tracks: List<FavouriteTrack?>) {
        // The list is not inspected; only the current track's favourite status is looked up again,
        // and nothing happens while no track is set.
        track?.let {
            isFavourite.value = FavouritesManager.isTrackFavourited(it)
        }
    }

    private fun onHeroStateChanged(newState: HeroMetaDataState) {
        heroState = newState
        refresh(newState)
    }

    private fun onServiceMetaDataChanged(detail: NotificationDetail?) {
        refresh(heroState)
    }

    private fun onServiceChanged(service: PlaybackItem) {
        // The old nested model is cleared before being replaced; the new one gets the service as
        // the only item in its list.
        playableItemVM.value?.onCleared()
        val vm = PlayerViewModel()
        vm.init(service, listOf(service), Player)
        playableItemVM.value = vm
    }

    @Suppress("IfThenToElvis")
    private fun refresh(d: HeroMetaDataState) {
        if (d == HeroMetaDataState.STATE_UNKNOWN) return

        val show = ScheduleFeedRepo.currentShow
        val track = TracksFeedRepo.currentNowPlaying
        val service = Player.getCurrentService()

        (TracksFeedRepo.currentNowPlaying?.also {
            isFavourite.value = FavouritesManager.isTrackFavourited(it)
        }).also { this.track = it }

        val hasDescription = StationRepo.getHeroSlideDescription(d)
        descriptionAvailable.value = hasDescription?.isNotEmpty() ?: false

        when (d) {
            HeroMetaDataState.STATE_ONE,
            HeroMetaDataState.STATE_TWO -> {
                trackFavouriteVisible.value = hasFavourites
                trackTitle = track?.trackTitle
                trackArtist = track?.trackArtist
                // Both fields go into the template even when they are null, e.g. title "Song" with
                // a null artist renders "Song - null".
                nowPlayingTitle.value = "$trackTitle - $trackArtist"
                nowPlayingTxtVisible.value = true

                heroArtUrl.value = track?.trackImageUrl
                // The track image falls back to the station's default TRACK feature image, first
                // by URL and then by drawable resource.
                heroArtErrorUrl.value = StationRepo.getDefaultFeatureImage(Startup.FeatureType.TRACK)
                heroArtErrorRes.value =
                    StationRepo.getDefaultFeatureImageRes(Startup.FeatureType.TRACK)

                imgButtonMoreInfoVisible.value = false
            }
            HeroMetaDataState.STATE_THREE -> {
                trackFavouriteVisible.value = false
                trackTitle = show?.title
                trackArtist = null
                nowPlayingTitle.value = trackTitle
                nowPlayingTxtVisible.value = true

                // A show without a square image uses the default hero image, which is also the
                // error fallback.
                heroArtUrl.value = show?.squareImage
                    ?: StationRepo.getDefaultHeroImage(Startup.HeroType.HOME_TWO_NOW_PLAYING)
                heroArtErrorUrl.value =
                    StationRepo.getDefaultHeroImage(Startup.HeroType.HOME_TWO_NOW_PLAYING)
                heroArtErrorRes.value =
                    StationRepo.getDefaultHeroImageRes(Startup.HeroType.HOME_TWO_NOW_PLAYING)

                imgButtonMoreInfoVisible.value = true
            }
            HeroMetaDataState.STATE_FIVE,
            HeroMetaDataState.STATE_SIX -> {
                trackFavouriteVisible.value = false
                trackTitle = service?.title
                trackArtist = null
                // Unlike the show state, a missing service title gives "" rather than null.
                nowPlayingTitle.value = trackTitle ?: ""
                nowPlayingTxtVisible.value = true

                heroArtUrl.value = service?.imageUrl

                // The error image follows the service's runtime type: a ValvoTro uses its feed
                // thumbnail, an Episode uses the default SCHEDULE feature image and any other type
                // has none.
                heroArtErrorUrl.value = when (service) {
                    is ValvoTro -> service.feed.thumbnailImageUrl
                    is Episode -> StationRepo.getDefaultFeatureImage(Startup.FeatureType.SCHEDULE)
                    else -> null
                }
                // The resource id comes from `ResourceLookup` with the current station id and a
                // feature id, using the service's own feature for ValvoTro and the first SCHEDULE
                // feature for Episode; a missing id on either side yields null.
                heroArtErrorRes.value = when (service) {
                    is ValvoTro -> service.feature.id?.let { id ->
                        StationRepo.getCurrentStation()?.stationId?.let { stationId ->
                            ResourceLookup(stationId, id).resourceId
                        }
                    }
                    is Episode -> StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE)
                        .firstOrNull()?.id?.let { id ->
                            StationRepo.getCurrentStation()?.stationId?.let { stationId ->
                                ResourceLookup(stationId, id).resourceId
                            }
                        }
                    else -> null
                }

                imgButtonMoreInfoVisible.value = true
            }
            else -> {
                // Any other known state hides the text and shows the default hero image for this
                // hero type.
                trackFavouriteVisible.value = false
                trackTitle = null
                trackArtist = null
                nowPlayingTitle.value = ""
                nowPlayingTxtVisible.value = false

                heroArtUrl.value =
                    StationRepo.getDefaultHeroImage(Startup.HeroType.HOME_TWO_NOW_PLAYING)
                heroArtErrorUrl.value =
                    StationRepo.getDefaultHeroImage(Startup.HeroType.HOME_TWO_NOW_PLAYING)
                heroArtErrorRes.value =
                    StationRepo.getDefaultHeroImageRes(Startup.HeroType.HOME_TWO_NOW_PLAYING)

                imgButtonMoreInfoVisible.value = false
            }
        }
    }

    /**
     * Unlike the art URLs, the title and subtitle come from the cached fields, with null replaced
     * by "".
     */
    override fun getNowPlayingMetadata() = BannerContent(
        imageUrl = heroArtUrl.value,
        errorImageUrl = heroArtErrorUrl.value,
        errorImageRes = heroArtErrorRes.value,
        title = trackTitle ?: "",
        subTitle = trackArtist ?: ""
    )

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide

        // Builds the player model for a service that is already playing, so `playableItemVM` is
        // filled without waiting for a service-change callback.
        Player.getCurrentService()?.let { onServiceChanged(it) }

        refresh(HeroMetaDataRepo.getCurrentMetaDataState())

        HeroMetaDataRepo.startObservingHeroState(heroStateObserver)
        StationRepo.startObservingCurrentServiceMetaData(serviceMetaDataObserver)
        Player.addServiceChangeListener(serviceChangeListener)

        hasFavourites =
            StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.FAVOURITES).isNotEmpty()
        // The favourites observer is registered only when the station has a FAVOURITES feature,
        // while `onCleared` removes it in every case.
        if (hasFavourites) FavouritesManager.startObservingFavouriteTracks(favouriteTracksObserver)

        areaName = StationRepo.getCurrentArea()?.name
    }

    override fun onCleared() {
        super.onCleared()

        // Releases the nested player model along with this one.
        playableItemVM.value?.onCleared()

        HeroMetaDataRepo.stopObservingHeroState(heroStateObserver)
        StationRepo.stopObservingCurrentServiceMetaData(serviceMetaDataObserver)
        Player.removeServiceChangeListener(serviceChangeListener)
        FavouritesManager.stopObservingFavouriteTracks(favouriteTracksObserver)
    }

    /**
     * Forwards the user's choice to the view, which decides what MORE_INFO opens.
     */
    fun onMoreInfoSelected() {
        view?.onOptionSelected(ItemAction.MORE_INFO)
    }

    fun onMoreOptionSelected() {
        view?.onOptionSelected(ItemAction.MORE)
    }

    fun onTrackFavouriteToggle() {
        // Requires both a current activity and a current track; otherwise the tap does nothing.
        ActivityLifecycleTracker.getCurrentActivity()?.let { activity ->
            track?.also {
                FavouritesManager.toggleFavouriteTrack(activity, it) { was ->
                    if (!was) {
                        isFavourite.value = isFavourite.value?.not()
                    }
                }
            }
        }
    }

    interface HomeTwoNowPlayingView : BindableViewModel.Binder2<HomeTwoNowPlayingVM> {
        override fun bindData(vm: HomeTwoNowPlayingVM) {}
        fun onOptionSelected(option: ItemAction)
    }

}
