package app.ui.bind

import androidx.lifecycle.h1_2

import app.viewmodel.BindableViewModel

class ViewBinder : BindableViewModel<ViewBinder.View>() {

    interface View : BindableViewModel.Binder {
        override fun bindData(lifecycleOwner: h1_2)
    }

    fun init() {
        // Does nothing when no view is attached; this view model itself is passed as the h1_2
        // argument.
        getView()?.bindData(this)
    }
}
