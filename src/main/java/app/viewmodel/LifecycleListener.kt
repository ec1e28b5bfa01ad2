/*
 * Callbacks that BaseViewModel relays for ViewModel clearing and view clearing.
 */
package app.viewmodel

interface LifecycleListener {
    fun onCleared()
    fun onViewCleared()
}
