/*
 * Callbacks fired when an alarm is updated or canceled.
 */
package app.alarm

interface AlarmListener {

    fun onAlarmUpdated(alarm: Alarm2)

    fun onAlarmCanceled(alarm: Alarm2)

}
