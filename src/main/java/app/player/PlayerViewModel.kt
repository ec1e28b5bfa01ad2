/*
 * Keeps LiveData for one playback item for a view to observe: player state, whether it can pause
 * or seek, seek-bar and buffer progress, and elapsed and remaining time text. init stores the
 * item, a copy of the playlist and the player, and registers as a player listener. Player events
 * and position-poller callbacks then flow through the private update methods into those values.
 * Whether the item is the player's current one decides the source: live readings from the player,
 * or else the item's stored duration and start position.
 */
package app.player

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import com.renvolia.framework.mvvvm.view.AIMSeekBar.OnSeekProgressListener
import media.playback.AudioEvent
import media.playback.AudioEvent.EventType
import media.playback.AudioEvent.PlaybackState
import media.playback.PlaybackItem
import media.playback.PlayerController2
import media.playback.PlayerEventListener
import media.playback.PositionPoller
import media.playback.ProgressListener
import media.playback.StreamType
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.roundToInt

open class PlayerViewModel : BaseViewModel(), PlayerEventListener, OnSeekProgressListener, ProgressListener {

    var playerState = MutableLiveData<PlaybackState>()
    var canPause = MutableLiveData<Boolean>()
    var canSeek = MutableLiveData<Boolean>()
    private var currentService: PlaybackItem? = null
    val service: PlaybackItem?
        get() = currentService
    var playlist: MutableList<PlaybackItem>? = null
        private set
    var progress = MutableLiveData<Int>()
    var bufferProgress = MutableLiveData<Int>()
    var progressText = MutableLiveData<String>()
    var durationText = MutableLiveData<String>()
    protected var liveTimeFormatter: TimeFormatter = DefaultTimeFormatter()
        private set
    protected var odTimeFormatter: TimeFormatter = DefaultTimeFormatter()
        private set

    protected var player: PlayerController2? = null
        private set
    private var progressProvider: PositionPoller? = null

    /**
     * While false, player and poller updates leave progress and bufferProgress untouched so they
     * don't replace a seek in progress; cleared when the user starts seeking and set again once
     * the seek is sent.
     */
    var seekBarUpdatesEnabled = true

    /**
     * The formatter defaults are the current fields, so leaving them out keeps the existing
     * formatters. State is only read when an item is given.
     */
    fun init(currentService: PlaybackItem?,
             playlist: List<PlaybackItem>? = null,
             player: PlayerController2,
             liveTimeStringFormatter : TimeFormatter = liveTimeFormatter,
             odTimeStringFormatter : TimeFormatter = odTimeFormatter) {
        this.currentService = currentService
        this.playlist = playlist?.toMutableList()
        this.player = player
        progressProvider = player.getProgressProvider()
        liveTimeFormatter = liveTimeStringFormatter
        odTimeFormatter = odTimeStringFormatter

        player.addPlayerEventListener(this)
        if (currentService != null) updateFromPlayer(currentService, player)
    }

    /**
     * An item is current when its own player reports it as its current item; null is never
     * current.
     */
    open fun isCurrentService(service : PlaybackItem?) : Boolean {
        return service != null && service.player?.getCurrentService() == service
    }

    /**
     * Always shows the item's stored duration and start position, even when it is playing;
     * setService below prefers live player values. Both skip items without a player.
     */
    fun setNewService(currentService: PlaybackItem?) {
        this.currentService = currentService
        currentService?.player?.let { updateFromService(currentService, it) }
    }

    fun setService(currentService: PlaybackItem?) {
        this.currentService = currentService
        currentService?.player?.let { updateFromPlayer(currentService, it) }
    }

    /**
     * For the current item every value comes straight from the player; otherwise only time text
     * and progress are derived from stored data.
     */
    private fun updateFromPlayer(currentService: PlaybackItem, player: PlayerController2) {
        if (isCurrentService(currentService)) {
            setCanPause(player.getCurrentSource()?.canPause() == true)
            setCanSeek(player.getCurrentSource()?.canSeek() == true)
            updateTimeText(player.getPositionMs(), player.getDurationMs())
            updatePlayerState(player.getPlaybackState())
            updateProgress(player.getProgress())
            updateBufferProgress(player.getBufferProgress())
        } else {
            updateFromService(currentService, player)
        }
    }

    private fun updateFromService(currentService: PlaybackItem, player: PlayerController2) {
        val duration = currentService.duration ?: -1
        val position = player.getStartPositionForService(currentService)
        updateTimeText(position, duration)
        // Percent of the duration, e.g. a start position of 45,000 ms in 180,000 ms gives 25. A
        // negative position shows 0, and a NaN result leaves progress unchanged.
        val progress = if (position < 0) 0f else (position / duration.toFloat()) * 100
        if (!progress.isNaN()) {
            updateProgress(progress.roundToInt())
        }
    }

    private fun startProgressUpdates() {
        progressProvider?.let { it.addProgressCallback(this) }
    }

    /**
     * Detaches from player events and the poller, drops the player and empties the playlist copy.
     */
    override fun onCleared() {
        super.onCleared()
        player?.let { it.removePlayerEventListener(this) }
        stopProgressUpdates()
        player = null
        playlist?.clear()
    }

    private fun stopProgressUpdates() {
        progressProvider?.let { it.removeProgressCallback(this) }
    }

