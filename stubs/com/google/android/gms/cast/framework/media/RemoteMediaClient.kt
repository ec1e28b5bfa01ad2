/*
 * Stand-in for Play services' RemoteMediaClient (see ../CastContext.kt): keeps what the app loads and its playback
 * commands as the receiver's media status, and tells the registered callbacks on each change. Nothing is sent to a
 * device.
 */
package com.google.android.gms.cast.framework.media

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaStatus
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Every command rebuilds the media status from the previous one plus its change and then calls
 * each callback; nothing returns a pending result.
 */
class RemoteMediaClient internal constructor() {

    open class Callback {
        open fun onStatusUpdated() {}
    }

    private val callbacks = CopyOnWriteArrayList<Callback>()

    var mediaStatus: MediaStatus? = null
        private set

    val mediaInfo: MediaInfo? get() = mediaStatus?.mediaInfo
    val playerState: Int get() = mediaStatus?.playerState ?: MediaStatus.PLAYER_STATE_UNKNOWN
    val streamDuration: Long get() = mediaInfo?.streamDuration ?: 0L
    /**
     * This is the last loaded or sought position, unlike Play services, which moves it on from the
     * last status while media plays.
     */
    val approximateStreamPosition: Long get() = mediaStatus?.streamPosition ?: 0L

    fun registerCallback(callback: Callback) {
        callbacks.addIfAbsent(callback)
    }

    fun unregisterCallback(callback: Callback) {
        callbacks.remove(callback)
    }

    fun load(request: MediaLoadRequestData) = update(request.mediaInfo,
        if (request.autoplay != false) MediaStatus.PLAYER_STATE_PLAYING else MediaStatus.PLAYER_STATE_PAUSED,
        request.currentTime, request.playbackRate)

    fun play() = update(state = MediaStatus.PLAYER_STATE_PLAYING)

    fun pause() = update(state = MediaStatus.PLAYER_STATE_PAUSED)

    fun stop() = update(state = MediaStatus.PLAYER_STATE_IDLE, idleReason = MediaStatus.IDLE_REASON_CANCELED)

    fun seek(position: Long) = update(position = position)

    fun setPlaybackRate(rate: Double) = update(rate = rate)

    private fun update(
        info: MediaInfo? = mediaInfo,
        state: Int = playerState,
        position: Long = approximateStreamPosition,
        rate: Double = mediaStatus?.playbackRate ?: 1.0,
        idleReason: Int = MediaStatus.IDLE_REASON_NONE,
    ) {
        mediaStatus = MediaStatus(info, 1L, 0, rate, state, idleReason, position, 0L, 1.0, false, null, 0, 0, null, 0,
            null, false, null, null, null, null)
        callbacks.forEach { it.onStatusUpdated() }
    }
}
