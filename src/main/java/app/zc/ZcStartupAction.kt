/*
 * Initializes ZcManager before registering the shared event listener, so the listener is attached
 * only after initialization.
 */
package app.zc

import kotlinx.coroutines.CoroutineScope
import listeners.ZcListenerHolder
import zc.ZcManager

suspend fun CoroutineScope.zcStartupAction() {
    ZcManager.initialize()

    ZcManager.addListener(ZcListenerHolder.eventListener)

}
