package com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2

import app.ui.binding.ItemAction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import ui.banner.BannerContent
import base.ViewModelBase
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.schedule.getTime
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import metadata.HeroMetaDataRepo
import metadata.HeroMetaDataState
import media.playback.MediaSource
import media.playback.NotificationDetail
import media.playback.PlaybackItem
import media.playback.PlayerController2
import media.playback.SourceListener
import resources.FeatureResource
import resources.HeroThemeResource
import resources.ResourceLookup
import app.di.PrimaryColor
import app.viewmodel.BindableViewModel

/**
 * View model for the second now-playing hero. It switches between no-metadata, show and track
 * layouts according to the hero metadata state.
 */
class NowPlaying2VM : ViewModelBase<NowPlaying2VM.View2>(), HomeHeroOptionsVM.HomeHeroOptionsView {
    interface View2 : BindableViewModel.Binder2<NowPlaying2VM> {
        override fun bindData(vm: NowPlaying2VM) {}
        // options selected
        fun onOptionSelected(type: ItemAction, slide: Startup.Station.Feature.HeroSlide?)
    }

    // region internal vars for use data binding

    lateinit var player: PlayerController2

    var slide: Startup.Station.Feature.HeroSlide? = null

    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    private var heroState = HeroMetaDataState.STATE_UNKNOWN

    // endregion

    private val heroOptionsVmLazy: Lazy<HomeHeroOptionsVM> = ParentViewModelLazy(this, HomeHeroOptionsVM::class)
    val heroOptionsVM: HomeHeroOptionsVM by heroOptionsVmLazy

    // region observable live data from here

    val trackLytVisible = MutableLiveData<Boolean>()
    val showLytVisible = MutableLiveData<Boolean>()
    val progressPanelVisible = MutableLiveData<Boolean>()

    val onAirLytVisible = MutableLiveData<Boolean>()
    val playbackType = MutableLiveData<String?>()

    val trackTitle = MutableLiveData<String?>()
    val trackSubTitle = MutableLiveData<String?>()
    val showTitle = MutableLiveData<String?>()
    val onAirTime = MutableLiveData<String?>()

    val trackArtworkUrl = MutableLiveData<String?>()
    val trackArtworkErrorUrl = MutableLiveData<String?>()
    val showArtworkUrl = MutableLiveData<String?>()
    val showArtworkErrorUrl = MutableLiveData<String?>()

    val heroBackgroundUrl = MutableLiveData<String?>()
    val heroBackgroundErrorUrl = MutableLiveData<String?>()
    val heroBackgroundErrorRes = MutableLiveData<Int?>()
    val heroBackgroundBlur = MutableLiveData<Boolean>()

    val showProgress = MutableLiveData<Int>()

    val descriptionAvailable = MutableLiveData<Boolean>()

    // endregion

    private var metadata: BannerContent? = null
    /**
     * Until the first known state has been refreshed, the parent's metadata is used.
     */
    override fun getNowPlayingMetadata(): BannerContent? = metadata ?: super.getNowPlayingMetadata()

    // region observer helpers

    private fun onEpisodeProgressChanged(progress: Int) {
        // Progress is pushed only while the state counts as live; otherwise the bar keeps its last
        // value.
        if (HeroMetaDataRepo.isLive(heroState)) showProgress.value = progress
    }

    private fun onHeroStateChanged(state: HeroMetaDataState) {
        heroState = state
        refresh(state)
    }

    private fun onServiceMetaDataChanged(notification: NotificationDetail?) {
        // The notification itself is ignored; the view is rebuilt from the last known hero state
        // with fresh repo data.
        refresh(heroState)
    }

    private val heroStateListener = Observer<HeroMetaDataState>(::onHeroStateChanged)
    private val serviceMetaDataListener = Observer<NotificationDetail>(::onServiceMetaDataChanged)
    private val episodeProgressListener = Observer<Int>(::onEpisodeProgressChanged)

    // player service changed helpers

    private val serviceChangeListener = object : SourceListener {
        override fun onSourceChanged(source: MediaSource?) {}
        override fun onServiceChanged(service: PlaybackItem?) {
            refresh(heroState)
        }
    }

