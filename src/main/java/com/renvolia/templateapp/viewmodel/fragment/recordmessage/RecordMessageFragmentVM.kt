package com.renvolia.templateapp.viewmodel.fragment.recordmessage

import android.media.MediaRecorder
import androidx.lifecycle.MutableLiveData
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.di.AppModule
import app.navigation.PageNavigator2
import app.record.RecordRequest
import app.record.RecordedMessage
import app.recorder.MicrophoneRecorder
import app.share.EmailIntent
import app.viewmodel.BindableViewModel
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import recorder.MicrophoneRecorderViewModel
import kotlin.math.ceil

class RecordMessageFragmentVM : BindableViewModel<RecordMessageFragmentVM.RecordMessageView>(),
        MicrophoneRecorderViewModel.RecorderView {

    interface RecordMessageView : BindableViewModel.Binder2<RecordMessageFragmentVM> {
        fun emailStation(email: EmailIntent)
    }

    companion object {
        private const val RECORD_DURATION_MS = 60_000L
        private const val PROGRESS_UPDATE_MS = 100L
    }

    private val microphoneRecorderVmProvider: Lazy<MicrophoneRecorderViewModel> = ParentViewModelLazy(this,
        MicrophoneRecorderViewModel::class)
    val microphoneRecorderVM: MicrophoneRecorderViewModel
        get() = microphoneRecorderVmProvider.value

    // The record button starts from an empty ring.
    val floatZero = MutableLiveData(0f)

    val feature: Startup.Station.Feature?
        get() = StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.RECORD_AUDIO).firstOrNull()
    val style get() = AppModule.provideStationStyle()
    val strings get() = AppModule.provideAppStrings()
    val primaryColor get() = AppModule.providePrimaryColor()
    val playbackControlsColor: Int get() = StationRepo.heroIconColor
    val isBannerAdDisplayed get() = StationRepo.bannerAdDisplayed

    /**
     * A null navigator skips the page notification; the recorder is still set up and the view
     * bound.
     */
    fun init(pageNavigator: PageNavigator2?) {
        pageNavigator?.setPageAndNotifyListeners(PageNavigator2.Page.RECORD_MESSAGE, feature)

        microphoneRecorderVM.setView(this)
        microphoneRecorderVM.init(MicrophoneRecorder, Player)

        view?.bindData(this)
    }

    /**
     * Each recording goes to the same cache file, so a new one replaces the last.
     */
    override fun getRecordMicrophoneRequest() = RecordRequest(
        RecordedMessage(),
        "recorded_message.m4a",
        MediaRecorder.OutputFormat.MPEG_4,
        MediaRecorder.AudioEncoder.AAC,
        1,
        128_000,
        44_100,
        RECORD_DURATION_MS,
        PROGRESS_UPDATE_MS,
        null,
        true
    )

    /**
     * The time left at the given recording progress (0-100), as m:ss rounded up.
     */
    fun getCountDownTimeText(progress: Float): String {
        val seconds = ceil(RECORD_DURATION_MS * (100f - progress) / 100f / 1000f).toInt().coerceAtLeast(0)
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }

    /**
     * Does nothing until a recording has a file.
     */
    fun onSendRecordingSelected() {
        microphoneRecorderVM.getRecordingUri()?.let { uri ->
            view?.emailStation(
                EmailIntent(
                    StationRepo.getCurrentStationRecordAudioEmails(),
                    strings.record_page_title,
                    files = arrayListOf(uri)
                )
            )
        }
    }

    /**
     * Drops the recording and returns the recorder to its start state.
     */
    fun reRecord() {
        if (microphoneRecorderVM.deleteRecording()) {
            microphoneRecorderVM.state.value = MicrophoneRecorderViewModel.RecorderState.INIT
        }
    }
}
