package app.resources3

import android.content.Context
import resources.R

/**
 * The texts and icons of the alarm notification and of the exact-alarm permission dialog. Each
 * text starts from the app's string resource; the app replaces them with its localised strings.
 */
class AlarmNotificationConfig(context: Context) {

    val context: Context = context.applicationContext

    var alarmNotificationText: String = context.getString(R.string.alarm_notification_text)
    var ex_alarm_perm_title: String = context.getString(R.string.ex_alarm_perm_title)
    var ex_alarm_perm_message: String = context.getString(R.string.ex_alarm_perm_message)
    var ex_alarm_perm_cancelBtnText: String = context.getString(R.string.ex_alarm_perm_cancel)
    var ex_alarm_perm_settingsBtnText: String = context.getString(R.string.ex_alarm_perm_settings)

    val smallIcon: Int = DrawableResources.alarm_notification_small_icon
    val snoozeIcon: Int = DrawableResources.ic_alarm_snooze_black_24dp
    val cancelIcon: Int = DrawableResources.ic_alarm_cancel_black_24dp
}
