package appstartup

import app.res.WidgetUpdater

/**
 * Subclasses supply the readiness check and the setup; appInitialised stops the service before
 * refreshing all widgets.
 */
abstract class AppInitialiser {

    // public functions
    abstract fun isAppInitialised(): Boolean

    abstract fun initialiseApp()

    // app initialised
    fun appInitialised() {
        // stop service
        WidgetUpdater.stopService()
        // trigger widgets update
        WidgetUpdater.triggerUpdateAll()
    }

}
