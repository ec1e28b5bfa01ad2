/*
 * On construction it consumes any Bundle restored for the key and exposes it as savedState, or an
 * empty Bundle when none exists. It then registers itself so that this same Bundle is returned on
 * the next save, which means callers write into savedState directly. On ON_DESTROY it detaches
 * from the lifecycle and unregisters the provider.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

// Keeps a Bundle registered under [key] in the owner's saved-state registry until the lifecycle is destroyed.
class SavedStateRestorer(
    private val key: String,
    lifecycleOwner: LifecycleOwner,
    private val savedStateRegistryOwner: SavedStateRegistryOwner,
) : LifecycleEventObserver, SavedStateRegistry.SavedStateProvider {
    val isFreshState: Boolean
    val savedState: Bundle

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        val savedStateRegistry = savedStateRegistryOwner.savedStateRegistry
        val savedState = savedStateRegistry.consumeRestoredStateForKey(key)
        // True when nothing was restored for the key. A restored Bundle can be consumed only once,
        // so a later consumer of the same key also sees fresh state.
        isFreshState = null == savedState
        this.savedState = savedState ?: Bundle()
        // Registration throws if this key already has a provider, so only one restorer can use a
        // key per owner at a time.
        savedStateRegistry.registerSavedStateProvider(key, this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
                savedStateRegistryOwner.savedStateRegistry.unregisterSavedStateProvider(key)
            }

            else -> {
                Unit
            }
        }
    }

    override fun saveState(): Bundle {
        return savedState
    }
}
