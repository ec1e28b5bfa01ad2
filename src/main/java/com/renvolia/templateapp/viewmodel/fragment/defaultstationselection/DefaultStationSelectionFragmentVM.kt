/*
 * Runs a station picker that is used both during onboarding and afterwards. init records the mode,
 * re-attaches the selection listener, loads the stations allowed for the current login state, and
 * observes LoginFacade.loggedInObs without a lifecycle owner so the list is refreshed when the
 * login state changes. A selection always saves the default station first. It then finishes, moves
 * on, or switches stations asynchronously and moves on once StationRepo calls back. onCleared
 * detaches the login observer, and onViewCleared releases the listener and the disposer.
 */
package com.renvolia.templateapp.viewmodel.fragment.defaultstationselection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.zennoren.VeltaRioRepo
import app.core.feeds.StationRepo
import app.home3.HomeHeroSlides
import app.login.LoginFacade
import app.resources6.Releasable
import app.station2.TransitionPairsProvider
import app.station3.DefaultStationManager
import app.ui.binding.StationsListener
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import metadata.HeroMetaDataRepo
import search.SearchRepo

class DefaultStationSelectionFragmentVM :
    BindableViewModel<DefaultStationSelectionFragmentVM.DefaultStationSelectionView>() {

    /**
     * This flag picks the outcome after a selection: true leads to the next page, and false closes
     * the screen.
     */
    private var onboarding = false

    private var disposable: Releasable? = null

    lateinit var style: Styles.Style
    var stations: List<Startup.Station>? = null

    /**
     * Set to true while switchStation waits for StationRepo and back to false once the callback
     * runs; it has no value before the first switch.
     */
    var loading = MutableLiveData<Boolean>()

    private var loggedInObservable: MutableLiveData<Boolean>? = null
    /**
     * The observer is assigned in init before loggedInObservable, so onCleared touches it only
     * after it exists.
     */
    private lateinit var loggedInObserver: Observer<Boolean>

    interface DefaultStationSelectionView :
        BindableViewModel.Binder2<DefaultStationSelectionFragmentVM> {
        fun loading(isLoading: Boolean)
        fun proceedToNextPage()
        fun finish()
    }

    private val stationsListener =
        object : StationsListener {
            override fun acquire(
                disposer: Releasable
            ) {
                disposable = disposer
            }

            override fun onStationSelected(
                station: Startup.Station,
                transitionPairsProvider: TransitionPairsProvider?
            ) {
                // Example: during onboarding with station A current, picking A proceeds at once,
                // while picking B switches to B and proceeds from the switch callback. Outside
                // onboarding, either choice simply finishes.
                DefaultStationManager.setUsersDefaultStation(station.stationId)

                val currentStationId =
                    StationRepo.getCurrentStation()
                        ?.stationId
                val selectedStationId =
                    station.stationId

                if (selectedStationId == currentStationId) {
                    if (onboarding) proceedToNextPage() else finish()
                } else {
                    if (onboarding) {
                        // A selected station with a null id cannot be switched to, so onboarding
                        // just moves on.
                        if (selectedStationId != null) {
                            switchStation(selectedStationId)
                        } else {
                            proceedToNextPage()
                        }
                    } else {
                        finish()
                    }
                }
            }
        }

    var stationsListCallback: StationsListener? = stationsListener

    private fun switchStation(stationId: String) {
        // loading is set with value, which LiveData allows only on the main thread, and the
        // completion callback below does the same.
        loading.value = true
        view?.loading(true)
        StationRepo.switchStationTo(
            stationId
        ) {
            // Reload the station-specific content before moving on
            VeltaRioRepo.init(
                stationId
            )
            SearchRepo.init(stationId)
            HomeHeroSlides.onSwitchStation()
            HeroMetaDataRepo.onSwitchStation()

            // Loading is cleared only after the repositories above have been re-initialised, and
            // the page advances after that.
            loading.value = false
            view?.loading(false)
            view?.proceedToNextPage()
        }
    }

    /**
     * Replaces the list with the stations allowed for the given login state; the view is not
     * rebound here.
     */
    private fun refreshStations(
        loggedIn: Boolean
    ) {
        stations =
            StationRepo.getStationsFilteredByState(
                loggedIn
            )
                .toMutableList()
    }

    private fun finish() {
        view?.finish()
    }

    private fun proceedToNextPage() {
        view?.proceedToNextPage()
    }

    fun init(
        onboarding: Boolean
    ) {
        this.onboarding = onboarding
        // Set again for a view bound after onViewCleared (a rotation).
        stationsListCallback = stationsListener
        stations =
            StationRepo.getStationsFilteredByState(
                LoginFacade.isLoggedIn()
            )
                .toMutableList()
        // The observer is kept in a field so that onCleared can remove the same instance. A
        // LiveData that already holds a value delivers it to a new observer straight away, which
        // refreshes the list again.
        loggedInObserver =
            Observer {
                refreshStations(it)
            }
        loggedInObservable =
            LoginFacade.loggedInObs
                .apply {
                    observeForever(
                        loggedInObserver
                    )
                }
        view?.bindData(this)
    }

    /**
     * Runs when the view model itself is destroyed, whereas onViewCleared follows the view, so the
     * forever-observer outlives rotations.
     */
    override fun onCleared() {
        super.onCleared()

        loggedInObservable?.let {
            it.removeObserver(
                loggedInObserver
            )
        }
    }

    override fun onViewCleared() {
        super.onViewCleared()

        // The disposer is disposed of but the reference is kept, and a later acquire replaces it.
        disposable?.dispose()

        // A view bound after this point gets the listener again from init.
        stationsListCallback = null
    }

}
