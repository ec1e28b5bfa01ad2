/*
 * Adds a nullable view of type Z to BaseViewModel and drops it when the ViewModel is cleared.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

abstract class BindableViewModel<Z> : BaseViewModel() {

    interface Binder2<V : ViewModel> {
        fun bindData(vm: V)
    }

    /**
     * Naming the JVM accessors view keeps them from clashing with the explicit getView and setView
     * below.
     */
    @get:JvmName("view")
    @set:JvmName("view")
    var view: Z? = null

    fun getView(): Z? = view

    fun setView(view: Z?) {
        this.view = view
    }

    override fun onCleared() {
        super.onCleared()
        // Cleared after the listeners run, so they can still reach the view.
        view = null
    }

    override fun onViewCleared() {
        super.onViewCleared()
    }

}
