/*
 * Switches the app to a chosen station and then asks the view to go home. init looks up the
 * station by id, stores the launchHome flag, binds the view and starts changeStation.
 * changeStation stops the player and tells the wearable side a switch has started. It then asks
 * StationRepo to switch and, in the callback, re-initialises analytics, search, hero slides, hero
 * metadata and the current station's player before returning home. The changingStation flag and
 * the loading LiveData are shared state that the bound view can observe.
 */
package com.renvolia.templateapp.viewmodel.activity.ellarex

import app.zennoren.VeltaRioRepo as AnalyticsConfig
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.wearable.common.model.WearableRepo
import app.core.feeds.StationRepo
import app.home3.HomeHeroSlides
import logging.Logger
import metadata.HeroMetaDataRepo
import media.playback.PlayerController2
import media.playback.isPlaying
import search.SearchRepo
import app.di.PrimaryColor
import app.viewmodel.BindableViewModel

class EllaRexActivityVM: BindableViewModel<EllaRexActivityVM.EllaRexActivityView>() {

    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style
    lateinit var player: PlayerController2

    var changingStation = false

    /**
     * Passed unchanged to the view's launchHome on every return path, whether the switch succeeds,
     * fails or is skipped.
     */
    private var launchHome = false

    /**
     * Set to true just before the player stops and back to false when the switch callback runs;
     * the null-id path never touches it.
     */
    var loading: MutableLiveData<Boolean> = MutableLiveData()

    var station: Startup.Station? = null

    private fun returnToHome(playStation: Boolean) {
        if (playStation) StationRepo.currentStation?.play()
        view?.launchHome(launchHome)
    }

    private fun returnToHomeAfterSwitch(playStation: Boolean) {
        if (playStation) StationRepo.currentStation?.play()
        view?.launchHome(launchHome)
    }

    fun changeStation(stationId: String?) {
        // Repeat calls are ignored while a switch is in progress; the flag is cleared when the
        // switch ends or is skipped for a null id.
        if (changingStation) return
        changingStation = true

        // Was something playing before the switch? If so, play the station again afterwards
        val wasPlaying = player.getPlaybackState().isPlaying()

        // A null id skips every repo call and goes home at once. wasPlaying still decides whether
        // StationRepo.currentStation, which is whatever station was already current, gets played.
        if (stationId == null) {
            Logger.e(this, "Station id cannot be null")
            changingStation = false
            returnToHome(wasPlaying)
        }
        else {
            loading.value = true
            player.stop()

            WearableRepo.sendChangeStationStarted(stationId)

            // Whatever the value of success, the callback clears loading and re-initialises
            // analytics, search and hero data with stationId; success only picks which return-home
            // method runs.
            StationRepo.switchStationTo(stationId) { success ->
                loading.value = false
                WearableRepo.sendChangeStationComplete(stationId, success)
                AnalyticsConfig.init(stationId)
                SearchRepo.init(stationId)
                HomeHeroSlides.onSwitchStation()
                HeroMetaDataRepo.onSwitchStation()
                // Passes the current station as a one-item list with index 0.
                StationRepo.currentStation?.let { it.player.init(listOf(it), 0) }
                changingStation = false
                if (success) returnToHomeAfterSwitch(wasPlaying)
                else returnToHome(wasPlaying)
            }
        }
    }

    fun init(stationId: String?, launchHome: Boolean) {
        station = if (stationId != null) StationRepo.getStationWithId(stationId) else null
        this.launchHome = launchHome
        view?.bindData(this)
        // launchHome must already be stored here, because a null id makes changeStation return
        // home immediately, before this method ends.
        changeStation(stationId)
    }

    interface EllaRexActivityView: BindableViewModel.Binder2<EllaRexActivityVM> {
        fun launchHome(launchHome: Boolean)
    }

}
