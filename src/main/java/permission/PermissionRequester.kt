/*
 * Requests the permissions described by a PermissionRequest against the given Activity.
 */
package permission

import android.app.Activity

interface PermissionRequester {
    fun requestPermission(activity: Activity, permissionRequest: PermissionRequest)
}
