package alarms

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.renvolia.framework.alarm.Alarm

/**
 * Receives an alarm set by [Alarm]: sets the alarm's next time (or switches a one-off alarm off)
 * and starts the app's alarm service in the foreground to sound it.
 */
abstract class BaseAlarmReceiver : BroadcastReceiver() {

    abstract fun getServiceClass(): Class<out Service>

    override fun onReceive(context: Context, intent: Intent) {
        val alarmId = intent.getIntExtra(Alarm.EXTRA_ALARM_ID, 0)
        Alarm.load(context)
        Alarm.onAlarmFired(context, alarmId, javaClass)
        ContextCompat.startForegroundService(
            context,
            Intent(context, getServiceClass())
                .setAction(BaseAlarmService.ACTION_ALARM)
                .putExtra(Alarm.EXTRA_ALARM_ID, alarmId)
        )
    }
}
