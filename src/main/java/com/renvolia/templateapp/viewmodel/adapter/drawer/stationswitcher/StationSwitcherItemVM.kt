/*
 * Backs one entry of the drawer's station switcher by wrapping a StationItemVM child and adding a
 * login gate on selection. init stores the station, makes this view-model the child's view and
 * then initialises the child with the same station. selectStation passes the station to this
 * view-model's own view, except that a LOCKED station with no logged-in user starts login instead.
 */
package com.renvolia.templateapp.viewmodel.adapter.drawer.stationswitcher

import androidx.lifecycle.ViewModel

import app.core.feeds.ParentViewModelLazy
import app.login.LoginFacade
import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.startup.Startup.LoginFeatureVisibility
import com.renvolia.templateapp.core.startup.Startup.Station
import com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM

class StationSwitcherItemVM
    : BindableViewModel<StationSwitcherItemVM.StationSwitcherView>(),
        StationItemVM.View {

    /**
     * Defines the View functions that can be called
     * by the ViewModel
     */
    interface StationSwitcherView: BindableViewModel.Binder2<StationSwitcherItemVM> {
        override fun bindData(vm: StationSwitcherItemVM) {}
        fun onStationSelected(station: Station)
    }

    /*

        Properties

     */
    private var station: Station? = null

    /*

        Child View Models

     */
    private val stationItemVmHolder: Lazy<StationItemVM> = ParentViewModelLazy(this, StationItemVM::class)
    val stationItemVM: StationItemVM get() = stationItemVmHolder.value

    /*

        Initialisation

     */
    fun init(item: Station) {
        station = item

        // The view is assigned before init so that any callback the child makes lands here.
        stationItemVM.view = this
        stationItemVM.init(item)
    }

    /*

        Clear Observables when the viewModel is cleared

     */
    override fun onCleared() {
        super.onCleared()

    }

    /*

        Actions

     */
    fun selectStation() {
        station?.let {
            // Both conditions must hold, so an unlocked station, or a locked one with a user
            // logged in, goes straight to the view.
            if (it.loginStationVisibility == LoginFeatureVisibility.LOCKED && !LoginFacade.isLoggedIn()) {
                LoginFacade.startLoginProcess(false)
                return
            }
            view?.onStationSelected(it)
        }
    }
}
