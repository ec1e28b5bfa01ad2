// Stand-in for the location framework's request type (in-house framework the tree lacks).
package location

import android.os.Bundle
import permission.PermissionRationalText

enum class LocationRequestType { LAST_KNOWN_LOCATION, CURRENT_LOCATION, TRACK_LOCATION }

/**
 * [bundle] carries provider options (e.g. "android_min_displacement_meters"); [text] is shown in the
 * foreground notification while the request runs. One-shot requests time out after [timeoutSeconds].
 */
class LocationRequest(
    val type: LocationRequestType,
    val bundle: Bundle,
    text: String,
    val permissionRationalText: PermissionRationalText?,
    val useFineLocationWhereAvailable: Boolean,
    val numberOfRequests: Int,
    val timeoutSeconds: Int = 30,
) {
    val notificationMessageText = text
}
