package schedule

import app.navigation.PageNavigator2

/**
 * Implemented by the parent fragment or activity hosting ScheduleFragment.
 */
interface ScheduleListener {
    fun getPageIndexer(): PageNavigator2?
}
