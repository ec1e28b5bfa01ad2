// Stand-in for the location framework's manager contract (in-house framework the tree lacks).
package location

import android.app.Activity
import app.lifecycle.LifecycleCallbacks

interface LocationManager2 {
    fun requestLocation(request: LocationRequest, activity: Activity?)
    fun addLocationListener(listener: LocationListener)
    fun removeLocationListener(listener: LocationListener)
}

abstract class LocationConfigBase

abstract class LocationManagerBase<C : LocationConfigBase> : LocationManager2, LifecycleCallbacks {
    abstract var config: C

    /** Runs the current request again. */
    abstract fun requestLocation()
    abstract fun cancelRequest()
    abstract fun clearDown()
}
