/*
 * Contract for a countdown timer: start it, extend or shorten it, stop it, report duration,
 * elapsed time, remaining time and progress, and notify listeners.
 */
package app.sleeptimer

interface SleepTimer {
    val isActive: Boolean
    val duration: Long
    val timeRemaining: Long
    val timeElapsed: Long
    val progress: Float

    fun start(duration: Long)
    fun update(timeRemaining: Long)
    fun stop()

    fun addSleepTimerEventListener(listener: SleepTimerListener)
    fun removeSleepTimerEventListener(listener: SleepTimerListener)

    fun cleanUp()
}
