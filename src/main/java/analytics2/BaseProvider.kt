/*
 * Abstract provider that ties each subclass to a ProviderConfig subtype through PConfig; every
 * AnalyticsProvider method stays abstract for subclasses.
 */
package analytics2

import java.util.HashMap

abstract class BaseProvider<PConfig : ProviderConfig> : AnalyticsProvider {

    abstract var config: PConfig

    abstract override fun clearDown()
    abstract override fun getName(): String
    abstract override fun sendEvent(eventName: String, eventType: AnalyticsEvent2.EventType, values: HashMap<AnalyticsEvent2.PlaceHolder, String>, additionalParameters: HashMap<String, String>)
}
