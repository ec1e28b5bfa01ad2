/*
 * Gives a stations screen a LiveData list of stations and opens the station-change page when one
 * is picked. init must run first: it stores the navigator, restores the list listener, reports the
 * STATIONS page, loads the list, registers a forever observer on the login LiveData so the list
 * reloads when login state changes, and binds the view. onViewCleared disposes the Releasable the
 * list handed over. onCleared drops the navigator and removes the login observer, which
 * observeForever would otherwise keep registered indefinitely.
 */
package com.renvolia.templateapp.viewmodel.fragment.stations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import app.ui.binding.StationsListener
import app.resources6.Releasable
import app.core.feeds.StationRepo
import app.login.LoginFacade
import app.navigation.PageNavigator2
import app.station2.TransitionPairsProvider
import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

import search.SearchRepo

class StationsFragmentVM : BindableViewModel<StationsFragmentVM.StationsView>() {

    interface StationsView : BindableViewModel.Binder2<StationsFragmentVM> {
    }

    var stations: MutableLiveData<List<Startup.Station>>? = null
    lateinit var style: Styles.Style

    private var navigator: PageNavigator2? = null
    private var loggedInLiveData: MutableLiveData<Boolean>? = null

    private lateinit var loggedInObserver: Observer<Boolean>

    private var disposable: Releasable? = null

    /**
     * The list hands its Releasable over through acquire. onViewCleared disposes it and then sets
     * stationsListCallback to null; init sets it again for the next view.
     */
    private val stationsListener = object : StationsListener {
        override fun acquire(disposer: Releasable) {
            disposable = disposer
        }

        override fun onStationSelected(
            station: Startup.Station,
            transitionPairs: TransitionPairsProvider?
        ) {
            // While the navigator is null, before init or after onCleared, a tap does nothing; the
            // page content is the station's stationId.
            navigator?.showPageFor(
                PageNavigator2.Page.STATION_CHANGE,
                content = station.stationId,
                transitionPairsProvider = transitionPairs
            )
        }
    }

    var stationsListCallback: StationsListener? = stationsListener

    override fun onCleared() {
        super.onCleared()
        navigator = null
        // If init never ran, loggedInLiveData is null and the safe call skips evaluating its
        // argument, so the unset lateinit observer is never read.
        loggedInLiveData?.removeObserver(loggedInObserver)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        stationsListCallback = null
    }

    /**
     * Both sources receive the current login flag: when seeAllFeature is STATIONS the search
     * results are used, and any other value falls back to StationRepo's other stations.
     */
    private fun loadStations(): List<Startup.Station> =
        if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.STATIONS)
            SearchRepo.getStationsListFilteredByState(LoginFacade.isLoggedIn())
        else StationRepo.getOtherStationsFilteredByState(LoginFacade.isLoggedIn())

    // Reloads the station list whenever the login state changes.
    private fun onLoggedInChanged() {
        // Setting value must happen on the main thread, which holds here because observeForever
        // callbacks are delivered on the main thread.
        stations?.value = loadStations()
    }

    fun init(navigator: PageNavigator2?) {
        this.navigator = navigator
        stationsListCallback = stationsListener
        navigator?.setPageAndNotifyListeners(
            PageNavigator2.Page.STATIONS,
            StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.STATIONS).firstOrNull()
        )

        // Each init creates a fresh LiveData, so only observers attached after this point, such as
        // the view bound below, see later reloads.
        stations = MutableLiveData(loadStations())

        loggedInObserver = Observer { _ -> onLoggedInChanged() }
        loggedInLiveData = LoginFacade.loggedInObs
        loggedInLiveData?.observeForever(loggedInObserver)

        view?.bindData(this)
    }
}
