/*
 * Meets the update checker contract without checking anything, so config assignments are discarded
 * and every check ends at once.
 */
package updatecheck

import android.content.Context
import app.config.XmlConfigReader
import updater.UpdateCheckerBase

object NoOpUpdateChecker : UpdateCheckerBase<AppConfig>() {
    // Configuration changes are ignored
    override var config: AppConfig = AppConfig.defaultConfig
        set(value) {}

    override fun beginCheckingForUpdates(
        context: Context, currentVersionName: String?, config: XmlConfigReader?, callback: () -> Unit
    ) {
        // Invokes the callback synchronously, so callers continue as if a check had finished.
        callback.invoke()
    }

    override fun clearDown() {
        // Nothing to do
    }
}
