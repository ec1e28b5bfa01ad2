/*
 * Runs a record-then-play-back screen. It listens to a Recorder and an optional PlayerController2,
 * and it exposes state, progress and availability as LiveData. init registers both listeners,
 * prepares recordedItem with the player and sets state to INIT. Recording events store the latest
 * request and update state and progress; when recording stops, the recorded content is handed to
 * recordedItem. Playback progress is estimated by a ticker rather than read from the player. The
 * ticker starts on PLAYING from the stored position and is cancelled on pause, stop, completion or
 * onCleared, which also unregisters both listeners.
 */
package recorder

import androidx.lifecycle.MutableLiveData
import app.player.PlayerViewModel
import app.recorder.MicrophoneRecorder
import app.viewmodel.BindableViewModel
import logging.Logger.w
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import media.playback.AudioEvent
import media.playback.PlayerController2
import media.playback.PlayerEventListener
import app.record.Recorder
import app.record.RecordListener
import app.record.RecordRequest
import app.record.RecordingEvent
import app.record.RecordingEvent.EventType.RECORDING_FAILED
import app.record.RecordingEvent.EventType.RECORDING_PROGRESS
import app.record.RecordingEvent.EventType.RECORDING_STARTED
import app.record.RecordingEvent.EventType.RECORDING_STOPPED

