package app.playback.buffering

import events.BufferState
import logging.Logger
import media.playback.PlaybackItem
import player.BufferEvent

/**
 * Keeps the buffering state of each item of a queue; the *Task steps move it. [currentIndex] is the
 * item that plays (-1 for none), [player] buffers it and [listener] hears each state change.
 */
class BufferingController(
    val items: List<PlaybackItem>,
    var player: Buffer?,
    private val listener: Listener
) {
    interface Buffer {
        fun startBuffering()
        fun stopBuffering()
        fun setVolume(volume: Float)
        /** True while the buffer holds data ahead of the play position. */
        fun isBuffered(): Boolean
    }

    interface Listener {
        fun onBufferEvent(event: BufferEvent)
        fun onBufferError(message: String, error: Throwable?)
        fun onVolumeChanged(volume: Float)
    }

    var active = false
    var currentIndex = -1
    val states = MutableList(items.size) { BufferState.Type.Event.Idle }

    /** A started item whose buffer filled counts as stopped buffering; listeners hear of it. */
    fun updateBufferState() {
        if (currentIndex == -1) return
        val state = states[currentIndex]
        if ((state == BufferState.Type.Event.Starting || state == BufferState.Type.Event.Restarting) &&
            player?.isBuffered() == true) {
            states[currentIndex] = BufferState.Type.Event.Stopped
            notifyEvent(BufferEvent(states[currentIndex], items[currentIndex]))
        }
    }

    fun checkNow() {
        if (active) updateBufferState()
    }

    fun clearState() {
        if (currentIndex != -1) states[currentIndex] = BufferState.Type.Event.Idle
    }

    fun notifyEvent(event: BufferEvent) = listener.onBufferEvent(event)

    fun notifyError(message: String, error: Throwable?) {
        Logger.e(TAG, message)
        listener.onBufferError(message, error)
    }

    fun onVolumeChanged(volume: Float) = listener.onVolumeChanged(volume)

    fun setVolume(volume: Float) {
        player?.setVolume(volume)
    }

    companion object {
        private const val TAG = "BufferingController"
    }
}
