package app.viewmodel

import androidx.lifecycle.ViewModel

abstract class BindableViewModel<Z : BindableViewModel.Binder2<*>> : BaseViewModel() {

    interface Binder2<V : ViewModel> {
        fun bindData(vm: V)
    }

    var view: Z? = null

    /**
     * Listeners are notified before the view reference is dropped.
     */
    override fun onCleared() {
        super.onCleared()
        view = null
    }

    override fun onViewCleared() {
        super.onViewCleared()
    }

}
