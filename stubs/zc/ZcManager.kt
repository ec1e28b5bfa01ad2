// Stand-in for the AdsWizz SDK's zero-config manager (vendor SDK under a renamed package, not served by
// any registry): there is no zero-config server, so no config ever arrives and listeners are never called.
package zc

import com.adswizz.core.zc.model.ZCConfig

enum class ZcEventType { RECEIVED }

interface ZcManagerListener {
    fun onReceiveZCEvent(zcConfig: ZCConfig, eventType: ZcEventType)
}

object ZcManager {
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<ZcManagerListener>()

    fun initialize() {
    }

    fun addListener(listener: ZcManagerListener) {
        listeners.addIfAbsent(listener)
    }
}
