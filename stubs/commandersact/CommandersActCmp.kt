// Stand-in for the in-house Commanders Act CMP (wrapper around the Commanders Act privacy SDK),
// which the tree lacks: no consent server, so init ends in ERROR, no consent yet.
package commandersact

import app.lifecycle.AppLifecycleManager
import cmpstub.SdkLessCmp
import consent.BaseConfig

class CommandersActConfig(
    val appLifecycleManager: AppLifecycleManager?,
    val siteId: Int,
    val privacyId: Int,
    val languageCode: String,
) : BaseConfig()

object CommandersActCmp : SdkLessCmp<CommandersActConfig>() {
    override var config = CommandersActConfig(null, 0, 0, "")
}
