/*
 * Polls a PlayerController2 on a fixed interval and fans each reading out to registered
 * ProgressListeners. pollForPosition starts a ticker channel whose first tick is immediate. A
 * coroutine on the Main dispatcher then reads start time, position, duration and buffer progress
 * on each tick. stopPollingForPosition cancels that channel, which ends the loop, and a later
 * pollForPosition starts a fresh one.
 */
package app.player4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import media.playback.PlayerController2
import media.playback.PositionPoller
import media.playback.ProgressListener

class ProgressProvider(private val player: PlayerController2) : PositionPoller {

    private val progressCallbacks = mutableListOf<ProgressListener>()
    /**
     * Read only when a ticker is created, so a change takes effect on the next start of polling.
     */
    override var updateIntervalMs: Long = 1000L
    private var tickerChannel : ReceiveChannel<Unit>? = null

    override fun addProgressCallback(callback: ProgressListener) {
        // Registering the same listener twice is ignored, so it is notified once per tick.
        if (progressCallbacks.contains(callback)){
            return
        }

        progressCallbacks.add(callback)
    }

    fun getProgressPercent(progressMs: Long, duration: Long): Int{
        // Returns 0 for -1 readings and zero duration; otherwise, e.g. 30000 of 120000 ms gives
        // 0.25 × 100 = 25.
        return if (progressMs == -1L || duration == -1L || duration == 0L){
            0
        }else{
            ((progressMs.toFloat() / duration) * 100f).toInt()
        }
    }

    @Suppress("SENSELESS_COMPARISON")
    override fun pollForPosition() {
        // An open ticker means polling is already running
        tickerChannel?.let {
            if (!it.isClosedForReceive){
                return
            }
        }
        val channel = ticker(updateIntervalMs, 0L)
        tickerChannel = channel
        CoroutineScope(Dispatchers.Main).launch {
            for (tick in channel) {
                notifyProgress(player.getStartTimeMs(), player.getPositionMs(), player.getDurationMs(), player.getBufferProgress() )
            }
        }
    }

    override fun removeProgressCallback(callback: ProgressListener) {
        progressCallbacks.remove(callback)
    }

    override fun stopPollingForPosition() {
        // Cancelling closes the channel, so the for loop in pollForPosition exits.
        tickerChannel?.cancel()
        tickerChannel = null
    }

    private fun notifyProgress(progressStamp: Long, progressMilliSeconds: Long, durationMilliSeconds: Long, bufferProgress : Int) {
        // Runs on the Main dispatcher, in registration order.
        for (progress in progressCallbacks) {
            progress.onProgressUpdated(progressStamp, progressMilliSeconds, durationMilliSeconds, bufferProgress)
        }
    }


}
