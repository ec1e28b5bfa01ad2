/*
 * Supplies the station switcher with its title and the other stations, filtered by login state.
 * init fills these fields and observes the login LiveData forever, refreshing stations on each
 * change; onCleared removes that observer. A station selection is forwarded to the bound view.
 */
package com.renvolia.templateapp.viewmodel.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.ui.binding.StationSelectionCallback
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.login.LoginFacade
import app.core.feeds.StationRepo
import app.station2.TransitionPairsProvider
import app.viewmodel.BindableViewModel

class StationSwitcherVM : BindableViewModel<StationSwitcherVM.StationSwitcherView>(), StationSelectionCallback {

    var strings: Languages.Language.Strings? = null
    var style: Styles.Style? = null
    var otherStationsTitle: String? = null
    var stations: List<Startup.Station>? = null

    private var loggedInObs: MutableLiveData<Boolean>? = null
    /**
     * stations is a plain property, so the view sees the new list only when it next reads it.
     */
    private val loggedInObserver = Observer<Boolean> { isLoggedIn ->
        stations = StationRepo.getOtherStationsFilteredByState(isLoggedIn)
    }

    fun init(strings: Languages.Language.Strings, style: Styles.Style, feature: Startup.Station.Feature?, stations: List<Startup.Station>) {
        this.strings = strings
        this.style = style
        // Falls back to the menu string when feature is null or has no title.
        this.otherStationsTitle = feature?.title ?: strings.menu_other_stations
        this.stations = StationRepo.getOtherStationsFilteredByState(LoginFacade.isLoggedIn())
        loggedInObs = LoginFacade.loggedInObs
        // observeForever ignores lifecycles, so the observer stays attached until onCleared
        // removes it; the reference is kept so that removal targets the same LiveData.
        loggedInObs?.observeForever(loggedInObserver)
    }

    override fun onCleared() {
        super.onCleared()
        loggedInObs?.removeObserver(loggedInObserver)
    }

    override fun onStationSelected(stationItem: Startup.Station, transitionPairsProvider: TransitionPairsProvider?) {
        // Passes the selection straight through; nothing happens when no view is bound.
        view?.onStationSelected(stationItem, transitionPairsProvider)
    }


    interface StationSwitcherView : BindableViewModel.Binder2<StationSwitcherVM> {
        override fun bindData(vm: StationSwitcherVM) {}
        fun onStationSelected(stationItem: Startup.Station, transitionPairsProvider: TransitionPairsProvider?)
    }

}
