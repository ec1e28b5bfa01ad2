package app.sleeptimer

import android.os.Binder

/**
 * Manages a sleep timer instance to stop playback after a given duration has elapsed.
 *
 * @property[isActive] True if the timer is currently active and counting down.
 * @property[duration] The total length of time in seconds this timer is set to count down for. A
 * value of 0 or less indicates the timer is undefined.
 * @property[timeRemaining] The amount of time (in seconds) remaining for the sleep timer.
 * @property[timeElapsed] The amount of time (in seconds) elapsed of the sleep timer.
 * @property[progress] The sleep timer progress as a normalised value (between 0.0 and 1.0).
 */
abstract class AbstractSleepTimer<STConfig : PlayerHolder> : Binder(), SleepTimer {

    /**
     * Being a Binder, an instance can be returned to local clients of a bound Service. The config
     * carries the Player the timer acts on, and it can be swapped.
     */
    abstract var config: STConfig

    abstract override val isActive: Boolean

    /**
     * Zero or less means no timer is set, which is the state that stop() leaves behind.
     */
    abstract override val duration: Long

    /**
     * timeRemaining and timeElapsed are in seconds, like duration and the arguments to start and
     * update.
     */
    abstract override val timeRemaining: Long

    abstract override val timeElapsed: Long

    abstract override val progress: Float

    /**
     * Starts the sleep timer.
     *
     * @param duration The duration of the sleep timer in seconds.
     */
    abstract override fun start(duration: Long)

    /**
     * Extends the sleep timer by the given amount.
     *
     * @param timeRemaining The length of time in seconds to extend the timer. This can accept a negative
     * value to shorten the timer.
     */
    abstract override fun update(timeRemaining: Long)

    /**
     * Stops the sleep timer, if there is one running. It also clears the supplied duration, timeElapsed
     * and timeRemaining variables.
     */
    abstract override fun stop()

    /**
     * Adds a listener for sleep timer event updates.
     *
     * @param listener The sleep timer listener to add.
     */
    abstract override fun addSleepTimerEventListener(listener: SleepTimerListener)

    /**
     * Removes a listener for sleep timer event updates.
     *
     * @param listener The sleep timer listener to remove.
     */
    abstract override fun removeSleepTimerEventListener(listener: SleepTimerListener)

    /**
     * Cleans up the sleep timer.
     */
    abstract override fun cleanUp()
}
