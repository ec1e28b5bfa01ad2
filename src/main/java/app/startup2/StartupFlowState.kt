package app.startup2

/**
 * Tracks which steps of the startup ui page flow have already been handled.
 */
object StartupFlowState {
    /**
     * Tracks whether splash advertisement has already been shown to the user.
     *
     * Prevents showing the splash ad multiple times.
     */
    var splashAdConsumed: Boolean = false

    /**
     * Tracks whether the home screen has already been launched.
     *
     * Used to avoid starting the default playback again when home is relaunched.
     */
    var homeHasAlreadyLaunched: Boolean = false

    /**
     * Tracks whether login process has already been started.
     *
     * Ensures login is only triggered once until home is launched.
     */
    var loginProcessStarted: Boolean = false

    /**
     * Tracks whether the area picker has already been shown.
     *
     * Ensures area picker is not shown multiple times during the user flow.
     */
    var areasHandled: Boolean = false

    /**
     * Tracks whether the category picker has already been shown.
     *
     * Ensures category picker is not shown multiple times during the user flow.
     */
    var categoriesHandled: Boolean = false

    /**
     * Tracks whether the user has been through the consent management platform.
     *
     * Ensures CMP is not shown multiple times during the user flow.
     */
    var cmpHandled: Boolean = false

    /**
     * Tracks whether the default station selection has been handled.
     */
    var defaultStationSelectionHandled: Boolean = false

    /**
     * Whether the notification permission request flow has been handled during the current page flow
     */
    var notificationPermissionHandled: Boolean = false

    /**
     * This covers seven flags. notificationPermissionHandled is not set here.
     */
    private fun setAllFlags(state: Boolean) {
        splashAdConsumed = state
        homeHasAlreadyLaunched = state
        loginProcessStarted = state
        areasHandled = state
        categoriesHandled = state
        cmpHandled = state
        defaultStationSelectionHandled = state
    }

    /**
     * Every covered flag goes back to false, so each step can run again on the next pass.
     */
    fun clear() = setAllFlags(false)
    /**
     * This also sets homeHasAlreadyLaunched and loginProcessStarted. As a result,
     * HomeLaunchCallback skips default playback and the Firebase login branch does not fire.
     */
    fun markComplete() = setAllFlags(true)

    /**
     * Lists all eight flags, including the one setAllFlags leaves alone.
     */
    override fun toString(): String =
        "StartupPageFlowState(splashAdConsumed=$splashAdConsumed, homeHasAlreadyLaunched=$homeHasAlreadyLaunched, loginProcessStarted=$loginProcessStarted, areasHandled=$areasHandled, categoriesHandled=$categoriesHandled, cmpHandled=$cmpHandled, defaultStationSelectionHandled=$defaultStationSelectionHandled, notificationPermissionHandled=$notificationPermissionHandled)"
}
