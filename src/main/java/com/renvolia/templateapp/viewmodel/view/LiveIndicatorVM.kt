/*
 * Shows a live indicator while the player's current source is on demand (IP_OD) and lets the user
 * return to live. player must be assigned before init, which reads the current source and
 * registers this as a listener; onCleared removes the listener. switchToLive starts the current
 * station and tells the view.
 */
package com.renvolia.templateapp.viewmodel.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.languages.Languages
import app.di.PrimaryColor
import media.playback.MediaSource
import media.playback.PlaybackItem
import media.playback.PlayerController2 as PlayerController
import media.playback.SourceListener
import media.playback.StreamType
import app.core.feeds.StationRepo
import app.viewmodel.BindableViewModel

class LiveIndicatorVM : BindableViewModel<LiveIndicatorVM.LiveIndicatorView>(), SourceListener {

    lateinit var player: PlayerController
    fun init() {
        // This uses setValue, so init must run on the main thread.
        visible.value = player.getCurrentSource()?.sourceType == StreamType.IP_OD
        player.addServiceChangeListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        player.removeServiceChangeListener(this)
    }

    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings

    val visible = MutableLiveData(false)

    //<editor-fold defaultstate="collapsed" desc="SourceListener">
    override fun onServiceChanged(playbackItem: PlaybackItem?) {
    }

    override fun onSourceChanged(source: MediaSource?) {
        // postValue is used because source changes may arrive off the main thread.
        visible.postValue(source?.sourceType == StreamType.IP_OD)
    }
    //</editor-fold>

    fun switchToLive() {
        StationRepo.currentStation?.play()
        view?.switchToLiveSelected()
    }


    interface LiveIndicatorView : BindableViewModel.Binder2<LiveIndicatorVM> {
        override fun bindData(vm: LiveIndicatorVM) {}
        fun switchToLiveSelected()
    }
}
