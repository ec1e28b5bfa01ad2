package com.renvolia.templateapp.viewmodel.adapter.schedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.di.PrimaryColor
import app.login.LoginFacade
import app.player.PlayerViewModel
import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.getTime
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

import media.playback.PlayerController2

/**
 * View Model for displaying and handling a single schedule episode.
 *
 * This Sub-component View Model is responsible for:
 * • Updating its view with image, playback controls, time and locked content.
 *
 * @property style Style
 * @property strings Strings
 * @property primaryColor PrimaryColor
 * @property player PlayerController2
 */
class ScheduleEpisodeVM(
    var style: Styles.Style,
    var strings: Languages.Language.Strings,
    var primaryColor: PrimaryColor,
    var player: PlayerController2
) : BindableViewModel<Any>() {


    // region episode data

    var episode: Episode? = null

    /**
     * Stays null until init. Until then, onPlaybackToggle never starts login and
     * updateContentLocked keeps the current value.
     */
    private var feature: Startup.Station.Feature? = null
    var time: String? = null // Time formatted for Displaying
    var scheduleErrorArtImageUrl: String? = null
    var scheduleErrorArtImageRes: Int? = null

    // endregion

    // region content locking

    var contentLocked: MutableLiveData<Boolean> = MutableLiveData() // is the content locked

    // endregion

    // region audio

    private val playableItemVMLazy: Lazy<PlayerViewModel> = ParentViewModelLazy(this, PlayerViewModel::class)
    val playableItemVM: PlayerViewModel get() = playableItemVMLazy.value

    // endregion

    fun init(scheduleEpisode: Episode, episodes: List<Episode>, feature: Startup.Station.Feature) {
        this.episode = scheduleEpisode
        this.feature = feature
        // Fallback artwork for the schedule feature, in case the episode image cannot be shown.
        scheduleErrorArtImageUrl = StationRepo.getDefaultFeatureImage(Startup.FeatureType.SCHEDULE)
        scheduleErrorArtImageRes = StationRepo.getDefaultFeatureImageRes(Startup.FeatureType.SCHEDULE)

        // setup content locking
        contentLocked.value = feature.shouldLockForLoginState(LoginFacade.isLoggedIn())
        // observeForever is not tied to any lifecycle. The observer is removed only in onCleared.
        LoginFacade.loggedInObs.observeForever(loggedInObserver)
        // Kept so that onCleared removes the observer from the same LiveData it was added to.
        loggedInLiveData = LoginFacade.loggedInObs

        // Receives the property episode, which was assigned from scheduleEpisode a few lines
        // above.
        playableItemVM.init(episode, episodes, player)

        time = scheduleEpisode.getTime()
    }

    override fun onCleared() {
        super.onCleared()
        // Null if init never ran, so nothing is removed.
        loggedInLiveData?.removeObserver(loggedInObserver)
    }

    /**
     * Toggles playback for item at given date time.
     * OR starts the log in process, if the item is locked.
     */
    fun onPlaybackToggle() {
        // The lock is checked again against the current login state at tap time, not read from
        // contentLocked.
        if (feature?.shouldLockForLoginState(LoginFacade.isLoggedIn()) == true) {
            LoginFacade.startLoginProcess(false)
        } else {
            playableItemVM.onPlaybackToggle()
        }
    }

    // region login management

    private var loggedInLiveData: MutableLiveData<Boolean>? = null

    /**
     * Created when the object is constructed, so it already exists when init registers it.
     */
    private val loggedInObserver = Observer<Boolean> { loggedIn ->
        updateContentLocked(loggedIn)
    }

    private fun updateContentLocked(loggedIn: Boolean) {
        // A null feature keeps the previous value instead of unlocking.
        contentLocked.value = feature?.shouldLockForLoginState(loggedIn) ?: contentLocked.value
    }

    // endregion

}
