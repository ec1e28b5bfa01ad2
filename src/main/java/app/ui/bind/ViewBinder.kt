package app.ui.bind

import androidx.lifecycle.ViewModel

import app.viewmodel.BindableViewModel

class ViewBinder : BindableViewModel<ViewBinder.View>() {

    interface View : BindableViewModel.Binder2<ViewBinder> {
    }

    fun init() {
        // Does nothing when no view is attached; this view model itself is passed as the ViewModel
        // argument.
        getView()?.bindData(this)
    }
}
