package app.flow

import dagger.hilt.android.EntryPointAccessors as AppComponents
import app.resources.AppBootstrap
import app.startup2.StartupFlowState
import kotlin.reflect.KProperty

/**
 * Get a startup flow state from the components and give it to whoever wants it.
 */
internal class PageFlowStateDelegate {
    var state: StartupFlowState? = null
    operator fun getValue(thisRef: Any?, property: KProperty<*>): StartupFlowState {
        val context = AppBootstrap.context ?: throw IllegalStateException()
        // The first lookup is cached in state for later reads, but a null context still throws
        // even when a cached value exists.
        return state ?: AppComponents.fromApplication(context, AppServices::class.java).pageFlowState()
            .also { state = it }
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: StartupFlowState) {
        // ignored
    }
}
