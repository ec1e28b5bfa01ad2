package app.alarm

/**
 *  Stores the details of an individual alarm.
 */
interface Alarm2 {

    /**
     * Returns the identifier for the alarm.
     */
    val id: Int

    /**
     * Gets the state of the alarm (enabled / disabled).
     *
     * @return True if the alarm is currently enabled, or false if it's not.
     */
    /**
     * Sets whether or not the alarm is enabled.
     *
     * @param enable True if the alarm is enabled, or false if it's not.
     */
    var isEnabled: Boolean

    /**
     * Gets the hour for the alarm.
     *
     * @return The hour for the alarm in 24hr format.
     */
    /**
     * Sets the hour for the alarm.
     *
     * @param hour The hour in 24hr format.
     */
    var hour: Int

    /**
     * Gets the minute for the alarm.
     *
     * @return The minute for the alarm.
     */
    /**
     * Sets the minute for the alarm.
     *
     * @param minute The minute for the alarm.
     */
    var minute: Int

    /**
     * Returns an array of which days of the week the alarm should repeat.
     *
     *
     * A value of true at a given index indicates the alarm should repeat on that day.
     *
     * @return An array of which days of the week the alarm should repeat.
     */
    fun repeatDays(): BooleanArray

    /**
     * Sets the days of the week the alarm should repeat.
     *
     *
     * Requires an array, with each index representing a day of the week. A value of true indicates the alarm should
     * repeat on that day.
     *
     * @param repeatDays An array of size 7, with a true value at any index indicating the alarm should repeat on the
     * given day.
     */
    fun setRepeatDays(repeatDays: BooleanArray)

    /**
     * Gets the time of the alarm as time UTC (using the first instance of the alarm).
     *
     * @return The time of the alarm (using the first instance of the alarm).
     */
    /**
     * Sets the time of the alarm as time UTC.
     *
     * @param timeUTC The time of the alarm as time UTC.
     */
    var timeUTC: Long

    /**
     * Gets the length of time the alarm should remain snoozed for.
     *
     * @return The length of time (in minutes) the alarm should remain snoozed for.
     */
    /**
     * Sets the length of time (in minutes), the alarm should remain snoozed for.
     *
     * @param snoozeMin The length of time (in minutes) the alarm should remain snoozed for.
     */
    var snoozeMin: Int

}
