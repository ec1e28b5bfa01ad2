/*
 * Holds one shared hero metadata state by watching the current now-playing track, the current
 * episode and the player's media source. Each change sets a boolean flag and calls
 * refreshHeroState. That method folds all the flags into a HeroMetaDataState on the main thread
 * and publishes it through LiveData only when it differs. init must run first to store the player
 * and register the observers. clearDown unregisters them and onSwitchStation registers them again.
 * The predicate helpers read a published state back as flags.
 */
package metadata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import media.playback.MediaSource
import media.playback.PlaybackItem
import media.playback.PlayerController2
import media.playback.SourceListener
import media.playback.StreamType
import service.ServiceTypeChecker

// hero meta data repo
object HeroMetaDataRepo : SourceListener {

    // player
    private var player: PlayerController2? = null

    // state
    private val heroState = MutableLiveData<HeroMetaDataState>()

    /**
     * These flags are written only by the observer and listener callbacks, and read only when
     * refreshHeroState's coroutine runs.
     */
    private var hasNowPlaying = false
    private var hasEpisode = false
    private var isOnDemandCatchup = false
    private var isIpSource = false

    // observer
    private val nowPlayingObserver = Observer<NowPlaying?> { nowPlaying -> onNowPlayingChanged(nowPlaying) }
    private val episodeObserver = Observer<Episode?> { episode -> onEpisodeChanged(episode) }

    private fun onNowPlayingChanged(nowPlaying : NowPlaying?) {
        hasNowPlaying = (nowPlaying != null)
        refreshHeroState()
    }


    private fun onEpisodeChanged(episode: Episode?) {
        hasEpisode = (episode != null)
        refreshHeroState()
    }

    /**
     * True when there is no episode and no track and either init stored no player or its current
     * service is neither catch-up nor podcast.
     */
    private fun isNothingPlaying(): Boolean =
        (!hasEpisode && !hasNowPlaying && if (player != null) !ServiceTypeChecker.currentServiceIsCatchupOrPodcast(player!!) else true)

    private fun refreshHeroState() {

        // Runs on the main thread because LiveData values must be set there, so callbacks may
        // arrive from any thread; the flags are read when the coroutine runs, not when it is
        // scheduled.
        CoroutineScope(Dispatchers.Main).launch {
            val metaDataState = generateMetaDataState(hasNowPlaying, hasEpisode, isIpSource, isNothingPlaying(), isOnDemandCatchup)
            // Skipping an equal state keeps observers from being notified again when nothing
            // changed.
            if (metaDataState != heroState.value) {
                Logger.d(this, "MetaData state updated to : $metaDataState")
                heroState.value = metaDataState
            }
        }
    }

    // public functions
    fun clearDown() {
        player?.removeServiceChangeListener(this)
        TracksFeedRepo.stopObservingCurrentNowPlaying(nowPlayingObserver)
        ScheduleFeedRepo.stopObservingCurrentEpisode(episodeObserver)
    }

    /**
     * Cases are checked in order and the first match wins; from refreshHeroState, live is the
     * IP-source flag and isPodcastSelected is the on-demand catch-up flag. Example: track true,
     * show true, live false, podcast false fails the first three cases and, with nothing-playing
     * false, gives STATE_UNKNOWN.
     */
    fun generateMetaDataState(trackNowPlaying: Boolean, isShowOn: Boolean, live: Boolean, isNothingPlaying: Boolean, isPodcastSelected: Boolean): HeroMetaDataState {
        return when {
            trackNowPlaying && isShowOn && live -> HeroMetaDataState.STATE_ONE
            trackNowPlaying && !isShowOn && live -> HeroMetaDataState.STATE_TWO
            isShowOn && !trackNowPlaying && !isPodcastSelected -> HeroMetaDataState.STATE_THREE
            isNothingPlaying -> HeroMetaDataState.STATE_FOUR
            isPodcastSelected && isShowOn -> HeroMetaDataState.STATE_FIVE
            isPodcastSelected -> HeroMetaDataState.STATE_SIX
            else -> HeroMetaDataState.STATE_UNKNOWN
        }
    }

    /**
     * Falls back to STATE_UNKNOWN while no value has been published.
     */
    fun getCurrentMetaDataState(): HeroMetaDataState {
        return heroState.value ?: HeroMetaDataState.STATE_UNKNOWN
    }

    fun init(player: PlayerController2) {
        this.player = player
        // Sets the value directly, so init must be called on the main thread; the state is reset
        // before the observers start delivering values.
        heroState.value = HeroMetaDataState.STATE_UNKNOWN
        TracksFeedRepo.startObservingCurrentNowPlaying(nowPlayingObserver)
        ScheduleFeedRepo.startObservingCurrentEpisode(episodeObserver)
        player.addServiceChangeListener(this)
    }

    fun isLive(metaDataState: HeroMetaDataState): Boolean =
        (metaDataState == HeroMetaDataState.STATE_ONE || metaDataState == HeroMetaDataState.STATE_TWO || metaDataState == HeroMetaDataState.STATE_THREE)

    fun isPodcastSelected(metaDataState: HeroMetaDataState): Boolean =
        metaDataState == HeroMetaDataState.STATE_FIVE || metaDataState == HeroMetaDataState.STATE_SIX

    fun isShowOn(metaDataState: HeroMetaDataState): Boolean =
        (metaDataState == HeroMetaDataState.STATE_ONE || metaDataState == HeroMetaDataState.STATE_THREE || metaDataState == HeroMetaDataState.STATE_FIVE)

    fun isThereNoMetadata(metaDataState: HeroMetaDataState): Boolean =
        metaDataState == HeroMetaDataState.STATE_FOUR

    /** Source listener */
    override fun onServiceChanged(playbackItem: PlaybackItem?) { /* Nothing required */
    }

    override fun onSourceChanged(source: MediaSource?) {

        // Catch-up needs both an on-demand IP source and a catch-up or podcast service; a null
        // source clears both flags and a null player clears the catch-up flag.
        isOnDemandCatchup = (source?.sourceType == StreamType.IP_OD && (player?.let { ServiceTypeChecker.currentServiceIsCatchupOrPodcast(it) } ?: false))
        isIpSource = source?.sourceType == StreamType.IP
        refreshHeroState()
    }

    /**
     * Re-registers the observers and listener that clearDown removes, reuses the player from init,
     * then recomputes the state; without init the player is null and only the feed observers are
     * registered.
     */
    fun onSwitchStation() {
        TracksFeedRepo.startObservingCurrentNowPlaying(nowPlayingObserver)
        ScheduleFeedRepo.startObservingCurrentEpisode(episodeObserver)
        player?.addServiceChangeListener(this)
        refreshHeroState()
    }

    /**
     * Uses observeForever, so an observer stays registered until it is passed to
     * stopObservingHeroState.
     */
    fun startObservingHeroState(observer: Observer<HeroMetaDataState>) = heroState.observeForever(observer)

    fun stopObservingHeroState(observer: Observer<HeroMetaDataState>) = heroState.removeObserver(observer)

    fun trackNowPlaying(metaDataState: HeroMetaDataState): Boolean =
        (metaDataState == HeroMetaDataState.STATE_ONE || metaDataState == HeroMetaDataState.STATE_TWO)

}
