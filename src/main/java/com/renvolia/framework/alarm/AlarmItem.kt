package com.renvolia.framework.alarm

import app.alarm.Alarm2
import java.util.Calendar

/**
 * One alarm: a time of day, the days it repeats on (Sunday first) and its snooze length.
 */
class AlarmItem(override val id: Int = 0) : Alarm2 {

    override var isEnabled: Boolean = false
    override var hour: Int = 0
    override var minute: Int = 0
    override var snoozeMin: Int = DEFAULT_SNOOZE_MIN

    private var repeatDays = BooleanArray(7)

    override fun repeatDays(): BooleanArray = repeatDays

    override fun setRepeatDays(repeatDays: BooleanArray) {
        this.repeatDays = repeatDays
    }

    /**
     * The next time the alarm goes off after now: today or a later day at hour:minute, on a repeat
     * day when any is set. Setting it takes the hour and minute of the given time.
     */
    override var timeUTC: Long
        get() {
            val now = System.currentTimeMillis()
            val cal = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            while (cal.timeInMillis <= now ||
                (repeatDays.any { it } && !repeatDays[cal.get(Calendar.DAY_OF_WEEK) - 1])) {
                cal.add(Calendar.DAY_OF_YEAR, 1)
            }
            return cal.timeInMillis
        }
        set(timeUTC) {
            val cal = Calendar.getInstance().apply { timeInMillis = timeUTC }
            hour = cal.get(Calendar.HOUR_OF_DAY)
            minute = cal.get(Calendar.MINUTE)
        }

    companion object {
        const val DEFAULT_SNOOZE_MIN = 10
    }
}
