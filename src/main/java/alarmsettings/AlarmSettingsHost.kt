package alarmsettings

import app.navigation.PageNavigator2

/**
 * The Alarm settings host interface
 */
interface AlarmSettingsHost {
    /**
     * Called by the fragment when its view asks to show the alarm days.
     */
    fun showAlarmDays()

    fun getPageIndexer(): PageNavigator2
}
