/*
 * Holds the lifecycle manager and the ordered provider list that location requests use; the shared
 * default starts with both unset.
 */
package app.resources5

import app.lifecycle.AppLifecycleManager
import location.LocationConfigBase
import location.LocationProvider

class LocationConfig(
    var lifecycleManager: AppLifecycleManager?,
    var locationProviders: List<LocationProvider>?,
    ) : LocationConfigBase() {

    companion object {
        var defaultConfig: LocationConfig = LocationConfig(null, null)
    }
}
