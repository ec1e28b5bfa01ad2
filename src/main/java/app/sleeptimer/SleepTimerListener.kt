/*
 * Receives sleep timer events and updates of elapsed and remaining time.
 */
package app.sleeptimer

interface SleepTimerListener {
    fun sleepTimerEventReceived(event: SleepTimerEvent)

    fun timeUpdated(timeElapsed: Long, timeRemaining: Long)
}
