package app.alarm.settingsdays

import app.navigation.PageNavigator2

/**
 * Provides a [PageNavigator2] object to the [AlarmSettingsDaysFragment]
 */
interface PageIndexerProvider {
    /**
     * The host activity implements this, and the days fragment casts its context to it.
     */
    fun getPageIndexer(): PageNavigator2
}
