package sleeptimer

import app.navigation.PageNavigator2

/**
 * Implemented by the parent fragment or activity hosting SleepTimerFragment.
 */
interface SleepTimerListener {
    fun getPageIndexer(): PageNavigator2?
}
