/*
 * Holds the wearable setup: the providers to send through, the handler that gates incoming
 * messages, an optional image request factory and an optional lifecycle manager; the first three
 * are also passed to the base class.
 */
package app.resources7

import app.lifecycle.AppLifecycleManager
import com.renvolia.framework.wearable.AppInitHandler
import com.renvolia.framework.wearable.WearableConfigBase
import com.renvolia.framework.wearable.WearableProvider
import image.ImageRequestFactory

class WearableConfig(
    override var wearableProviders: List<WearableProvider<*>>,
    override val appInitHandler: AppInitHandler,
    override var imageRequestFactory: ImageRequestFactory? = null,
    var lifecycleManager: AppLifecycleManager?
) : WearableConfigBase(wearableProviders, appInitHandler, imageRequestFactory) {

    companion object {
        /**
         * A single shared instance used until setConfig runs: no providers, a handler that never
         * initialises, and no image factory.
         */
        val defaultConfig = WearableConfig(
            mutableListOf(), NoOpInitHandler(), null, null
        )
    }
}
