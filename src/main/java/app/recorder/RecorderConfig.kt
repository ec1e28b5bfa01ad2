/*
 * Recorder settings holding an optional AppLifecycleManager, with a shared default instance that
 * has no manager.
 */
package app.recorder

import app.lifecycle.AppLifecycleManager
import app.record.RecorderConfigBase

class RecorderConfig(
    var lifecycleManager: AppLifecycleManager?,
) : RecorderConfigBase() {

    companion object {
        var defaultConfig = RecorderConfig(null)
    }
}
