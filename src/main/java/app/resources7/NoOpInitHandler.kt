/*
 * An init handler that never becomes ready: it calls back with false at once and always reports
 * false.
 */
package app.resources7

import com.renvolia.framework.wearable.AppInitHandler

class NoOpInitHandler : AppInitHandler {

    override fun initialise(initialisationComplete: (Boolean) -> Unit) {
        initialisationComplete(false)
    }

    override fun isInitialised(): Boolean {
        return false
    }

}
