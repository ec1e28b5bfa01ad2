/*
 * Drives a hero "now playing" slide by turning the hero metadata state, the current schedule show,
 * the current track and the player's current service into LiveData fields that a layout binds to.
 * init stores the slide, builds a PlayerViewModel for any current service, renders once, and then
 * registers observers and player listeners. Each later hero-state, service-metadata or
 * service-change event calls refresh, which picks one of three layouts from the state and rebuilds
 * the banner that getNowPlayingMetadata returns. Episode and on-demand progress events write
 * straight into their own LiveData. The lateinit fields must be set before init, and onCleared
 * removes every listener that init adds.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3

import app.lifecycle3.ActivityLifecycleTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ui.banner.BannerContent
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.schedule.getTime
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import app.favourites2.FavouriteTrack
import app.favourites2.FavouritesManager
import metadata.HeroMetaDataRepo
import metadata.HeroMetaDataState
import app.ui.binding.ItemAction
import app.player.PlayerViewModel
import media.playback.AudioEvent
import media.playback.MediaSource
import media.playback.NotificationDetail
import media.playback.PlaybackItem
import media.playback.PlayerController2
import media.playback.PlayerEventListener
import media.playback.SourceListener
import media.playback.StreamType
import resources.FeatureResource
import resources.HeroThemeResource
import resources.ResourceLookup
import app.core.feeds.StationRepo
import app.di.HeroIconColor
import app.di.PrimaryColor
import base.ViewModelBase

class NowPlaying3VM : ViewModelBase<NowPlaying3VM.View2>() {

    /**
     * Binder for this view model. bindData defaults to a no-op, so an implementer only has to
     * handle onOptionSelected.
     */
    interface View2 : BindableViewModel.Binder2<NowPlaying3VM> {
        override fun bindData(vm: NowPlaying3VM) {}
        fun onOptionSelected(option: ItemAction)
    }

    /**
     * Used by init, by refresh (to read the current service), by updatePlayableItem and by
     * onCleared, so it must be assigned before any of them run.
     */
    lateinit var player: PlayerController2
    lateinit var primaryColor: PrimaryColor
    /**
     * Supplies the on-air or now-playing label that refresh writes into playbackType.
     */
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    lateinit var heroIconColor: HeroIconColor
    /**
     * Set by init. Its url is the hero background in STATE_FOUR and the fallback image in
     * STATE_THREE.
     */
    var slide: Startup.Station.Feature.HeroSlide? = null

    /**
     * Last state delivered by heroStateObserver. While it is still STATE_UNKNOWN,
     * refresh(heroState) calls from the metadata and service listeners return without changing
     * anything.
     */
    private var heroState: HeroMetaDataState = HeroMetaDataState.STATE_UNKNOWN
    val trackLytVisible = MutableLiveData<Boolean>()
    val showLytVisible = MutableLiveData<Boolean>()
    val progressPanelVisible = MutableLiveData<Boolean>()
    val onAirLytVisible = MutableLiveData<Boolean>()
    val defaultPlayButtonVisible = MutableLiveData<Boolean>()
    val playbackType = MutableLiveData<String>()
    val trackTitle = MutableLiveData<String>()
    val trackSubTitle = MutableLiveData<String>()
    val showTitle = MutableLiveData<String>()
    val onAirTime = MutableLiveData<String>()
    val trackArtworkUrl = MutableLiveData<String>()
    val trackArtworkErrorUrl = MutableLiveData<String>()
    val showArtworkUrl = MutableLiveData<String>()
    val showArtworkErrorUrl = MutableLiveData<String>()
    val heroBackgroundUrl = MutableLiveData<String>()
    val heroBackgroundErrorUrl = MutableLiveData<String>()
    val heroBackgroundErrorRes = MutableLiveData<Int?>()
    val heroBackgroundBlur = MutableLiveData<Boolean>()
    var area = MutableLiveData<String>()
    /**
     * Rebuilt by every branch of refresh. While it is null, getNowPlayingMetadata falls back to
     * the base class.
     */
    private var nowPlayingOverride: BannerContent? = null

    /**
     * Replaced on each service change. updatePlayableItem clears the previous instance first.
     */
    val playableItemVM = MutableLiveData<PlayerViewModel?>()

    /**
     * Reassigned by every refresh from the tracks feed. onTrackFavouriteToggle and
     * onFavouriteTracksChanged read it.
     */
    var track: TrackType? = null
    /**
     * Computed once in init. It controls whether the favourites observer is registered and whether
     * the live track layout shows the favourite icon.
     */
    private var hasFavourites = false

    val live = MutableLiveData<Boolean>()
    val showProgress = MutableLiveData<Int?>()
    val odProgress = MutableLiveData<Int?>()
    val descriptionAvailable = MutableLiveData<Boolean>()

    /**
     * Stores the state before rendering, so later metadata and service events re-render with it.
     */
    private val heroStateObserver = Observer<HeroMetaDataState> {
        heroState = it
        refresh(it)
    }
    /**
     * The payload is ignored: any metadata change just re-renders with the last stored state.
     */
    private val metaDataObserver = Observer<NotificationDetail?> { refresh(heroState) }
    private val episodeProgressObserver = Observer<Int> { showProgress.value = it }

    private val playerEventListener = object : PlayerEventListener {
        override fun playerEventReceived(evt: AudioEvent) {
            // Only progress events from on-demand streams are used. Missing data or a missing
            // "progress" key gives 0.
            if (evt.type == StreamType.IP_OD && evt.event == AudioEvent.EventType.PROGRESS) {
                odProgress.value = evt.data?.getInt("progress", 0) ?: 0
            }
        }
    }

    private val serviceChangeListener = object : SourceListener {
        override fun onSourceChanged(source: MediaSource?) {}

        // A null service is ignored. Otherwise the player view model is rebuilt, on-demand
        // progress is seeded from the new item's player, and the view is re-rendered.
        override fun onServiceChanged(service: PlaybackItem?) {
            service?.let {
                updatePlayableItem(it)
                odProgress.value = it.player?.getProgress()
                refresh(heroState)
            }
        }
    }

    /**
     * The override from the latest refresh wins over the base class metadata.
     */
    override fun getNowPlayingMetadata(): BannerContent? = nowPlayingOverride ?: super.getNowPlayingMetadata()

    val trackFavouriteVisible = MutableLiveData<Boolean>()
    private val favourite = MutableLiveData<Boolean>()
    /**
     * Returns the same LiveData object as favourite, so writes through either name are seen by
     * both.
     */
    val isFavourite: MutableLiveData<Boolean>
        get() = favourite

    /**
     * Does nothing without both a current activity and a track. When the callback reports false,
     * the shown value is flipped locally. A null value stays null, and a true result leaves it
     * unchanged here.
     */
    fun onTrackFavouriteToggle() {
        ActivityLifecycleTracker.currentActivity?.let { activity ->
            track?.let { track ->
                FavouritesManager.toggleFavouriteTrack(activity, track) {
                    if (!it) isFavourite.value = isFavourite.value?.not()
                }
            }
        }
    }

    /**
     * Registered only when hasFavourites is true, in init.
     */
    val favouriteTracksObserver = Observer<List<FavouriteTrack>> { onFavouriteTracksChanged(it) }

    /**
     * Forwards to the attached view, if any. Without a view the call is dropped.
     */
    fun onMoreOptionSelected() { view?.onOptionSelected(ItemAction.MORE) }

    /**
     * Order matters: slide and the player view model are set up and one render happens before any
     * observer can fire.
     */
    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide
        player.getCurrentService()?.let { this@NowPlaying3VM.updatePlayableItem(it) }
        // True when the current station has at least one FAVOURITES feature.
        hasFavourites = StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.FAVOURITES).isNotEmpty()

        val metaDataState = HeroMetaDataRepo.getCurrentMetaDataState()
        // Uses the repository's current state, but heroState is not updated here. The description
        // check at the end of refresh() uses this state as well.
        refresh(metaDataState)
        HeroMetaDataRepo.startObservingHeroState(heroStateObserver)
        StationRepo.startObservingCurrentServiceMetaData(metaDataObserver)
        ScheduleFeedRepo.startObservingCurrentEpisodeProgress(episodeProgressObserver)
        player.addPlayerEventListener(playerEventListener)
        player.addServiceChangeListener(serviceChangeListener)

        // Registered only for stations with favourites. onCleared unregisters it either way.
        if (hasFavourites) FavouritesManager.startObservingFavouriteTracks(favouriteTracksObserver)
    }

    /**
     * The list contents are ignored. The current track is rechecked with FavouritesManager, and
     * nothing happens when track is null.
     */
    private fun onFavouriteTracksChanged(tracks: List<FavouriteTrack?>?) {
        track?.let { favourite.value = FavouritesManager.isTrackFavourited(it) }
    }

    /**
     * Clears the old player view model before replacing it. The new one is given a single-item
     * list holding the same item.
     */
    private fun updatePlayableItem(item: PlaybackItem) {
        playableItemVM.value?.onCleared()
        playableItemVM.value = PlayerViewModel().apply { init(item, listOf(item), player) }
    }

    /**
     * Writes every bound field for the given state. STATE_FOUR shows only the slide image and the
     * default play button. STATE_THREE shows the show artwork and the progress panel. Every other
     * known state uses the track layout, filled from either the live track or the player's current
     * service.
     */
    private fun refresh(state: HeroMetaDataState) {
        // An unknown state leaves all fields exactly as they were.
        if (state == HeroMetaDataState.STATE_UNKNOWN) return
        val live = HeroMetaDataRepo.isLive(state)
        val trackNowPlaying = HeroMetaDataRepo.trackNowPlaying(state)
        val showOn = HeroMetaDataRepo.isShowOn(state)

        val currentShow = ScheduleFeedRepo.currentShow
        val currentTrack = TracksFeedRepo.currentNowPlaying

        this.live.value = live
        // The show title is shown only when the state says a show is on, and is null otherwise.
        this.showTitle.value = if (showOn) currentShow?.episodeTitle else null

        onAirTime.value = currentShow?.getTime()

        area.value = StationRepo.currentArea?.name

        // When no track is playing, track becomes null and favourite keeps its previous value.
        track = TracksFeedRepo.currentNowPlaying?.also { nowPlaying ->
            favourite.value = FavouritesManager.isTrackFavourited(nowPlaying)
        }

        val stationId = StationRepo.currentStation?.stationId

        when (state) {
            HeroMetaDataState.STATE_FOUR -> {
                val imageSlideUrl = slide?.url

                trackFavouriteVisible.value = false
                trackLytVisible.value = false
                showLytVisible.value = false
                progressPanelVisible.value = false
                defaultPlayButtonVisible.value = true

                // Uses an empty string when the slide has no url.
                heroBackgroundErrorUrl.value = imageSlideUrl ?: ""
                // The theme fallback image is used only when a station id is available. Otherwise
                // it is null.
                heroBackgroundErrorRes.value = stationId?.let {
                    HeroThemeResource(
                        it,
                        Startup.HeroType.NOW_PLAYING_THEME_3
                    ).resourceId
                }
                heroBackgroundUrl.value = slide?.url
                heroBackgroundBlur.value = false
                trackTitle.value = ""
                trackSubTitle.value = ""
                // Banner with no images and blank text for the plain slide layout.
                nowPlayingOverride = BannerContent(
                    null,
                    null,
                    null,
                    "",
                    ""
                )
            }

            HeroMetaDataState.STATE_THREE -> {
                trackFavouriteVisible.value = false
                trackLytVisible.value = false
                showLytVisible.value = true
                progressPanelVisible.value = true
                defaultPlayButtonVisible.value = false
                val imageSlideUrl = slide?.url

                // The show's widescreen image serves as both the artwork and the background. The
                // slide url is the error image for both.
                showArtworkUrl.value = currentShow?.widescreenImage
                showArtworkErrorUrl.value = imageSlideUrl ?: ""
                heroBackgroundUrl.value = currentShow?.widescreenImage
                heroBackgroundErrorUrl.value = imageSlideUrl ?: ""
                heroBackgroundErrorRes.value = stationId?.let {
                    HeroThemeResource(
                        it, Startup.HeroType.NOW_PLAYING_THEME_3
                    ).resourceId
                }
                heroBackgroundBlur.value = true
                trackTitle.value = ""
                trackSubTitle.value = ""
                // Built from the values just written, with an empty string in place of a null
                // title or time.
                nowPlayingOverride = BannerContent(
                    showArtworkUrl.value,
                    showArtworkErrorUrl.value,
                    null,
                    showTitle.value ?: "",
                    onAirTime.value ?: ""
                )
            }

            else -> {
                trackLytVisible.value = true
                showLytVisible.value = false
                defaultPlayButtonVisible.value = false

                // Live content comes from the tracks feed. Otherwise the content depends on the
                // type of the player's current service.
                if (live) {
                    val placeholder =
                        StationRepo.getDefaultFeatureImage(Startup.FeatureType.TRACK)
                    // The favourite icon appears only for live content on a station with
                    // favourites.
                    trackFavouriteVisible.value = hasFavourites
                    trackArtworkUrl.value = currentTrack?.trackImageUrl
                    trackArtworkErrorUrl.value = placeholder ?: ""
                    heroBackgroundUrl.value = currentTrack?.trackImageUrl
                    val featureId = StationRepo.getCurrentStationFeaturesByType(
                        Startup.FeatureType.TRACK
                    ).firstOrNull()?.id
                    // Needs both a station id and the id of the station's first TRACK feature.
                    // Otherwise there is no fallback resource.
                    heroBackgroundErrorRes.value =
                        if (stationId != null && featureId != null) ResourceLookup(stationId, featureId).resourceId
                        else null
                    heroBackgroundErrorUrl.value = placeholder ?: ""
                    heroBackgroundBlur.value = true
                    trackTitle.value = currentTrack?.trackTitle
                    trackSubTitle.value = currentTrack?.trackArtist
                    progressPanelVisible.value = false
                } else {
                    trackFavouriteVisible.value = false
                    // Only ValvoTro and Episode are handled. Any other service, or none, leaves
                    // the artwork, background, titles and progress panel at their previous values.
                    when (val currentService = player.getCurrentService()) {

                        is ValvoTro -> {
                            val imageUrl = currentService.imageUrl
                            trackArtworkUrl.value = imageUrl ?: ""
                            trackArtworkErrorUrl.value = currentService.feed.thumbnailImageUrl
                            heroBackgroundUrl.value = imageUrl ?: ""
                            heroBackgroundErrorUrl.value = currentService.feed.thumbnailImageUrl
                            val featureId = currentService.feature.id
                            val feedId = currentService.feed.id
                            // Requires the station, feature and feed ids to all be non-null.
                            heroBackgroundErrorRes.value =
                                if (stationId != null && featureId != null && feedId != null) {
                                    FeatureResource(stationId, featureId, feedId).resourceId
                                } else {
                                    null
                                }
                            heroBackgroundBlur.value = true
                            trackTitle.value = currentService.title
                            trackSubTitle.value = currentService.description
                            progressPanelVisible.value = true
                        }

                        is Episode -> {
                            // Unlike the ValvoTro branch, this one never sets
                            // progressPanelVisible, so the panel keeps whatever the previous
                            // render left.
                            currentService.let {
                                val imageUrl = it.imageUrl
                                trackArtworkUrl.value = imageUrl ?: ""
                                trackArtworkErrorUrl.value =
                                    StationRepo.getDefaultFeatureImage(
                                        Startup.FeatureType.SCHEDULE
                                    )
                                heroBackgroundUrl.value = imageUrl ?: ""
                                heroBackgroundErrorUrl.value = StationRepo.getDefaultFeatureImage(
                                    Startup.FeatureType.SCHEDULE
                                )
                                // Null unless the station has a SCHEDULE feature and a current
                                // station id.
                                heroBackgroundErrorRes.value = StationRepo.getCurrentStationFeaturesByType(
                                    Startup.FeatureType.SCHEDULE
                                ).firstOrNull()?.id?.let { featureId ->
                                    return@let StationRepo.currentStation?.stationId?.let { stationId ->
                                        return@let ResourceLookup(stationId, featureId).resourceId
                                    }
                                }
                                heroBackgroundBlur.value = true
                                trackTitle.value = it.title
                                trackSubTitle.value = it.description
                            }
                        }
                    }
                }
                // Read back from the fields, so for an unhandled service type the banner repeats
                // the previous render's values.
                nowPlayingOverride = BannerContent(
                    trackArtworkUrl.value,
                    trackArtworkErrorUrl.value,
                    null,
                    trackTitle.value ?: "",
                    trackSubTitle.value ?: ""
                )
            }
        }
        // The on-air layout is shown only in STATE_ONE.
        onAirLytVisible.value = state == HeroMetaDataState.STATE_ONE

        // Example: a live state with a track playing gives the now-playing label, while a live
        // state without a track gives the on-air label.
        playbackType.value = if (live && !trackNowPlaying) {
            strings.schedule_programme_onair
        } else {
            strings.schedule_programme_nowplaying
        }

        // Uses the state being refreshed
        StationRepo.getHeroSlideDescription(state)?.let {
            // True only for a non-empty description. A null description falls through to false
            // below.
            descriptionAvailable.value = it.isNotEmpty()
        } ?: run {
            descriptionAvailable.value = false
        }

    }

    /**
     * Undoes init: releases the player view model and removes every observer and listener it
     * added.
     */
    override fun onCleared() {
        super.onCleared()

        playableItemVM.value?.onCleared()
        HeroMetaDataRepo.stopObservingHeroState(heroStateObserver)
        StationRepo.stopObservingCurrentServiceMetaData(metaDataObserver)
        ScheduleFeedRepo.stopObservingCurrentEpisodeProgress(episodeProgressObserver)
        player.removePlayerEventListener(playerEventListener)
        player.removeServiceChangeListener(serviceChangeListener)
        // Called even when init never started observing favourites.
        FavouritesManager.stopObservingFavouriteTracks(favouriteTracksObserver)
    }
}
