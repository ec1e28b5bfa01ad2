/*
 * Subclass of NetworkConfig whose analytics override reads and writes a private field, so the
 * tracker can be replaced later; defaultConfig is one shared instance.
 */
package app.network

import analytics2.Tracker
import connectivity.NetworkConfig

class ConnectivityConfig(analytics: Tracker? = null): NetworkConfig(analytics) {

    private var analytics5: Tracker? = analytics
    override var analytics: Tracker?
        get() = analytics5
        set(value) { analytics5 = value }

    companion object {
        val defaultConfig = ConnectivityConfig()
    }

}
