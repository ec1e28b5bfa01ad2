package app.ui.presenter

import androidx.lifecycle.ViewModel

import app.viewmodel.BindableViewModel

class PresenterBinder : BindableViewModel<PresenterBinder.PresenterView>() {

    interface PresenterView : BindableViewModel.Binder2<PresenterBinder> {
    }

    fun init() {
        // Does nothing when no view is attached; this view model itself is passed as the ViewModel
        // argument.
        getView()?.bindData(this)
    }
}
