/*
 * Holds the display state for one station row: a station image resource and a contentLocked flag.
 * Call init with the station before use. It subscribes to the login state with a forever observer,
 * which keeps contentLocked current, and onCleared removes that subscription.
 */
package com.renvolia.templateapp.viewmodel.adapter.stations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.di.PrimaryColor
import images.StationImageResolver
import app.login.LoginFacade
import app.viewmodel.BindableViewModel

class StationItemVM(
    style: Styles.Style
) : BindableViewModel<StationItemVM.View>() {

    interface View : BindableViewModel.Binder2<StationItemVM> {
        override fun bindData(vm: StationItemVM) {
        }
    }

    var stationItem: Startup.Station? = null
    var style: Styles.Style = style

    fun init(item: Startup.Station) {
        stationItem = item
        // A station without an id leaves the image resource null.
        stationSwitcherImageResId = item.stationId?.let { StationImageResolver(it).resourceId }

        // The source is kept so that onCleared can remove the forever observer, which would
        // otherwise keep this view model reachable.
        loggedInSource = LoginFacade.loggedInObs.also {
            it.observeForever(loggedInObserver)
        }
        // Sets the flag at once from the current login state. A LOCKED station with no logged-in
        // user gives true; any other visibility gives false.
        contentLocked.value = stationItem?.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED && !LoginFacade.isLoggedIn()
    }

    var stationSwitcherImageResId: Int? = null

    var contentLocked = MutableLiveData<Boolean>()

    private var loggedInSource: MutableLiveData<Boolean>? = null

    // A locked station stays locked until the user logs in
    private val loggedInObserver = Observer<Boolean> { isLoggedIn ->
        contentLocked.value = stationItem?.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED && !isLoggedIn
    }

    lateinit var primaryColor: PrimaryColor

    override fun onCleared() {
        super.onCleared()
        loggedInSource?.run {
            removeObserver(loggedInObserver)
        }
    }
}
