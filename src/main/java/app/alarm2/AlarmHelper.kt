/*
 * Applies app-wide alarm settings built from localized strings and keeps a reference to the first
 * stored alarm. Until init runs, alarm holds a new empty AlarmItem. init must get a Context for
 * the notification config.
 */
package app.alarm2

import android.content.Context
import app.alarm.Alarm2
import app.lifecycle3.ActivityLifecycleTracker
import app.resources3.AlarmNotificationConfig
import com.renvolia.framework.alarm.Alarm
import com.renvolia.framework.alarm.AlarmConfig
import com.renvolia.framework.alarm.AlarmItem
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.receiver.AlarmReceiver

object AlarmHelper {

    var alarm: Alarm2 = AlarmItem()
    fun clearDown() {

    }

    fun init(strings: Languages.Language.Strings, context: Context) {
        Alarm.config = (
            AlarmConfig(
                AlarmReceiver::class.java,
                ActivityLifecycleTracker,
                AlarmNotificationConfig(context).also {
                    // A missing string becomes empty text rather than null, so every notification
                    // and permission-dialog text is non-null.
                    it.alarmNotificationText = strings.alarm_notification_text ?: ""
                    it.ex_alarm_perm_title =
                        strings.alarm_exact_alarms_dialog_title_text ?: ""
                    it.ex_alarm_perm_message =
                        strings.alarm_exact_alarms_permission_required ?: ""
                    it.ex_alarm_perm_cancelBtnText = strings.cancel ?: ""
                    it.ex_alarm_perm_settingsBtnText =
                        strings.alarm_exact_alarms_dialog_settings ?: ""

                })
        )

        // Reads the first entry of Alarm.alarms and falls back to a new AlarmItem when that entry
        // is null.
        alarm = (Alarm.alarms[0] as AlarmItem?) ?: AlarmItem()
    }
}
