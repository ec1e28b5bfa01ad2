// Stand-in for the in-house analytics wrapper over the GfK measurement agent (neither is in the
// tree or served). It takes the player, the agent-config source and the video progress source and
// records nothing.
package gfk

import analytics2.AnalyticsEvent2
import analytics2.BaseProvider
import analytics2.ProviderConfig
import android.os.Handler
import media.playback.PlayerController2

class AgentConfig(val configUrl: String, val mediaId: String)

interface AgentConfigProvider {
    fun newAgentConfigInstance(): AgentConfig
}

interface ProgressProvider {
    val positionMs: Int
}

class GfkConfig(
    val player: PlayerController2,
    val agentConfigProvider: AgentConfigProvider,
    val progressProvider: ProgressProvider
) : ProviderConfig()

class GfkProvider(private val handler: Handler) : BaseProvider<GfkConfig>() {
    override lateinit var config: GfkConfig

    override fun clearDown() {}

    override fun getName() = "gfk"

    override fun sendEvent(eventName: String, eventType: AnalyticsEvent2.EventType, values: HashMap<AnalyticsEvent2.PlaceHolder, String>, additionalParameters: HashMap<String, String>) {}
}
