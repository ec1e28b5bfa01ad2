/*
 * Boot receiver that names AlarmReceiver as the alarm receiver class for its base boot handling.
 */
package com.renvolia.templateapp.receiver

import alarms.BaseAlarmReceiver
import alarms.BaseDeviceBootReceiver

class AlarmDeviceBootReceiver : BaseDeviceBootReceiver() {
    override fun getAlarmReceiverClass(): Class<out BaseAlarmReceiver> = AlarmReceiver::class.java
}
