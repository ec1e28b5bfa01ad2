/*
 * Wraps a StationItemVM for one list row and routes taps on it. init stores the station, makes
 * this object the child's view and initialises the child with the same station. selectStation
 * either starts login for a locked station or reports the station to the view.
 */
package com.renvolia.templateapp.viewmodel.adapter.stations

import com.renvolia.templateapp.core.startup.Startup
import app.core.feeds.ParentViewModelLazy
import app.login.LoginFacade
import app.viewmodel.BindableViewModel

class StationListItemVM : BindableViewModel<StationListItemVM.View>(), StationItemVM.View {

    interface View : BindableViewModel.Binder2<StationListItemVM> {
        override fun bindData(vm: StationListItemVM) {
        }

        fun onStationSelected(station: Startup.Station)
    }

    private var station: Startup.Station? = null

    fun init(item: Startup.Station) {
        station = item
        stationItemVM.setView(this)
        stationItemVM.init(item = item)
    }

    /**
     * The child is created on first access to stationItemVM, which init performs.
     */
    private val stationItemVmProvider: Lazy<StationItemVM> = ParentViewModelLazy(this,
        StationItemVM::class)
    val stationItemVM: StationItemVM
        get() = stationItemVmProvider.value

    override fun onCleared() {
        super.onCleared()
    }

    fun selectStation() {
        // Does nothing until init has set the station.
        station?.run {
            //If the station is locked and we are not already logged in, start login process
            // else send selected station
            if (this.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED) {
                if (!LoginFacade.isLoggedIn()) {
                    // Returns without telling the view, so after login nothing here repeats the
                    // selection.
                    LoginFacade.startLoginProcess(false)
                    return
                }
            }
            view?.onStationSelected(this)
        }
    }
}
