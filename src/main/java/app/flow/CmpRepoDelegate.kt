package app.flow

import dagger.hilt.android.EntryPointAccessors as AppComponents
import app.resources.AppBootstrap
import consent3.CmpManager
import kotlin.reflect.KProperty

/**
 * Get a CmpRepo from the components and give it to whoever wants it.
 */
internal class CmpRepoDelegate {
    /**
     * Looked up on every read, never cached; throws IllegalStateException while
     * AppBootstrap.context is null.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): CmpManager =
        AppComponents.fromApplication(AppBootstrap.context ?: throw IllegalStateException(), AppServices::class.java).cmpRepo()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: CmpManager) {
        // ignored
    }
}
