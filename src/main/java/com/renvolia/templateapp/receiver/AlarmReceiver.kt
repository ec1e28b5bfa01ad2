/*
 * Alarm receiver that names AlarmService as the service class for its base alarm handling.
 */
package com.renvolia.templateapp.receiver

import alarms.BaseAlarmReceiver
import android.app.Service
import com.renvolia.templateapp.service.AlarmService

class AlarmReceiver : BaseAlarmReceiver() {
    override fun getServiceClass(): Class<out Service> = AlarmService::class.java
}
