/*
 * Settings read by the Sourcepoint consent manager; the default has no lifecycle manager, so its
 * init() finds no activity.
 */
package app.consent

import consent.BaseConfig
import app.lifecycle.AppLifecycleManager

class SourcepointConfig(
    val appLifecycleManager: AppLifecycleManager?,
    val accountId: Int,
    val propertyName: String,
    val privacyManagerId: String,
    val activityClasses: List<Class<*>>,
) : BaseConfig() {

    companion object {
        var defaultConfig = SourcepointConfig(null, 0, "bob", "123", emptyList())
    }
}
