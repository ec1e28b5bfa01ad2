// Stand-in for the in-house analytics wrapper over the AT Internet SDK (neither is in the tree or
// served). It takes its global parameters and records nothing.
package atinternet

import analytics2.AnalyticsEvent2
import analytics2.BaseProvider
import analytics2.ProviderConfig

class AtInternetConfig(val globalParameters: HashMap<String, Any>) : ProviderConfig()

class AtInternetProvider : BaseProvider<AtInternetConfig>() {
    override lateinit var config: AtInternetConfig

    override fun clearDown() {}

    override fun getName() = "atinternet"

    override fun sendEvent(eventName: String, eventType: AnalyticsEvent2.EventType, values: HashMap<AnalyticsEvent2.PlaceHolder, String>, additionalParameters: HashMap<String, String>) {}
}
