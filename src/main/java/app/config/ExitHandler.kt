package app.config

import android.app.Activity

/**
 * Only the back-press hook returns a result; task removal returns nothing.
 */
interface ExitHandler {

    /**
     * Hook to leave the application via the user back pressing
     * @param activity
     */
    fun handleExitFromBackPress(activity: Activity): Boolean

    /**
     * Hook to leave the application via user removing the task
     */
    fun handleExitFromTaskRemove()

}
