/*
 * Copies the podcast rad flag from each received ZC configuration into RadManager, logging it
 * first. The event type is ignored, so every event overwrites the flag.
 */
package app.zc

import com.adswizz.core.zc.model.ZCConfig
import rad.RadManager
import logapi.LogLevel
import logging.Logger
import zc.ZcEventType
import zc.ZcManagerListener

class ZcEventListener : ZcManagerListener {
    override fun onReceiveZCEvent(zcConfig: ZCConfig, eventType: ZcEventType) {
        Logger.log(LogLevel.DEBUG, "ZCManagerListener", "Rad enabled: ${zcConfig.podcast.radConfig.enabled}")
        RadManager.disabled = !zcConfig.podcast.radConfig.enabled
    }
}
