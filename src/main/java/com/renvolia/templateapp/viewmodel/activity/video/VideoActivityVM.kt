/*
 * Prepares the video screen: init hands the current view, possibly null, to the parent-scoped
 * WearableVM, then binds this view model to the view if one is attached.
 */
package com.renvolia.templateapp.viewmodel.activity.video

import androidx.lifecycle.ViewModel
import app.core.feeds.ParentViewModelLazy
import app.station.StationSelector
import app.viewmodel.BindableViewModel
import wearable.WearableVM

class VideoActivityVM: BindableViewModel<VideoActivityVM.VideoActivityView>() {

    val wearableVM: WearableVM by ParentViewModelLazy(this, WearableVM::class)

    fun init() {

        wearableVM.init(view)
        view?.bindData(this)

    }

    interface VideoActivityView: BindableViewModel.Binder2<VideoActivityVM>, StationSelector {
    }

}
