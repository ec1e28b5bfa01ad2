// Stand-in for the location framework's Google Play (fused location) provider (in-house framework the
// tree lacks; play-services-location is not in this build): it reports itself not supported, so the
// location manager falls back to the next provider.
package app.location.googleplay

import android.app.Activity
import app.lifecycle.AppLifecycleManager
import location.LocationListener
import location.LocationProvider
import location.LocationProviderListener
import location.LocationRequest

class GooglePlayLocationPermissionHandler(val lifecycleManager: AppLifecycleManager)

class GooglePlayLocationPermissionManager(private val handler: GooglePlayLocationPermissionHandler) : LocationProvider {
    private var providerListener: LocationProviderListener? = null

    override fun addLocationListener(listener: LocationListener) {}

    override fun setLocationProviderListener(listener: LocationProviderListener) {
        providerListener = listener
    }

    override fun requestLocation(request: LocationRequest, activity: Activity?) {
        providerListener?.onProviderNotSupported(this)
    }

    override fun cleanUp() {}
}
