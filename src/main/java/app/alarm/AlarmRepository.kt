/*
 * Contract for keeping alarms in an Int-keyed map, checking whether alarms exist, and registering
 * listeners for alarm changes.
 */
package app.alarm

import java.util.HashMap

interface AlarmRepository<AlarmType : Alarm2> {

    val alarms: HashMap<Int, AlarmType>

    fun putAlarm(alarm: AlarmType)

    fun removeAlarm(alarm: AlarmType)

    fun exists(alarm: AlarmType): Boolean

    fun alarmsAvailable(): Boolean

    fun addAlarmListener(listener: AlarmListener)

    fun removeAlarmListener(listener: AlarmListener)

}
