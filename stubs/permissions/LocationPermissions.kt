// Stand-in for the permissions framework's location checks (in-house framework the tree lacks).
package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

/**
 * Answers each check from the platform: the app's manifest or its granted permissions.
 */
object LocationPermissions {
    private fun Context.granted(permission: String) =
        checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    fun fineLocationPermissionExistsInManifest(context: Context): Boolean =
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions?.contains(Manifest.permission.ACCESS_FINE_LOCATION) == true

    fun hasBackgroundLocationPermission(context: Context) =
        context.granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    fun hasForegroundServiceLocationPermission(context: Context) =
        context.granted(Manifest.permission.FOREGROUND_SERVICE_LOCATION)
}
