package scheduleday

import app.navigation.PageNavigator2

/**
 * The schedule day host interface
 */
interface ScheduleDayHost {
    /**
     * May return null; the fragment passes it on unchanged.
     */
    fun getPageIndexer(): PageNavigator2?
}
