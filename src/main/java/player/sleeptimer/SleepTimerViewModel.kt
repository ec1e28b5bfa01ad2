/*
 * Exposes a SleepTimer's state to the UI as LiveData and forwards start, stop, update and listener
 * calls to it. init must come first: until then the timer reference is null and each forwarding
 * call does nothing. init seeds the values from the timer and registers this model as its
 * listener. After that, timeUpdated and sleepTimerEventReceived keep the values current, and
 * onCleared unregisters.
 */
package player.sleeptimer

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import app.sleeptimer.SleepTimer
import app.sleeptimer.SleepTimerEvent
import app.sleeptimer.SleepTimerListener
import app.viewmodel.BaseViewModel

class SleepTimerViewModel : BaseViewModel(), SleepTimerListener {
    private var sleepTimer: SleepTimer? = null
    var active = MutableLiveData<Boolean>()
    var progress = MutableLiveData<Float>()
    var timeRemainingMs = MutableLiveData<Long>()
    var timeRemaining = MutableLiveData<String>()
    var timeElapsedMs = MutableLiveData<Long>()
    var timeElapsed = MutableLiveData<String>()

    fun addSleepTimerEventListener(listener: SleepTimerListener) {
        sleepTimer?.addSleepTimerEventListener(listener)
    }

    fun init(sleepTimer: SleepTimer) {
        this.sleepTimer = sleepTimer
        active.value = sleepTimer.isActive
        val remaining = sleepTimer.timeRemaining
        timeRemainingMs.value = remaining
        // formatElapsedTime takes seconds, so milliseconds are divided by 1,000, truncating;
        // 125,500 ms becomes 125 s, shown as 02:05.
        timeRemaining.value = DateUtils.formatElapsedTime(remaining / 1_000)
        val elapsed = sleepTimer.timeElapsed
        timeElapsedMs.value = elapsed
        timeElapsed.value = DateUtils.formatElapsedTime(elapsed / 1_000)
        sleepTimer.addSleepTimerEventListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering keeps the timer from holding and calling back into a cleared model.
        sleepTimer?.removeSleepTimerEventListener(this)
    }

    fun removeSleepTimerEventListener(listener: SleepTimerListener) {
        sleepTimer?.removeSleepTimerEventListener(listener)
    }

    override fun sleepTimerEventReceived(evt: SleepTimerEvent) {
        when (evt.event) {
            SleepTimerEvent.EventType.STARTED -> active.value = true
            SleepTimerEvent.EventType.STOPPED -> active.value = false
            // A missing data bundle or a missing progress key both give 0.
            SleepTimerEvent.EventType.PROGRESS -> progress.value =
                evt.data?.getFloat("progress", 0f) ?: 0f

            else -> Unit
        }
    }

    fun start(durationMs: Long) {
        sleepTimer?.start(durationMs)
    }

    fun stop() {
        sleepTimer?.stop()
    }

    override fun timeUpdated(timeRemaining: Long, timeElapsed: Long) {
        // Setting value must happen on the main thread, so the timer has to call this from it.
        timeRemainingMs.value = timeRemaining
        this.timeRemaining.value = DateUtils.formatElapsedTime(timeRemaining / 1_000)
        timeElapsedMs.value = timeElapsed
        this.timeElapsed.value = DateUtils.formatElapsedTime(timeElapsed / 1_000)
    }

    fun update(durationMs: Long) {
        sleepTimer?.update(durationMs)
    }
}
