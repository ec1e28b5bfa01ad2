package com.renvolia.framework.alarm

import alarms.BaseAlarmReceiver
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.alarm.AbstractAlarmRepository
import app.alarm.Alarm2
import app.alarm.AlarmListener
import app.resources3.AlarmNotificationConfig
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's alarms: kept in shared preferences, each enabled one set with AlarmManager as an alarm
 * clock that fires the configured receiver, and every change told to the listeners.
 */
object Alarm : AbstractAlarmRepository<AlarmConfig, Alarm2>() {

    const val EXTRA_ALARM_ID = "alarm_id"
    private const val PREFS = "alarms"
    private const val KEY_ALARMS = "alarms"

    private var alarmConfig: AlarmConfig? = null
    private var context: Context? = null

    /**
     * Copy-on-write, as listeners remove and re-add themselves while being told of an update.
     */
    private val listeners = CopyOnWriteArrayList<AlarmListener>()

    override val alarms = HashMap<Int, Alarm2>()

    /**
     * Setting it loads the stored alarms and sets every enabled one again.
     */
    override var config: AlarmConfig
        get() = alarmConfig!!
        set(value) {
            alarmConfig = value
            val context = value.notificationConfig.context
            load(context)
            scheduleAll(context, value.receiverClass)
        }

    /**
     * The configured texts, or the resource defaults while the app has not set the config.
     */
    fun notificationConfig(context: Context): AlarmNotificationConfig =
        alarmConfig?.notificationConfig ?: AlarmNotificationConfig(context)

    /**
     * Reads the stored alarms once per process. The receivers and the service call it too, as they
     * can run before the app has set the config.
     */
    fun load(context: Context) {
        if (this.context != null) return
        this.context = context.applicationContext
        val stored = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ALARMS, null) ?: return
        val array = JSONArray(stored)
        for (i in 0 until array.length()) {
            val json = array.getJSONObject(i)
            val alarm = AlarmItem(json.getInt("id")).apply {
                isEnabled = json.getBoolean("enabled")
                hour = json.getInt("hour")
                minute = json.getInt("minute")
                snoozeMin = json.getInt("snoozeMin")
                val days = json.getJSONArray("repeatDays")
                setRepeatDays(BooleanArray(days.length()) { days.getBoolean(it) })
            }
            alarms[alarm.id] = alarm
        }
    }

    private fun save() {
        val array = JSONArray()
        alarms.values.forEach { alarm ->
            array.put(JSONObject()
                .put("id", alarm.id)
                .put("enabled", alarm.isEnabled)
                .put("hour", alarm.hour)
                .put("minute", alarm.minute)
                .put("snoozeMin", alarm.snoozeMin)
                .put("repeatDays", JSONArray(alarm.repeatDays().toList())))
        }
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.edit()?.putString(KEY_ALARMS, array.toString())?.apply()
    }

    override fun putAlarm(alarm: Alarm2) {
        alarms[alarm.id] = alarm
        save()
        val config = alarmConfig
        val context = context
        if (config != null && context != null) {
            if (alarm.isEnabled && !alarmsAvailable()) {
                requestExactAlarmPermission(config)
            }
            schedule(context, alarm, config.receiverClass)
        }
        listeners.forEach { it.onAlarmUpdated(alarm) }
    }

    override fun removeAlarm(alarm: Alarm2) {
        alarms.remove(alarm.id)
        save()
        alarm.isEnabled = false
        val config = alarmConfig
        val context = context
        if (config != null && context != null) {
            schedule(context, alarm, config.receiverClass)
        }
        listeners.forEach { it.onAlarmCanceled(alarm) }
    }

    override fun exists(alarm: Alarm2): Boolean = alarms.containsKey(alarm.id)

    /**
     * False until a context is known, and from Android 12 while the app may not set exact alarms.
     */
    override fun alarmsAvailable(): Boolean = context?.let { canScheduleExactAlarms(it) } ?: false

    override fun addAlarmListener(listener: AlarmListener) {
        listeners.addIfAbsent(listener)
    }

    override fun removeAlarmListener(listener: AlarmListener) {
        listeners.remove(listener)
    }

    /**
     * Sets the alarm to fire [receiverClass] at its next time when it is enabled and exact alarms
     * are allowed, and cancels it otherwise.
     */
    fun schedule(context: Context, alarm: Alarm2, receiverClass: Class<out BaseAlarmReceiver>) {
        val alarmManager = context.getSystemService(AlarmManager::class.java)
        val operation = PendingIntent.getBroadcast(
            context,
            alarm.id,
            Intent(context, receiverClass).putExtra(EXTRA_ALARM_ID, alarm.id),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        if (alarm.isEnabled && canScheduleExactAlarms(context)) {
            Logger.d(this, "schedule alarm ${alarm.id} at ${alarm.timeUTC}")
            alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(alarm.timeUTC, null), operation)
        } else {
            alarmManager.cancel(operation)
        }
    }

    fun scheduleAll(context: Context, receiverClass: Class<out BaseAlarmReceiver>) {
        alarms.values.forEach { schedule(context, it, receiverClass) }
    }

    /**
     * Called when an alarm went off: an alarm without repeat days is switched off, a repeating one
     * is set for its next day.
     */
    fun onAlarmFired(context: Context, alarmId: Int, receiverClass: Class<out BaseAlarmReceiver>) {
        val alarm = alarms[alarmId] ?: return
        if (alarm.repeatDays().none { it }) {
            alarm.isEnabled = false
            save()
            listeners.forEach { it.onAlarmCanceled(alarm) }
        } else {
            schedule(context, alarm, receiverClass)
        }
    }

    private fun canScheduleExactAlarms(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            context.getSystemService(AlarmManager::class.java).canScheduleExactAlarms()

    /**
     * Asks on the current activity for the exact-alarm permission, with the settings button
     * opening the app's page for it.
     */
    private fun requestExactAlarmPermission(config: AlarmConfig) {
        val activity = config.lifecycleManager.getCurrentActivity() ?: return
        val texts = config.notificationConfig
        AlertDialog.Builder(activity)
            .setTitle(texts.ex_alarm_perm_title)
            .setMessage(texts.ex_alarm_perm_message)
            .setNegativeButton(texts.ex_alarm_perm_cancelBtnText, null)
            .setPositiveButton(texts.ex_alarm_perm_settingsBtnText) { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${activity.packageName}"))
                )
            }
            .show()
    }
}
