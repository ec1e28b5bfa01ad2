/*
 * Carries the lifecycle manager and debug manager for an update checker, and the shared default
 * leaves both of them null.
 */
package updatecheck

import app.lifecycle.AppLifecycleManager
import app.core.res.DebugManager as AnalyticsConfig
import updater.ConfigBase

class AppConfig(
    var lifecycleManager: AppLifecycleManager?, var aimDebug: AnalyticsConfig?
): ConfigBase() {
    companion object {
        var defaultConfig = AppConfig(
            lifecycleManager = null, aimDebug = null
        )
    }
}
