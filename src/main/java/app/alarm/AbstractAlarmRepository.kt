/*
 * Abstract base for alarm repositories that adds a mutable config typed by AConfig on top of the
 * AlarmRepository contract, and leaves every operation, including the Int-keyed alarm map and
 * listener handling, to subclasses.
 */
package app.alarm

import com.renvolia.framework.alarm.AlarmConfig

import java.util.HashMap

/**
 * The manager for the alarms.
 */
abstract class AbstractAlarmRepository<AConfig : AlarmConfig, AlarmType : Alarm2>
    : AlarmRepository<AlarmType> {

    abstract var config: AConfig

    abstract override val alarms: HashMap<Int, AlarmType>

    abstract override fun putAlarm(alarm: AlarmType)

    abstract override fun removeAlarm(alarm: AlarmType)

    abstract override fun exists(alarm: AlarmType): Boolean

    abstract override fun alarmsAvailable(): Boolean

    abstract override fun addAlarmListener(listener: AlarmListener)

    abstract override fun removeAlarmListener(listener: AlarmListener)

}
