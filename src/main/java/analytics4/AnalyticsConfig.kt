package analytics4

import analytics2.ProviderConfig

/**
 * Configuraton settings for a Provider
 *
 */

class AnalyticsConfig : ProviderConfig() {

    /**
     * Every new FirebaseAnalyticsProvider starts with this shared, mutable instance.
     */
    companion object {
        /**
         * @hide
         */
        var defaultConfig: AnalyticsConfig = AnalyticsConfig()
    }
}
