package listeners

import app.zc.ZcEventListener

/**
 * The one zero-config listener of the app, so it is added once however often start-up runs.
 */
object ZcListenerHolder {
    val eventListener = ZcEventListener()
}
