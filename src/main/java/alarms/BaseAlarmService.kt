/*
 * Runs an alarm as a foreground service. Any start whose action is neither snooze nor cancel posts
 * a high-priority, ongoing notification and then calls handleAlarm. The notification's buttons
 * send ACTION_SNOOZE or ACTION_CANCEL back to the same concrete class, and these go to onSnooze or
 * onCancel without touching the notification. Alarm.load runs first on every command, so
 * buildNotification can read the stored alarms. The notification is removed in onDestroy.
 */
package alarms

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import com.renvolia.framework.alarm.Alarm
import resources.R

/**
 * Sounds an alarm in the foreground, with a notification whose snooze and cancel actions come back
 * to this service. Subclasses play the alarm and handle snooze and cancel.
 */
abstract class BaseAlarmService : Service() {

    companion object {
        const val ACTION_ALARM = "alarms.action.ALARM"
        const val ACTION_SNOOZE = "alarms.action.SNOOZE"
        const val ACTION_CANCEL = "alarms.action.CANCEL"
        private const val CHANNEL_ID = "alarm"
        /**
         * A single fixed id means a new alarm start replaces the notification instead of adding a
         * second one.
         */
        private const val NOTIFICATION_ID = 7301
    }

    abstract fun handleAlarm(alarmId: Int?)

    abstract fun onSnooze(alarmId: Int?)

    abstract fun onCancel(alarmId: Int?)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Alarm.load(this)
        // This is null when there is no intent or the intent has no id extra. Snooze and cancel
        // intents made by actionIntent always carry an id, with 0 put in place of a null one.
        val alarmId = intent?.takeIf { it.hasExtra(Alarm.EXTRA_ALARM_ID) }?.getIntExtra(Alarm.EXTRA_ALARM_ID, 0)
        when (intent?.action) {
            ACTION_SNOOZE -> onSnooze(alarmId)
            ACTION_CANCEL -> onCancel(alarmId)
            else -> {
                // BaseAlarmReceiver starts this service with startForegroundService, so the
                // service must enter the foreground promptly, before handleAlarm does its work.
                startForeground(NOTIFICATION_ID, buildNotification(alarmId))
                handleAlarm(alarmId)
            }
        }
        // After being killed, the service is not restarted. The alarm comes back only with a new
        // intent.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    /**
     * The action's hash is the request code, which gives snooze and cancel separate
     * PendingIntents. FLAG_UPDATE_CURRENT swaps in the new alarm id when the same action is built
     * again.
     */
    private fun actionIntent(action: String, alarmId: Int?): PendingIntent =
        PendingIntent.getService(
            this,
            action.hashCode(),
            Intent(this, javaClass).setAction(action).putExtra(Alarm.EXTRA_ALARM_ID, alarmId ?: 0),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    private fun buildNotification(alarmId: Int?): Notification {
        val texts = Alarm.notificationConfig(this)
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(getString(R.string.alarm_notification_channel_name))
                .build()
        )
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(texts.smallIcon)
            .setContentTitle(applicationInfo.loadLabel(packageManager))
            .setContentText(texts.alarmNotificationText)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOngoing(true)
        // Tapping the notification opens the app's launcher activity, if the app has one.
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            builder.setContentIntent(PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE))
        }
        // Snooze is offered only for an alarm with a snooze length.
        if ((Alarm.alarms[alarmId]?.snoozeMin ?: 0) > 0) {
            builder.addAction(texts.snoozeIcon, getString(R.string.alarm_snooze), actionIntent(ACTION_SNOOZE, alarmId))
        }
        builder.addAction(texts.cancelIcon, texts.ex_alarm_perm_cancelBtnText, actionIntent(ACTION_CANCEL, alarmId))
        return builder.build()
    }
}
