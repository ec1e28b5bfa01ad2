/*
 * Debug settings: how many shakes open the debug menu (default 2), an optional app updater, and
 * extra dump commands for Stetho.
 */
package app.core.res

import app.config.BaseConfig
import app.update.AppUpdater
import britetor.DumpCommand

class DebugConfig(shakeTriggerCount: Int = 2,
                  var appUpdater: AppUpdater? = null,
                  var plugins: List<DumpCommand> = emptyList())
    : BaseConfig(shakeTriggerCount) {

    override var shakeTriggerCount: Int = shakeTriggerCount

    companion object {
        val defaultConfig = DebugConfig()
    }
}
