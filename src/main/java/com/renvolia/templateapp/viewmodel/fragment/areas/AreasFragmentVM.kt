/*
 * Backs the area picker. init loads the area list and config from StationRepo, clears the current
 * area if asked, and binds the view. The view receives callback, which sets the chosen area as the
 * app area and asks the view to move on.
 */
package com.renvolia.templateapp.viewmodel.fragment.areas

import androidx.lifecycle.ViewModel
import app.area.AreaUtils
import app.core.feeds.StationRepo
import app.resources6.Releasable
import app.ui.binding.AreaSelectionListener
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

class AreasFragmentVM : BindableViewModel<AreasFragmentVM.AreasView>() {

    interface AreasView : BindableViewModel.Binder2<AreasFragmentVM> {
        fun proceedToNextPage()
    }

    lateinit var style: Styles.Style

    var areas: List<Startup.Area>? = null
    var areaConfig: Startup.AreaConfig? = null

    fun init(isSelectingArea: Boolean) {
        areas = StationRepo.getAreas()
        areaConfig = StationRepo.getAreaConfig()

        if (isSelectingArea) {
            AreaUtils.clearCurrentArea(true)
        }

        view?.bindData(this)
    }

    /**
     * Holds the Releasable handed over through callback.acquire; it is disposed and set to null
     * when the view is cleared.
     */
    private var disposable: Releasable? = null

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }

    var callback: AreaSelectionListener = object : AreaSelectionListener {
        override fun acquire(disposer: Releasable) {
            disposable = disposer
        }

        override fun onAreaSelected(area: Startup.Area) {
            AreaUtils.setAppArea(area)
            view?.proceedToNextPage()
        }
    }

}
