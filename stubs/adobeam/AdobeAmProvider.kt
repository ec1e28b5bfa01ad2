// Stand-in for the in-house analytics wrapper over Adobe Experience Platform Mobile (neither is in
// the tree or served). It takes its config and the opt-out state and records nothing.
package adobeam

import analytics2.AnalyticsEvent2
import analytics2.BaseProvider
import analytics2.ProviderConfig
import android.app.Application

class AdobeAmConfig(
    val application: () -> Application,
    val appId: String,
    val signal: Boolean = false,
    val lifecycle: Boolean = false,
    val identity: Boolean = false,
    val userProfile: Boolean = false,
    val enableLogs: Boolean = false
) : ProviderConfig()

class AdobeAmProvider : BaseProvider<AdobeAmConfig>() {
    override lateinit var config: AdobeAmConfig

    var optedOut = true
        private set

    fun setOptOut(optOut: Boolean) {
        optedOut = optOut
    }

    override fun clearDown() {}

    override fun getName() = "adobeam"

    override fun sendEvent(eventName: String, eventType: AnalyticsEvent2.EventType, values: HashMap<AnalyticsEvent2.PlaceHolder, String>, additionalParameters: HashMap<String, String>) {}
}
