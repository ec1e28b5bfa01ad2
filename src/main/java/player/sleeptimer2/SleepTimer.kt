/*
 * Runs one shared countdown. start launches a main-thread coroutine that reads a one-second ticker
 * and, on each tick, sends a PROGRESS event and a time update to every listener. Once elapsed
 * reaches duration, it pauses the configured player and stops. stop cancels the ticker, sends
 * STOPPED and resets the counters, and update restarts the timer with a new duration.
 */
package player.sleeptimer2

import android.os.Bundle
import logging.Logger
import app.sleeptimer.AbstractSleepTimer
import app.sleeptimer.SleepTimerEvent
import app.sleeptimer.SleepTimerListener
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

/**
 * [AbstractSleepTimer] that updates its listeners every [timeUpdateIntervalMillis] [Long] interval with the current [elapsed] [Long] time.
 * */
object SleepTimer : AbstractSleepTimer<SleepTimerConfig>() {

    private const val timeUpdateIntervalMillis = 1000L
    /**
     * -1 means no countdown is set, and stop restores it.
     */
    override var duration = -1L
        private set
    internal var elapsed = 0L
    private val listeners = CopyOnWriteArrayList<SleepTimerListener>(arrayListOf())
    override var config: SleepTimerConfig = SleepTimerConfig.defaultConfig
    private var ticker: ReceiveChannel<Unit>? = null
    private var active = false

    internal fun notifyEvent(event: SleepTimerEvent) {
        listeners.forEach {
            it.sleepTimerEventReceived(event)
        }
    }

    internal fun notifyTimeUpdated(remaining: Long, elapsed: Long) {
        listeners.forEach {
            it.timeUpdated(remaining, elapsed)
        }
    }

    override fun addSleepTimerEventListener(listener: SleepTimerListener) {
        // Duplicates are skipped so that a listener gets each event once.
        if (listeners.contains(listener))
            return
        listeners.add(listener)
    }

    override fun cleanUp() {
        Logger.d(this, "cleanUp")
        stop()
    }

    /**
     * Elapsed time as a percentage, e.g. 30000 of 60000 ms gives 50.
     */
    override val progress get() = (elapsed.toFloat() / duration) * 100f

    override val timeElapsed: Long
        get() = elapsed

    override val timeRemaining: Long
        get() = duration - elapsed

    override val isActive get() = active

    override fun removeSleepTimerEventListener(listener: SleepTimerListener) {
        listeners.remove(listener)
    }

    override fun start(duration: Long) {
        // Stopping first cancels any running ticker, so two loops never advance elapsed together.
        stop()
        Logger.i(this, "start $duration")
        this.duration = duration
        // A zero initial delay makes the first tick fire at once, reporting 0 elapsed.
        val ticker = ticker(timeUpdateIntervalMillis, 0)
        this.ticker = ticker
        elapsed = 0
        CoroutineScope(Dispatchers.Main).launch {
            for (event in ticker) {
                // Here duration is the captured start parameter, so stop resetting the property to
                // -1 does not alter this loop's arithmetic.
                val progress = (elapsed.toFloat() / duration) * 100f
                val bundle = Bundle().apply {
                    putFloat("progress", progress)
                }
                notifyEvent(SleepTimerEvent(SleepTimerEvent.EventType.PROGRESS, bundle))
                notifyTimeUpdated(duration - elapsed, elapsed)
                // The check comes after notifying, so listeners see 0 remaining before the pause:
                // duration 3000 gives ticks at 0, 1000, 2000 and 3000 elapsed.
                if (elapsed >= duration) {
                    config.player?.pause()
                    stop()
                    break
                }
                elapsed += timeUpdateIntervalMillis
            }
        }
        active = true
        notifyEvent(SleepTimerEvent(SleepTimerEvent.EventType.STARTED))
    }

    override fun stop() {
        Logger.i(this, "stop")
        active = false
        val ticker = ticker
        // Only a running timer emits STOPPED and resets its values; when idle, stop just clears
        // the active flag.
        if (ticker != null) {
            ticker.cancel()
            notifyEvent(SleepTimerEvent(SleepTimerEvent.EventType.STOPPED))
            duration = -1L
            elapsed = 0L
        }
        this.ticker = null
    }

    override fun update(duration: Long) {
        Logger.i(this, "update $duration")
        // Restarting resets elapsed to 0, so the new duration counts from now.
        start(duration)
    }

}
