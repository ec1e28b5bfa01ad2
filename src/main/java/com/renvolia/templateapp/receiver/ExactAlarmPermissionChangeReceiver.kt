/*
 * Receiver for exact-alarm permission changes that names AlarmReceiver as the alarm receiver class
 * for its base.
 */
package com.renvolia.templateapp.receiver

import alarms.BaseAlarmReceiver
import alarms.BaseExactAlarmPermissionReceiver

class ExactAlarmPermissionChangeReceiver : BaseExactAlarmPermissionReceiver() {
    override fun getAlarmReceiverClass(): Class<out BaseAlarmReceiver> = AlarmReceiver::class.java
}
