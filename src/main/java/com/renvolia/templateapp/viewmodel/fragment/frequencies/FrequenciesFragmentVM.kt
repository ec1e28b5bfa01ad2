/*
 * Drives the frequencies map screen. init tells the navigator which page is showing, registers
 * this object with LocationServiceManager and binds the view. When the map reports ready, markers
 * are loaded from FrequenciesRepo and the view is asked to request the location. Results return
 * through locationEventReceived and are published as LiveData: an update sets currentLocation, a
 * failure or denial supplies the repo's fallback coordinates, and a grant sets
 * showCurrentLocation. The listener added in init is removed in onCleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.frequencies

import android.location.Location
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.core.feeds.StationRepo
import app.navigation.PageNavigator2
import app.resources5.LocationServiceManager
import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.startup.Startup

import location.LocationEvent
import location.LocationListener
import location.LocationRequest
import location.LocationRequestType

import map.MapMarker
import map.OnMapReadyListener

import permission.PermissionRationalText

import app.frequencies.FrequenciesRepo as MapData

class FrequenciesFragmentVM :
    BindableViewModel<FrequenciesFragmentVM.FrequenciesView>(),
    LocationListener, OnMapReadyListener {

    interface FrequenciesView : BindableViewModel.Binder2<FrequenciesFragmentVM> {

        fun requestLocation(request: LocationRequest)
    }

    var mapMarkers: MutableLiveData<List<MapMarker>> = MutableLiveData()

    var currentLocation = MutableLiveData<Location>()
    var fallbackLocationLat = MutableLiveData<Double>()
    var fallbackLocationLon = MutableLiveData<Double>()
    var showCurrentLocation = MutableLiveData<Boolean>()

    /**
     * Built once and handed to the view on every map-ready callback. Both minimum-displacement
     * entries in its Bundle are 0f.
     */
    private val locationRequest = LocationRequest(
        LocationRequestType.CURRENT_LOCATION,
        Bundle().apply {
            putFloat("gs_min_displacement_meters", 0f)
            putFloat("android_min_displacement_meters", 0f)
        },
        "Requesting location...",
        permissionRationalText =
        PermissionRationalText(
            "I need location, are you sure",
            "I'm sure",
            "Retry"
        ),
        true,
        1
    )

    /**
     * The feature lookup sits inside the let, so first() only runs, and can only throw on an empty
     * feature list, when a navigator is given.
     */
    fun init(pageNavigator: PageNavigator2?) {

        // feature views are init via the PageNavigator2 this way
        pageNavigator?.let {
            it.setPageAndNotifyListeners(
                PageNavigator2.Page.FREQUENCIES,
                StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.FREQUENCIES).first()
            )
        }

        // listen for location events
        LocationServiceManager.addLocationListener(this)

        view?.bindData(this)
    }

    override fun locationEventReceived(evt: LocationEvent) {
        when (evt.event) {
            LocationEvent.LocationEventType.UPDATED -> currentLocation.value = evt.location
            // Latitude and longitude are set as two separate values, so an observer of one may run
            // before the other has been updated.
            LocationEvent.LocationEventType.REQUEST_FAILED,
            LocationEvent.LocationEventType.PERMISSION_DENIED -> {
                fallbackLocationLat.value = MapData.fallbackLocationLat
                fallbackLocationLon.value = MapData.fallbackLocationLon
            }
            // Only a grant sets this flag; no branch here ever sets it back to false. Event types
            // not listed fall to the empty else and are ignored.
            LocationEvent.LocationEventType.PERMISSION_GRANTED -> showCurrentLocation.value = true
            else -> {
            }
        }
    }

    override fun onCleared() { // dispose of this displayed view model
        super.onCleared()
        LocationServiceManager.removeLocationListener(this)
    }

    /**
     * Markers are published before the location request. This runs again on each map-ready
     * callback, replacing the marker list and asking for the location again.
     */
    override fun onMapReady() {
        mapMarkers.value = MapData.getMapMarkers()
        view?.requestLocation(locationRequest)
    }

}
