/*
 * Drives a now-playing hero banner by turning the current hero metadata state, the schedule show,
 * the now-playing track and the player's service into LiveData for visibility, text, artwork and
 * progress, which the bound view observes. init stores the slide, runs one refresh with the
 * repository's current state, and then registers observers and player listeners. Hero-state
 * changes, service metadata changes and player service changes all funnel into refresh, while
 * progress and favourite updates write their own LiveData directly. onCleared unregisters the same
 * observers and listeners that init added.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import app.ui.binding.ItemAction
import app.lifecycle3.ActivityLifecycleTracker
import ui.banner.BannerContent
import app.viewmodel.BindableViewModel
import app.di.HeroIconColor
import app.di.PrimaryColor
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.schedule.getTime
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.HeroType
import com.renvolia.templateapp.core.startup.Startup.Station.Feature.HeroSlide
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import app.favourites2.FavouriteTrack
import app.favourites2.FavouritesManager
import app.core.feeds.StationRepo
import metadata.HeroMetaDataRepo
import metadata.HeroMetaDataState
import media.playback.AudioEvent
import media.playback.MediaSource
import media.playback.PlaybackItem
import media.playback.PlayerController2
import media.playback.PlayerEventListener
import media.playback.NotificationDetail as ServiceMetaData
import media.playback.SourceListener
import media.playback.StreamType
import resources.FeatureResource
import resources.HeroThemeResource
import resources.ResourceLookup
import base.ViewModelBase

class NowPlaying1VM(
    var strings: Languages.Language.Strings,
    var style: Styles.Style,
    var primaryColor: PrimaryColor,
    var heroIconColor: HeroIconColor,
    var player: PlayerController2
) : ViewModelBase<NowPlaying1VM.View2>() {

    /**
     * Binder contract for the hosting view. bindData is a no-op by default, so implementers only
     * need onOptionSelected, which receives the MORE_INFO and MORE actions raised by the two
     * selection handlers below.
     */
    interface View2 : BindableViewModel.Binder2<NowPlaying1VM> {
        override fun bindData(vm: NowPlaying1VM) { }
        fun onOptionSelected(item: ItemAction)
    }

    /**
     * Track shown in the banner, reassigned by every refresh that passes the unknown-state guard.
     * The favourite handlers act on it and do nothing while it is null.
     */
    var track: TrackType? = null
    /**
     * Last hero state received. Service and source callbacks reuse it because they carry no state
     * of their own. It starts as STATE_UNKNOWN, which makes refresh return early.
     */
    private var heroState: HeroMetaDataState = HeroMetaDataState.STATE_UNKNOWN
    /**
     * Set in init from whether the station has a FAVOURITES feature. It gates both the favourites
     * observer and trackFavouriteVisible.
     */
    private var hasFavourites = false

    /**
     * Feature slide whose url serves as fallback artwork in the no-info and on-air-show branches.
     */
    var slide: HeroSlide? = null

    val progressPanelVisible = MutableLiveData<Boolean>()
    val artWorkVisible = MutableLiveData<Boolean>()
    val subTitleVisible = MutableLiveData<Boolean>()
    val titleMaxLines = MutableLiveData<Int>()
    val titleVisible = MutableLiveData<Boolean>()
    val playbackTypeVisible = MutableLiveData<Boolean>()
    val moreInfoVisible = MutableLiveData<Boolean>()

    val playbackType = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val subTitle = MutableLiveData<String>()
    val heroArtUrl = MutableLiveData<String>()
    val heroArtErrorUrl = MutableLiveData<String>()
    val heroArtErrorRes = MutableLiveData<Int>()
    val heroBackgroundBlur = MutableLiveData<Boolean>()

    val live = MutableLiveData<Boolean>()
    /**
     * showProgress follows the current episode's progress from the schedule repo. odProgress
     * follows IP_OD player progress events and is reseeded from the player on each service change.
     */
    val showProgress = MutableLiveData<Int>()
    val odProgress = MutableLiveData<Int>()
    val descriptionAvailable = MutableLiveData<Boolean>()

    private fun applyShowProgress(p: Int) {
        showProgress.value = p
    }

    /**
     * Null states are dropped, so a null emission never overwrites heroState.
     */
    private val heroStateObserver = Observer<HeroMetaDataState> {
        it?.let { i -> onHeroStateChanged(i) }
    }

    /**
     * The emitted metadata is not read; refresh re-reads everything from the repositories.
     */
    private val serviceMetaDataObserver = Observer<ServiceMetaData> {
        onServiceMetaDataChanged(it)
    }

    private val episodeProgressObserver = Observer<Int> {
        it?.let {
            applyShowProgress(it)
        }
    }

    private val playerEventListener = object : PlayerEventListener {
        override fun playerEventReceived(evt: AudioEvent) {
            // Only on-demand stream PROGRESS events are handled. A PROGRESS event with no data
            // bundle or no progress key sets the bar to 0.
            if (evt.type == StreamType.IP_OD) {
                when (evt.event) {
                    AudioEvent.EventType.PROGRESS -> {
                        odProgress.value = evt.data?.getInt("progress", 0) ?: 0
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private val serviceChangeListener = object : SourceListener {
        override fun onSourceChanged(source: MediaSource?) {

        }

        override fun onServiceChanged(item: PlaybackItem?) {
            // Seeds progress from the player straight away, so the bar does not keep the previous
            // service's value until the next PROGRESS event. It then rebuilds with the stored
            // state, because the service feeds titles and artwork in the non-live branches.
            odProgress.value = player.getProgress()
            refresh(heroState)
        }
    }

    val trackFavouriteVisible = MutableLiveData<Boolean>()
    val isFavourite = MutableLiveData<Boolean>()
    val favouriteTracksObserver = Observer<List<FavouriteTrack>> {
        it?.let { onFavouriteTracksChanged(it) }
    }

    /**
     * The emitted list is not read; membership is re-queried through FavouritesManager for the
     * current track.
     */
    private fun onFavouriteTracksChanged(tracks: List<FavouriteTrack>) {
        track?.let {
            isFavourite.value = FavouritesManager.isTrackFavourited(it)
        }
    }

    private fun onHeroStateChanged(state: HeroMetaDataState) {
        heroState = state
        refresh(heroState)
    }

    private fun onServiceMetaDataChanged(metaData: ServiceMetaData?) {
        refresh(heroState)
    }

    /**
     * Rebuilds every LiveData from the given state and the repositories' current values. On
     * STATE_UNKNOWN it returns without touching any value, so the view keeps whatever it last
     * showed.
     */
    private fun refresh(state: HeroMetaDataState) {
        if (state == HeroMetaDataState.STATE_UNKNOWN) return
        val isLive = HeroMetaDataRepo.isLive(state)
        val currentPlaying = HeroMetaDataRepo.trackNowPlaying(state)
        val hasOnAirShow = HeroMetaDataRepo.isShowOn(state)
        val noInfo = HeroMetaDataRepo.isThereNoMetadata(state)
        val showSelected = HeroMetaDataRepo.isPodcastSelected(state)
        val show = ScheduleFeedRepo.getCurrentShow()
        val track = TracksFeedRepo.getCurrentNowPlaying()
        val service = player.getCurrentService()

        live.value = isLive
        val nowPlaying = TracksFeedRepo.getCurrentNowPlaying()
        nowPlaying?.let {
            isFavourite.value = FavouritesManager.isTrackFavourited(it)
        }
        // When nothing is playing, track becomes null while isFavourite keeps its previous value.
        this.track = nowPlaying

        // Example: a live state with an on-air show but no current track hides the favourite
        // button, even when the station has favourites.
        trackFavouriteVisible.value = isLive && hasFavourites && currentPlaying

        progressPanelVisible.value = hasOnAirShow || showSelected

        artWorkVisible.value = state == HeroMetaDataState.STATE_TWO || state == HeroMetaDataState.STATE_FIVE || state == HeroMetaDataState.STATE_SIX

        titleMaxLines.value = if (isLive) 1 else 2

        playbackTypeVisible.value = !noInfo

        // Live with no track, or live with a show on air, gives the on-air label. Live with a
        // track and no show, and every non-live state, give the now-playing label.
        playbackType.value = if (isLive && (hasOnAirShow || !currentPlaying)) {
            strings.schedule_programme_onair
        } else {
            strings.schedule_programme_nowplaying
        }

        // Precedence is live show episode title, then live track title, then the selected podcast
        // service's title. Any other case is null, which hides the title through titleVisible.
        title.value = when {
            isLive -> {
                when {
                    hasOnAirShow -> {
                        show?.episodeTitle
                    }
                    else -> {
                        track?.trackTitle
                    }
                }
            }
            showSelected -> {
                player.getCurrentService()?.title
            }
            else -> {
                null
            }
        }

        titleVisible.value = !title.value.isNullOrEmpty()

        // A subtitle exists only in live states: the show's getTime value when a show is on air,
        // otherwise the track artist.
        subTitle.value = when {
            isLive -> {
                when {
                    hasOnAirShow -> {
                        show?.getTime()
                    }
                    else -> {
                        track?.trackArtist
                    }
                }
            }
            else -> {
                null
            }
        }

        subTitleVisible.value = !subTitle.value.isNullOrEmpty()

        // resId is null when there is no current station, which leaves heroArtErrorRes null in the
        // no-info and on-air-show branches.
        val defaultFeatureImage = slide?.url
        val stationId = StationRepo.getCurrentStation()?.stationId
        val resId = stationId?.let {
            HeroThemeResource(it, HeroType.NOW_PLAYING_THEME_1).resourceId
        }

        // Primary artwork. The two fallbacks below start with the same noInfo and isLive branches,
        // so each live or no-info image pairs with its fallback.
        heroArtUrl.value = when {
            noInfo -> {
                defaultFeatureImage
            }
            isLive -> {
                if (hasOnAirShow) {
                    show?.widescreenImage
                } else {
                    track?.trackImageUrl
                }
            }
            showSelected -> {
                player.getCurrentService()?.imageUrl
            }
            else -> {
                null
            }
        }

        // Outside the live and no-info cases, the fallback depends on the player's service type
        // rather than showSelected. A ValvoTro uses its feed thumbnail, and an Episode uses the
        // station's default schedule image.
        heroArtErrorUrl.value = when {
            noInfo -> {
                defaultFeatureImage
            }
            isLive -> {
                if (hasOnAirShow) {
                    defaultFeatureImage
                } else {
                    StationRepo.getDefaultFeatureImage(FeatureType.TRACK)
                }
            }
            service is ValvoTro -> {
                service.feed.thumbnailImageUrl
            }
            service is Episode -> {
                StationRepo.getDefaultFeatureImage(FeatureType.SCHEDULE)
            }
            else -> {
                null
            }
        }

        heroArtErrorRes.value = when {
            noInfo -> {
                resId
            }
            isLive -> {
                if (hasOnAirShow) {
                    resId
                } else {
                    StationRepo.getDefaultFeatureImageRes(FeatureType.TRACK)
                }
            }
            service is ValvoTro -> {
                val featureId = service.feature.id
                val feedId = service.feed.id

                // All three ids must be present; if any is null, there is no fallback resource.
                if (stationId != null && featureId != null && feedId != null) {
                    FeatureResource(stationId, featureId, feedId).resourceId
                } else {
                    null
                }
            }
            service is Episode -> {
                // The station id is looked up only once a schedule feature exists, so a station
                // without SCHEDULE features yields null.
                val featureId = StationRepo.getCurrentStationFeaturesByType(FeatureType.SCHEDULE).firstOrNull()?.id
                val id = featureId?.let { StationRepo.getCurrentStation()?.stationId }
                if (featureId != null && id != null)
                    ResourceLookup(id, featureId).resourceId
                else
                    null
            }
            else -> {
                null
            }
        }

        // Blur is off for STATE_ONE, STATE_THREE and STATE_FOUR and on for every other state.
        heroBackgroundBlur.value = when (state) {
            HeroMetaDataState.STATE_ONE, HeroMetaDataState.STATE_THREE, HeroMetaDataState.STATE_FOUR -> false
            else -> true
        }

        moreInfoVisible.value = hasOnAirShow || showSelected

        descriptionAvailable.value = !StationRepo.getHeroSlideDescription(state).isNullOrEmpty()
    }

    /**
     * Snapshot of the current LiveData values for the banner. A null title or subtitle becomes an
     * empty string, while the image fields pass through as they are, possibly null.
     */
    override fun getNowPlayingMetadata(): BannerContent {
        return BannerContent(heroArtUrl.value, heroArtErrorUrl.value, heroArtErrorRes.value, title.value ?: "", subTitle.value ?: "")
    }

    /**
     * The first refresh runs before any observer is registered, so the view gets values even if no
     * state is emitted. hasFavourites is assigned after it, so that refresh computes
     * trackFavouriteVisible with false.
     */
    fun init(slide: HeroSlide) {
        this.slide = slide
        refresh(HeroMetaDataRepo.getCurrentMetaDataState())
        HeroMetaDataRepo.startObservingHeroState(heroStateObserver)
        StationRepo.startObservingCurrentServiceMetaData(serviceMetaDataObserver)
        ScheduleFeedRepo.startObservingCurrentEpisodeProgress(episodeProgressObserver)
        player.addPlayerEventListener(playerEventListener)
        player.addServiceChangeListener(serviceChangeListener)
        hasFavourites = StationRepo.getCurrentStationFeaturesByType(FeatureType.FAVOURITES).isNotEmpty()
        if (hasFavourites)
            FavouritesManager.startObservingFavouriteTracks(favouriteTracksObserver)
    }

    /**
     * Removes everything init registered. The favourites observer is removed whether or not init
     * added it.
     */
    override fun onCleared() {
        super.onCleared()
        HeroMetaDataRepo.stopObservingHeroState(heroStateObserver)
        StationRepo.stopObservingCurrentServiceMetaData(serviceMetaDataObserver)
        ScheduleFeedRepo.stopObservingCurrentEpisodeProgress(episodeProgressObserver)
        player.removePlayerEventListener(playerEventListener)
        player.removeServiceChangeListener(serviceChangeListener)
        FavouritesManager.stopObservingFavouriteTracks(favouriteTracksObserver)
    }

    fun onMoreInfoSelected() {
        view?.onOptionSelected(ItemAction.MORE_INFO)
    }

    fun onMoreOptionSelected() {
        view?.onOptionSelected(ItemAction.MORE)
    }

    /**
     * Needs both a current activity and a non-null track; without either, the tap is ignored.
     */
    fun onTrackFavouriteToggle() {
        ActivityLifecycleTracker.getCurrentActivity()?.let {activity ->
            track?.let {
                FavouritesManager.toggleFavouriteTrack(activity, it) { success ->
                    // Revert the optimistic toggle when the change failed
                    if (!success)
                        isFavourite.value = isFavourite.value?.not()
                }
            }
        }
    }

}
