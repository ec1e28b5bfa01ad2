// Stand-in for the location framework's provider contract (in-house framework the tree lacks): a
// source of fixes that the manager falls back through in its configured order.
package location

import android.app.Activity

interface LocationProviderListener {
    fun onProviderNotSupported(provider: LocationProvider)

    /** The provider waits on the user (e.g. a settings dialog): the request's timeout stops. */
    fun onPauseRequest()

    fun onResumeRequest()
}

interface LocationProvider {
    fun addLocationListener(listener: LocationListener)
    fun setLocationProviderListener(listener: LocationProviderListener)
    fun requestLocation(request: LocationRequest, activity: Activity?)
    fun cleanUp()
}