    /**
     * An item that isn't current, or has failed, has its sources' failed state reset and is
     * started: at its index in the playlist when one is set (not at all if it isn't in it), or
     * else through the item itself. A current, working item just toggles play and pause.
     */
    open fun onPlaybackToggle() {
        if (!isCurrentService(currentService) || currentService?.hasFailed() == true) {
            currentService?.setAllSourcesFailedSate(false)
            playlist?.let {
                val startPosition = currentService?.let { service -> it.indexOf(service) } ?: -1
                if (startPosition >= 0) {
                    player?.play(it, startPosition)
                }
            } ?: run {
                currentService?.play()
            }
        }
        else {
            togglePlayPause()
        }
    }

    // Shows the time of day of the live position, formatted as a UTC time
    private fun updateLiveTimeText(currentDateTime : Long, position: Long) {
        // The local time of day is copied into a cleared UTC calendar, so its milliseconds count
        // from midnight; e.g. 14:05:09 gives 50,709,000 ms, which the formatter shows as
        // "14:05:09".
        val dateTime: Calendar = Calendar.getInstance()
        dateTime.timeInMillis = currentDateTime + position
        val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utcCalendar.clear()
        utcCalendar.set(Calendar.HOUR_OF_DAY, dateTime.get(Calendar.HOUR_OF_DAY))
        utcCalendar.set(Calendar.MINUTE, dateTime.get(Calendar.MINUTE))
        utcCalendar.set(Calendar.SECOND, dateTime.get(Calendar.SECOND))
        val updatedDurationMilli = utcCalendar.timeInMillis
        progressText.value = liveTimeFormatter.generateTimeStr(updatedDurationMilli)
        durationText.value = "-"
    }

    private fun updateTimeText(position: Long, duration: Long) {
        progressText.value = odTimeFormatter.generateTimeStr(position)
        // The second value is the time left, duration minus position: 30,000 ms into 90,000 ms
        // gives "-01:00". A negative duration shows "-".
        durationText.value = if (duration >= 0) "-${odTimeFormatter.generateTimeStr((position-duration)*-1)}" else "-"
    }

    /**
     * Decides from the last published state, not the player: playing or buffering pauses when the
     * source allows it and stops otherwise; stopped or paused plays; any other state does nothing.
     */
    protected fun togglePlayPause() {
        val state = playerState.value
        if (state == PlaybackState.PLAYING || state == PlaybackState.BUFFERING) {
            if (player?.getCurrentSource()?.canPause() == true) { player?.pause() }
            else { player?.stop() }
        }
        else if (state == PlaybackState.STOPPED || state == PlaybackState.PAUSED) { player?.play() }
    }

    /**
     * Poller callbacks are added only on PLAYING and removed on STOPPED or PAUSED; other states
     * leave the registration as it is.
     */
    private fun updatePlayerState(playerState: PlaybackState?) {
        this.playerState.value = playerState
        if (playerState == PlaybackState.PLAYING) { startProgressUpdates() }
        else if (playerState == PlaybackState.STOPPED || playerState == PlaybackState.PAUSED) { stopProgressUpdates() }
    }

    private fun updateProgress(progress: Int) {
        if (!seekBarUpdatesEnabled) return
        this.progress.value = progress
    }

    private fun updateBufferProgress(bufferProgress: Int) {
        if (!seekBarUpdatesEnabled) return
        this.bufferProgress.value = bufferProgress
    }

    fun setCanPause(canPause: Boolean = false) {
        this.canPause.value = canPause
    }

    fun setCanSeek(canSeek: Boolean = false) {
        this.canSeek.value = canSeek
    }

    /**
     * IP sources with a known wall-clock time (not -1) show the live time of day; all others show
     * elapsed and remaining time.
     */
    override fun onProgressUpdated(currentDateTime: Long, position: Long, duration: Long, bufferPercentage : Int) {
        if (player?.getCurrentSource()?.sourceType == StreamType.IP && currentDateTime != -1L) {
            updateLiveTimeText(currentDateTime, position)
        } else {
            updateTimeText(position, duration)
        }
    }

    override fun onUserChangedSeekProgress(progress: Int) {
        val duration = player?.getDurationMs() ?: -1
        // Maps the 0 to 100 seek bar onto the duration: 40 of a 200,000 ms track gives 80,000 ms.
        val seekPositionToMilli = ((duration / 100f) * progress).toLong()
        player?.seekTo(seekPositionToMilli)
        this.progress.value = progress
        seekBarUpdatesEnabled = true
    }

    /**
     * Pairs with onUserChangedSeekProgress, which turns updates back on after seeking.
     */
    override fun onUserStartChangedSeekProgress() {
        seekBarUpdatesEnabled = false
    }

    /**
     * PLAYBACK and PRE_ROLL_LOADING refresh the abilities and state for the current item; for any
     * other item they show STOPPED with pausing off, and canSeek is left unchanged. PROGRESS reads
     * "progress" and "buffer_progress" from the event data, 0 when absent, and COMPLETE sets both
     * to 100.
     */
    override fun playerEventReceived(evt: AudioEvent) {
        if (evt.event == EventType.PLAYBACK || evt.event == EventType.PRE_ROLL_LOADING) {
            if (isCurrentService(currentService)) {
                setCanPause(player?.getCurrentSource()?.canPause() == true)
                setCanSeek(player?.getCurrentSource()?.canSeek() == true)
                updatePlayerState(evt.playbackState)
            } else {
                setCanPause(false)
                updatePlayerState(PlaybackState.STOPPED)
            }
        } else if (evt.event == EventType.PROGRESS) {
            if (isCurrentService(currentService)) {
                updateProgress(evt.data?.getInt("progress", 0) ?: 0)
                updateBufferProgress(evt.data?.getInt("buffer_progress", 0) ?: 0)
            }
        } else if (evt.event == EventType.COMPLETE && isCurrentService(currentService)) {
            updateProgress(100)
            updateBufferProgress(100)
        }
    }
}
