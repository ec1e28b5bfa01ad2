/*
 * ViewModel base that relays its own onCleared and onViewCleared to the registered
 * LifecycleListeners. It also creates a private ViewModelStore the first time one is asked for.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

import java.util.ArrayList

open class BaseViewModel : ViewModel(), LifecycleListener {

    private var store: ViewModelStore? = null
    /**
     * Created on first read and reused on every later read. Nothing here clears it.
     */
    open val viewModelStore: ViewModelStore
        get() {
            if (store == null) {
                store = ViewModelStore()
            }
            return store!!
        }

    private val listeners = ArrayList<LifecycleListener>()

    /**
     * Listeners are called in the order they were added.
     */
    public override fun onCleared() {
        listeners.forEach { it.onCleared() }
    }

    public override fun onViewCleared() {
        listeners.forEach { it.onViewCleared() }
    }

    fun addLifeCycleListener(listener: LifecycleListener) {
        // A listener that is already registered is ignored, so each listener hears an event at
        // most once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    fun removeLifeCycleListener(listener: LifecycleListener) {
        listeners.remove(listener)
    }

}
