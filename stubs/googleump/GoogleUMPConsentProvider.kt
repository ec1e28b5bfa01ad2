// Stand-in for the in-house Google UMP consent provider (wrapper around Google's User Messaging
// Platform SDK), which the tree lacks: no consent server, so init ends in ERROR, no consent yet.
package googleump

import app.lifecycle.AppLifecycleManager
import cmpstub.SdkLessCmp
import consent.BaseConfig

class GoogleUmpConfig(val appLifecycleManager: AppLifecycleManager?) : BaseConfig()

object GoogleUMPConsentProvider : SdkLessCmp<GoogleUmpConfig>() {
    override var config = GoogleUmpConfig(null)
}
