package com.renvolia.templateapp.viewmodel.adapter.area

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.core.feeds.StationRepo
import app.di.PrimaryColor
import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.startup.Startup.Area
import com.renvolia.templateapp.core.styles.Styles.Style

/**
 * Row view model for one area. isSelected is true only while the app-wide area observable holds
 * this exact Area instance, compared by identity rather than equality.
 */
class AreaRowVM
    : BindableViewModel<AreaRowVM.AreaRowView>() {

    /**
     * Defines the View functions that can be called
     * by the ViewModel
     */
    interface AreaRowView: BindableViewModel.Binder2<AreaRowVM> {
        override fun bindData(vm: AreaRowVM) {}
        fun onAreaSelected(area: Area)
    }

    /*

        Properties

     */
    var area: Area? = null

    lateinit var primaryColor: PrimaryColor
    lateinit var style: Style

    private var areaObservable: ObservableField<Area>? = null
    var isSelected = MutableLiveData(false)

    /*

        Callbacks

     */
    private val areaCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // Sender and propertyId are ignored; selection is recomputed from the stored area and
            // observable on every change.
            updateSelection(area, areaObservable)
        }
    }

    /*

        Updates

     */
    private fun updateSelection(area: Area?, l: ObservableField<Area>?) {

        // Before init there is no area to compare against, so isSelected keeps its previous value.
        if (area == null) return

        // Set the selected state if l is not null
        l?.let { isSelected.value = it.get() === area }
    }

    /*

        Initialisation

     */
    fun init(area: Area) {
        this.area = area

        // Add observables and callbacks
        areaObservable = StationRepo.appAreaObs?.apply {
            // If StationRepo.appAreaObs is null, no callback is registered and isSelected stays
            // false.
            addOnPropertyChangedCallback(areaCallback)
        }

        // Update the selection values now
        updateSelection(area, areaObservable)
    }

    /*

        Clear Observables when the viewModel is cleared

     */
    override fun onCleared() {
        super.onCleared()

        // Detach from the shared observable so it stops calling into this cleared view model.
        areaObservable?.removeOnPropertyChangedCallback(areaCallback)
    }

    /*

        Actions

     */
    fun selectArea() {
        area?.let { view?.onAreaSelected(it) }
    }
}
