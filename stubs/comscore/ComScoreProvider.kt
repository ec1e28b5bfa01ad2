// Stand-in for the in-house analytics wrapper over the comScore SDK (neither is in the tree or
// served). It takes its config and the user's opt-in and keeps, and logs, each event it is sent.
package comscore

import analytics2.AnalyticsEvent2
import analytics2.BaseProvider
import analytics2.ProviderConfig
import android.util.Log

class ComScoreConfig(
    val publisherId: String,
    val startEvents: List<AnalyticsEvent2.EventType>,
    val stopEvents: List<AnalyticsEvent2.EventType>
) : ProviderConfig()

class ComScoreProvider : BaseProvider<ComScoreConfig>() {
    override lateinit var config: ComScoreConfig

    var userHasOptedIn = false
        private set

    fun setUserHasOptedIn() {
        userHasOptedIn = true
    }

    override fun clearDown() {}

    override fun getName() = "comscore"

    /** The events sent so far: each event's name and its mapped parameters. */
    val events = ArrayList<Pair<String, Map<String, String>>>()

    override fun sendEvent(eventName: String, eventType: AnalyticsEvent2.EventType, values: HashMap<AnalyticsEvent2.PlaceHolder, String>, additionalParameters: HashMap<String, String>) {
        events += eventName to HashMap(additionalParameters)
        Log.i("ComScore", "event $eventName $additionalParameters (publisher ${config.publisherId}, opted in: $userHasOptedIn)")
    }
}