    // endregion

    // region lifecycle
    override fun onCleared() {
        super.onCleared()
        // Each listener added in init is removed here, so the repos and the player keep no
        // reference to this view model.
        HeroMetaDataRepo.stopObservingHeroState(heroStateListener)
        StationRepo.stopObservingCurrentServiceMetaData(serviceMetaDataListener)
        ScheduleFeedRepo.stopObservingCurrentEpisodeProgress(episodeProgressListener)
        player.removeServiceChangeListener(serviceChangeListener)
    }

    // endregion

    // region home hero options callback
    override fun onOptionSelected(type: ItemAction, slide: Startup.Station.Feature.HeroSlide?) {
        view?.onOptionSelected(type, slide)
    }
    // endregion

    // region refresh
    private fun refresh(state: HeroMetaDataState) {

        // Unknown state changes nothing, so every bound value keeps what the last known state set.
        // This also covers init when the repo has no state yet.
        if (state == HeroMetaDataState.STATE_UNKNOWN) return

        val isLive = HeroMetaDataRepo.isLive(state)
        val isTrackPlaying = HeroMetaDataRepo.trackNowPlaying(state)
        val isShowOn = HeroMetaDataRepo.isShowOn(state)

        val currentEpisode = ScheduleFeedRepo.currentShow
        val currentTrack = TracksFeedRepo.currentNowPlaying

        // The show title needs the show to be on air, but the on-air time is set whenever a
        // current episode exists.
        showTitle.value = if (isShowOn && currentEpisode != null) currentEpisode.episodeTitle else null
        onAirTime.value = if (currentEpisode != null) getTime(currentEpisode) else null

        val currentStation = StationRepo.getCurrentStation()
        val stationId = currentStation?.stationId

        when (state) {
            HeroMetaDataState.STATE_FOUR -> { // no metadata
                trackLytVisible.value = false
                showLytVisible.value = false
                progressPanelVisible.value = false
                // The slide's own URL serves as the fallback image, or an empty string when there
                // is no slide.
                val errorImg = slide?.url ?: ""
                heroBackgroundUrl.value = slide?.url
                heroBackgroundBlur.value = false
                heroBackgroundErrorUrl.value = errorImg
                // A station-level theme resource is the last fallback; with no current station it
                // is null.
                heroBackgroundErrorRes.value = stationId?.let { HeroThemeResource(it, Startup.HeroType.NOW_PLAYING_THEME_2).getResourceId() }
                trackTitle.value = ""
                trackSubTitle.value = ""
                // The banner is blanked while there is no metadata, so it does not show a stale
                // track or show.
                metadata = BannerContent(null, null, null, "", "")
            }
            HeroMetaDataState.STATE_THREE -> { // schedule - show
                trackLytVisible.value = false
                showLytVisible.value = true
                progressPanelVisible.value = true
                val errorImg = slide?.url ?: ""
                showArtworkUrl.value = currentEpisode?.widescreenImage
                showArtworkErrorUrl.value = errorImg
                heroBackgroundUrl.value = currentEpisode?.widescreenImage
                heroBackgroundErrorUrl.value = errorImg
                heroBackgroundErrorRes.value = stationId?.let { HeroThemeResource(it, Startup.HeroType.NOW_PLAYING_THEME_2).getResourceId() }
                heroBackgroundBlur.value = true
                trackTitle.value = ""
                trackSubTitle.value = ""
                // Reading back .value gives what was just set, because LiveData setValue updates
                // synchronously.
                metadata = BannerContent(showArtworkUrl.value, showArtworkErrorUrl.value, null, showTitle.value ?: "", onAirTime.value ?: "")
            }
            else -> { // schedule - track; track list
                trackLytVisible.value = true
                showLytVisible.value = false
                progressPanelVisible.value = false
                when {
                    isLive -> {
                        val trackErrorImg = StationRepo.getDefaultFeatureImage(Startup.FeatureType.TRACK)
                        trackArtworkUrl.value = currentTrack?.trackImageUrl
                        trackArtworkErrorUrl.value = trackErrorImg ?: ""
                        heroBackgroundUrl.value = currentTrack?.trackImageUrl
                        heroBackgroundErrorUrl.value = trackErrorImg ?: ""
                        heroBackgroundErrorRes.value = StationRepo.getDefaultFeatureImageRes(Startup.FeatureType.TRACK)
                        heroBackgroundBlur.value = true
                        trackTitle.value = currentTrack?.trackTitle
                        trackSubTitle.value = currentTrack?.trackArtist
                    }

                    else ->
                        when (val currentService = Player.getCurrentService()) {
                            is ValvoTro -> {
                                val imageUrl = currentService.imageUrl
                                trackArtworkUrl.value = imageUrl ?: ""
                                trackArtworkErrorUrl.value = currentService.feed.thumbnailImageUrl
                                heroBackgroundUrl.value = imageUrl ?: ""
                                heroBackgroundErrorUrl.value = currentService.feed.thumbnailImageUrl
                                val featureId = currentService.feature.id
                                val feedId = currentService.feed.id
                                // A feature-specific fallback resource exists only when station,
                                // feature and feed ids are all known; otherwise it is null.
                                heroBackgroundErrorRes.value =
                                        if (stationId == null || featureId == null || feedId == null) null
                                        else FeatureResource(stationId, featureId, feedId).getResourceId()
                                heroBackgroundBlur.value = true
                                trackTitle.value = currentService.title
                                trackSubTitle.value = currentService.description
                            }
                            is Episode -> {
                                val imageUrl = currentService.imageUrl
                                trackArtworkUrl.value = imageUrl ?: ""
                                trackArtworkErrorUrl.value = StationRepo.getDefaultFeatureImage(Startup.FeatureType.SCHEDULE)
                                heroBackgroundUrl.value = imageUrl ?: ""
                                heroBackgroundErrorUrl.value = StationRepo.getDefaultFeatureImage(Startup.FeatureType.SCHEDULE)
                                val schedule = StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).firstOrNull()
                                val featureId = schedule?.id
                                // The fallback resource comes from the first schedule feature of
                                // the current station; with no such feature or no station it is
                                // null.
                                heroBackgroundErrorRes.value =
                                        if (featureId == null) null
                                        else StationRepo.getCurrentStation()?.stationId?.let { ResourceLookup(it, featureId).getResourceId() }
                                heroBackgroundBlur.value = true
                                trackTitle.value = currentService.title
                                trackSubTitle.value = currentService.description
                            }
                        }
                }
                metadata = BannerContent(trackArtworkUrl.value, trackArtworkErrorUrl.value, null, trackTitle.value ?: "", trackSubTitle.value ?: "")
            }
        }

