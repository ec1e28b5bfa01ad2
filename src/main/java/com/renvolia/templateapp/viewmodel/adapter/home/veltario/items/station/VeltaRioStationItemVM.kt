/*
 * Backs one station row and also serves as the View of a StationItemVM obtained through
 * ParentViewModelLazy. init points that VM at this object and then initialises it with the
 * station. selectStation either starts login or passes the stored station to the bound view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station

import app.core.feeds.ParentViewModelLazy
import app.login.LoginFacade
import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM

class VeltaRioStationItemVM : BindableViewModel<VeltaRioStationItemVM.VeltaRioStationItemView>(), StationItemVM.View {

    interface VeltaRioStationItemView : BindableViewModel.Binder2<VeltaRioStationItemVM> {

        override fun bindData(vm: VeltaRioStationItemVM) = Unit

        fun onStationSelected(station: Startup.Station)

    }

    var theme: Startup.LayoutType? = null
    var station: Startup.Station? = null

    val stationItemVM by ParentViewModelLazy(this, StationItemVM::class)

    fun init(theme: Startup.LayoutType, station: Startup.Station) {

        this.theme = theme
        this.station = station

        // The view is assigned before stationItemVM.init, so any callback made during init already
        // reaches this object.
        stationItemVM.view = this
        stationItemVM.init(station)

    }

    fun selectStation() {

        station?.let {

            // Locked stations require a logged-in user
            if (it.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED && !LoginFacade.isLoggedIn()) {

                // The method returns right after starting login, so the station is not passed on
                // and is not selected later by this code.
                LoginFacade.startLoginProcess(false)

                return

            }

            view?.onStationSelected(it)

        }

    }

}
