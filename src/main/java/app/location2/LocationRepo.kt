/*
 * Relays location events from LocationServiceManager to the listeners registered here, and mirrors
 * each UPDATED location into the location LiveData. init must run first: it stores the localized
 * strings used for request texts and registers this object with the service manager. cleanUp
 * unregisters it and drops every listener.
 */
package app.location2

import android.app.Activity
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renvolia.templateapp.core.languages.Languages
import logging.Logger
import java.util.concurrent.CopyOnWriteArrayList
import location.LocationEvent
import location.LocationListener
import location.LocationRequest
import location.LocationRequestType
import permission.PermissionRationalText
import app.resources5.LocationServiceManager

object LocationRepo: LocationListener {

    var location = MutableLiveData<Location>()

    /**
     * The list is copy-on-write, so notifyListeners iterates over a snapshot. A listener can add
     * or remove listeners during a callback without a ConcurrentModificationException.
     */
    private val listeners: MutableList<LocationListener> = CopyOnWriteArrayList()

    private var strings: Languages.Language.Strings? = null

    private fun notifyListeners(evt: LocationEvent) {
        listeners.forEach {
            it.locationEventReceived(evt)
        }
    }

    fun addLocationListener(listener: LocationListener) {
        // A listener that is already registered is ignored, so each listener receives an event at
        // most once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun cleanUp() {
        LocationServiceManager.removeLocationListener(this)
        listeners.clear()
    }

    fun init(strings: Languages.Language.Strings) {
        Logger.d(this, "Init")

        this.strings = strings

        LocationServiceManager.addLocationListener(this)
    }

    override fun locationEventReceived(evt: LocationEvent) {
        when (evt.event) {
            // This uses LiveData setValue, which is only allowed on the main thread.
            LocationEvent.LocationEventType.UPDATED -> location.value = evt.location
            else -> {}
        }

        // Every event is forwarded, not only UPDATED ones.
        notifyListeners(evt)
    }

    fun removeLocationListener(listener: LocationListener) {
        listeners.remove(listener)
    }

    /**
     * Before init, strings is null, so every text falls back to an empty string.
     */
    fun requestLastKnownLocation(activity: Activity?) {
        val req = LocationRequest(
            type = LocationRequestType.LAST_KNOWN_LOCATION,
            bundle = Bundle(),
            text = strings?.obtaining_location ?: "",
            permissionRationalText = PermissionRationalText(
                strings?.android_permissions_location_request ?: "",
                strings?.android_permissions_confirmation ?: "",
                strings?.android_permissions_retry ?: ""
            ),
            true,
            1
        )
        LocationServiceManager.requestLocation(req, activity)
    }

}
