package alarms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renvolia.framework.alarm.Alarm

/**
 * AlarmManager forgets its alarms on reboot: this sets the stored alarms again, to fire the
 * receiver the app names.
 */
abstract class BaseDeviceBootReceiver : BroadcastReceiver() {

    abstract fun getAlarmReceiverClass(): Class<out BaseAlarmReceiver>

    override fun onReceive(context: Context, intent: Intent) {
        Alarm.load(context)
        Alarm.scheduleAll(context, getAlarmReceiverClass())
    }
}
