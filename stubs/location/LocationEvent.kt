// Stand-in for the location framework's event type (in-house framework the tree lacks): what a
// location request produced, with the fix when there is one.
package location

import android.location.Location
import android.os.Bundle

data class LocationEvent(
    val source: Any,
    val event: LocationEventType,
    val location: Location? = null,
    val bundle: Bundle? = null,
) {
    enum class LocationEventType { UPDATED, REQUEST_FAILED, PERMISSION_GRANTED, PERMISSION_DENIED }
}

interface LocationListener {
    fun locationEventReceived(evt: LocationEvent)
}
