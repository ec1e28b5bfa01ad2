/*
 * Samples the player's start time, position, duration and buffer progress on a main-thread ticker
 * and passes each sample to every registered ProgressListener. pollForPosition opens a ticker
 * channel and starts a coroutine that drains it. stopPollingForPosition cancels that channel,
 * which ends the loop, and clears the field so the next poll builds a new one. A listener that is
 * already registered is not added again.
 */
package app.player3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import media.playback.PlayerController2
import media.playback.PositionPoller
import media.playback.ProgressListener

class ProgressProvider(private val player: PlayerController2) : PositionPoller {

    private var ticker: ReceiveChannel<Unit>? = null

    private val callbacks = mutableListOf<ProgressListener>()

    private fun notifyProgress(
        startTimeMs: Long,
        positionMs: Long,
        durationMs: Long,
        bufferProgress: Int
    ) {
        callbacks.forEach { subscriber ->
            subscriber.onProgressUpdated(
                startTimeMs,
                positionMs,
                durationMs,
                bufferProgress
            )
        }
    }

    /**
     * Read only when a ticker is created, so a change takes effect after the next stop and
     * restart.
     */
    override var updateIntervalMs: Long = 1000L

    override fun addProgressCallback(callback: ProgressListener) {
        if (callbacks.contains(callback)) return
        callbacks.add(callback)
    }

    override fun removeProgressCallback(callback: ProgressListener) {
        callbacks.remove(callback)
    }

    override fun pollForPosition() {
        // Returns while an open ticker exists, so repeated calls do not start parallel sampling
        // loops.
        if (ticker != null && ticker?.isClosedForReceive != true) {
            return
        }

        // A zero initial delay sends the first sample at once.
        val tickerChannel = ticker(
            delayMillis = this.updateIntervalMs,
            initialDelayMillis = 0L
        )
        ticker = tickerChannel
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            // Iterates the channel created here, so a later restart does not affect this loop
            for (tick in tickerChannel) {
                notifyProgress(
                    player.getStartTimeMs(),
                    player.getPositionMs(),
                    player.getDurationMs(),
                    player.getBufferProgress()
                )
            }
        }
    }

    override fun stopPollingForPosition() {
        ticker?.cancel()
        ticker = null
    }

    fun getProgressPercent(progressMs: Long, duration: Long): Int {
        // Unknown (-1) values or a zero duration give 0. For example, 30000 ms of 120000 gives 25.
        return if (progressMs != -1L &&
            duration != -1L &&
            duration != 0L
        ) {

            ((progressMs.toFloat() / duration) * 100F).toInt()
        } else {
            0
        }
    }
}
