// Stand-in for the in-house analytics wrapper over the Piano Analytics SDK (neither is in the tree
// or served). It keeps the user's privacy choice and records nothing.
package piano

import analytics2.AnalyticsEvent2
import analytics2.BaseProvider
import analytics2.ProviderConfig

enum class PrivacyOption { OPT_IN, OPT_OUT }

class PianoConfig(val collectDomain: String, val siteId: Int, var privacyOption: PrivacyOption) : ProviderConfig()

class PianoProvider : BaseProvider<PianoConfig>() {
    override lateinit var config: PianoConfig

    fun privacyOptIn() {
        config.privacyOption = PrivacyOption.OPT_IN
    }

    fun privacyOptOut() {
        config.privacyOption = PrivacyOption.OPT_OUT
    }

    override fun clearDown() {}

    override fun getName() = "piano"

    override fun sendEvent(eventName: String, eventType: AnalyticsEvent2.EventType, values: HashMap<AnalyticsEvent2.PlaceHolder, String>, additionalParameters: HashMap<String, String>) {}
}
