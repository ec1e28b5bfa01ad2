package consent

import privacy.AnalyticsProvider
import privacy.BaseConsentManager

/**
 * A null provider makes ConsentManager answer every query with its fallback values.
 */
class ConsentConfig(val provider: BaseConsentManager<*>?): AnalyticsProvider() {
    companion object {
        var defaultConfig = ConsentConfig(null)
    }
}
