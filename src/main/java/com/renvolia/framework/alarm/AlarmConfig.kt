package com.renvolia.framework.alarm

import alarms.BaseAlarmReceiver
import app.lifecycle.AppLifecycleManager
import app.resources3.AlarmNotificationConfig

/**
 * What the alarm framework needs from the app: the receiver its alarms fire, the lifecycle manager
 * that gives the current activity (for the exact-alarm permission dialog) and the notification
 * texts.
 */
open class AlarmConfig(
    val receiverClass: Class<out BaseAlarmReceiver>,
    val lifecycleManager: AppLifecycleManager,
    val notificationConfig: AlarmNotificationConfig
)