        // The on-air block is hidden for STATE_TWO, STATE_SIX and STATE_FOUR, and shown for every
        // other known state.
        onAirLytVisible.value = state !in listOf(HeroMetaDataState.STATE_TWO, HeroMetaDataState.STATE_SIX, HeroMetaDataState.STATE_FOUR)
        // The label reads "on air" only when live with no track playing; every other case reads
        // "now playing".
        playbackType.value = if (isLive && !isTrackPlaying) strings.schedule_programme_onair else strings.schedule_programme_nowplaying

        // The options row is refreshed with the same state on every refresh so it stays in step
        // with this view.
        heroOptionsVM.refresh(state)

        val description = StationRepo.getHeroSlideDescription(state)
        descriptionAvailable.value = !description.isNullOrEmpty()
    }

    // endregion

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide
        heroOptionsVM.setView(this)
        heroOptionsVM.init(slide)
        // Order matters: slide must be set before this first refresh, which reads it for the
        // fallback image. The initial refresh fills the fields before any listener can fire.
        // player must be assigned before init and before onCleared, since both use it.
        refresh(HeroMetaDataRepo.getCurrentMetaDataState())
        player.addServiceChangeListener(serviceChangeListener)
        HeroMetaDataRepo.startObservingHeroState(heroStateListener)
        StationRepo.startObservingCurrentServiceMetaData(serviceMetaDataListener)
        ScheduleFeedRepo.startObservingCurrentEpisodeProgress(episodeProgressListener)
    }
}
