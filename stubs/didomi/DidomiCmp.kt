// Stand-in for the in-house Didomi CMP (wrapper around the Didomi SDK), which the tree lacks: no
// consent server, so init ends in ERROR, no consent yet.
package didomi

import android.app.Application
import app.lifecycle.AppLifecycleManager
import cmpstub.SdkLessCmp
import consent.BaseConfig

class DidomiConfig(
    val appLifecycleManager: AppLifecycleManager?,
    val appContextProvider: () -> Application?,
    val apiKey: String,
    val languageCode: String,
) : BaseConfig()

object DidomiCmp : SdkLessCmp<DidomiConfig>() {
    override var config = DidomiConfig(null, { null }, "", "")
}