class MicrophoneRecorderViewModel : BindableViewModel<MicrophoneRecorderViewModel.RecorderView>(),

        RecordListener, PlayerEventListener {

    /**
     * Estimated playback position in milliseconds. It survives a pause, so a resumed timer
     * continues from it, and it is reset to 0 when recording starts or playback completes.
     */
    private var position: Long = 0
    var recordedItem = PlayerViewModel()

    enum class RecorderState {
        INIT, RECORDING, PLAYBACK
    }

    private var player: PlayerController2? = null
    private var recorder: Recorder? = null
    /**
     * Overwritten by every recording event; it supplies the duration, file URI and file to delete.
     */
    private var request: RecordRequest? = null
    /**
     * The ticker channel itself; cancelling it ends the for loop in startPlaybackTimer.
     */
    private var timerJob: ReceiveChannel<Unit>? = null
    /**
     * Set in init from the player's progress provider, with a fallback of 1000 ms when there is no
     * player or provider.
     */
    private var progressIntervalMs: Long = 1000 // default 1 second

    val recordingProgress = MutableLiveData<Float>()
    val playbackProgress = MutableLiveData<Float>()
    val isRecordingAvailable = MutableLiveData<Boolean>()
    val state = MutableLiveData<RecorderState>()

    internal fun cancelTimer() {
        timerJob?.cancel()
        timerJob = null
    }

  private fun startPlaybackTimer(position: Long, duration: Long, updateMs: Long) {
    // Start a new timer if our elapsed time is not at total duration
    if (position >= duration) return

    var elapsed = position
    val updateInterval = updateMs

    // The first tick comes one interval after start. For example, with position 0, duration 1000
    // and 100 ms ticks, progress reads 10 after the first tick.
    val timer = ticker(delayMillis = updateInterval, initialDelayMillis = updateInterval)
    timerJob = timer

        // Runs on the main dispatcher, so LiveData.value may be set directly. The scope is not
        // tied to this ViewModel, so the loop stops only through cancelTimer.
        CoroutineScope(Dispatchers.Main).launch {
            for (event in timer) {
                // Increment elapsed value by our update interval
                elapsed += updateInterval

                // Here we update our playback progress
                this@MicrophoneRecorderViewModel.position = elapsed
                // Progress is a percentage; for example, elapsed 2500 of duration 10000 gives 25f.
                playbackProgress.value = elapsed.toFloat() / duration * 100f

                // Stop now if our timer has finished and let our player do it naturally
                if (elapsed >= duration) {
                    // cancelTimer also nulls timerJob, so the next PLAYING event starts a fresh
                    // ticker.
                    cancelTimer()
                }
            }
        }
    }

    fun deleteRecording(): Boolean {
        // Without a request there is nothing to delete and the result is false; on success,
        // progress and availability are reset.
        val success = request?.let { MicrophoneRecorder.deleteRecording(it) } ?: false
        if (success) {
            recordingProgress.value = 0f
            isRecordingAvailable.value = false
        } else {
            w(this, "File could not be deleted")
        }

        return success
    }

    /**
     * Null until a recording event has delivered a request.
     */
    fun getRecordingUri() = request?.content?.recordedFileUri

    fun init(recorder: Recorder, player: PlayerController2? = null) {
        this.recorder = recorder
        this.player = player
        player?.addPlayerEventListener(this)
        progressIntervalMs = player?.getProgressProvider()?.updateIntervalMs ?: 1000

        recorder.addRecordListener(this)

        player?.let { player ->
            recordedItem.init(null, player = player)
        }

        state.value = RecorderState.INIT

        // If no view is attached yet, nothing is bound here.
        view?.bindData(this)
    }

    override fun microphoneRecordingEventReceived(evt: RecordingEvent) {
        request = evt.request

        when (evt.event) {
            RECORDING_STARTED -> {
                // A new recording rewinds playback and detaches recordedItem from the previous
                // recording's content.
                position = 0
                playbackProgress.value = 0f
                recordedItem.setNewService(null)
                state.value = RecorderState.RECORDING
                isRecordingAvailable.value = false
            }
            RECORDING_PROGRESS -> {
                evt.data?.let {
                    // Progress comes from the "progress" key of the event data, defaulting to 0.
                    val progress = it.getFloat("progress", 0f)
                    recordingProgress.value = progress
                }
            }
            RECORDING_STOPPED -> {
                // state is not changed here; it stays RECORDING until playback of the recording
                // starts.
                recordedItem.setNewService(evt.request?.content)

                isRecordingAvailable.value = true
            }
            RECORDING_FAILED -> {
                // A failure resets recording progress only; state and availability are left as
                // they were.
                recordingProgress.value = 0f
            }
            else -> {
                // Do nothing
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancelTimer()
        player?.removePlayerEventListener(this)
        player = null
        recorder?.removeRecordListener(this)
        recorder = null
        recordedItem.onCleared()
    }

    override fun playerEventReceived(evt: AudioEvent) {
        if (evt.event == AudioEvent.EventType.PLAYBACK) {
            // Each branch acts only when recordedItem's service is the current one, so playing
            // other items doesn't move this timer.
            if (evt.playbackState == AudioEvent.PlaybackState.STOPPED ||
                    evt.playbackState == AudioEvent.PlaybackState.PAUSED) {
                // Stop any playback timer
                if (recordedItem.isCurrentService(recordedItem.service)) {
                    cancelTimer()
                }
            } else if (evt.playbackState == AudioEvent.PlaybackState.PLAYING) {
                // Resumes from the stored position; the duration falls back to 1 ms when there is
                // no request.
                if (recordedItem.isCurrentService(recordedItem.service)) {
                    // Start our playback progress timer
                    startPlaybackTimer(position, request?.durationMs ?: 1, 100L)
                    state.value = RecorderState.PLAYBACK
                }
            }
        } else if (evt.event == AudioEvent.EventType.COMPLETE) {
            // Completion rewinds the position to 0, so the next PLAYING event starts progress from
            // zero.
            if (recordedItem.isCurrentService(recordedItem.service)) {
                // Stop any playback timer
                cancelTimer()

                // Rewind
                position = 0
            }
        }
    }

    fun recordingOnPlaybackToggle() {
        recordedItem.onPlaybackToggle()
    }

    fun startRecording() {
        // Playback is paused before recording. The request comes from the view, and nothing starts
        // if either the view or the request is null.
        player?.pause()

        view?.getRecordMicrophoneRequest()?.let {
            recorder?.startRecording(it)
        }
    }

    fun stopRecording() {
        // The stop call is forwarded to the recorder only while state is RECORDING.
        if (state.value == RecorderState.RECORDING) {
            recorder?.stopRecording()
        }
    }

    /**
     * The view supplies the record request; its bindData does nothing by default.
     */
    interface RecorderView: BindableViewModel.Binder2<MicrophoneRecorderViewModel> {
        fun getRecordMicrophoneRequest(): RecordRequest?
        override fun bindData(vm: MicrophoneRecorderViewModel) {
        }
    }
}
