package app.update

import android.content.Context
import app.config.XmlConfigReader

/**
 * Checks whether a newer version of the app should be installed. Core runs every configured
 * updater once the config feed has loaded and waits for all of their callbacks.
 */
interface AppUpdater {

    /**
     * @param buildType the BUILD_TYPE of the running build
     * @param xmlConfigReader the remote config, null when it could not be loaded
     * @param callback called once the check has finished
     */
    fun beginCheckingForUpdates(context: Context, buildType: String?, xmlConfigReader: XmlConfigReader?, callback: () -> Unit)
}
