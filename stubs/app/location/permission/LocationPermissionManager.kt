// Stand-in for the location framework's platform provider (in-house framework the tree lacks): fixes
// from Android's LocationManager (last known, one current fix, or tracking), reported as LocationEvents.
package app.location.permission

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.lifecycle.AppLifecycleManager
import location.LocationEvent
import location.LocationListener
import location.LocationProvider
import location.LocationProviderListener
import location.LocationRequest
import location.LocationRequestType
import java.util.concurrent.CopyOnWriteArrayList

/** Gives the provider a context when the request comes without an activity. */
class LocationPermissionHandler(val lifecycleManager: AppLifecycleManager)

class LocationPermissionManager(private val handler: LocationPermissionHandler) : LocationProvider {
    private val listeners = CopyOnWriteArrayList<LocationListener>()
    private var providerListener: LocationProviderListener? = null
    private var locationManager: LocationManager? = null
    private val updates = android.location.LocationListener { fire(LocationEvent.LocationEventType.UPDATED, it) }

    override fun addLocationListener(listener: LocationListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun setLocationProviderListener(listener: LocationProviderListener) {
        providerListener = listener
    }

    @SuppressLint("MissingPermission")
    override fun requestLocation(request: LocationRequest, activity: Activity?) {
        val context = activity ?: handler.lifecycleManager.context ?: return fire(LocationEvent.LocationEventType.REQUEST_FAILED, null)
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val provider = manager?.getBestProvider(android.location.Criteria(), true)
        if (manager == null || provider == null) return providerListener?.onProviderNotSupported(this) ?: Unit
        locationManager = manager
        try {
            when (request.type) {
                LocationRequestType.LAST_KNOWN_LOCATION ->
                    manager.getLastKnownLocation(provider)?.let { fire(LocationEvent.LocationEventType.UPDATED, it) }
                        ?: fire(LocationEvent.LocationEventType.REQUEST_FAILED, null)
                LocationRequestType.CURRENT_LOCATION ->
                    manager.requestSingleUpdate(provider, updates, Looper.getMainLooper())
                LocationRequestType.TRACK_LOCATION ->
                    manager.requestLocationUpdates(provider, 0L, request.bundle.getFloat("android_min_displacement_meters", 0f), updates, Looper.getMainLooper())
            }
        } catch (e: SecurityException) {
            fire(LocationEvent.LocationEventType.PERMISSION_DENIED, null)
        }
    }

    override fun cleanUp() {
        locationManager?.removeUpdates(updates)
        locationManager = null
    }

    private fun fire(type: LocationEvent.LocationEventType, location: Location?) {
        val event = LocationEvent(this, type, location)
        listeners.forEach { it.locationEventReceived(event) }
    }
}
