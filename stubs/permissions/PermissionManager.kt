// Stand-in for the permissions framework's requester (in-house framework the tree lacks): asks the
// activity for the permissions not yet granted, first showing the rationale when Android says one is
// due, and reports the outcome once through the request's callback.
package permissions

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import permission.PermissionRequest
import permission.PermissionRequester

object PermissionManager : PermissionRequester {
    private const val KEY = "permissions.PermissionManager"

    override fun requestPermission(activity: Activity, permissionRequest: PermissionRequest) {
        val missing = permissionRequest.permissions.filter {
            activity.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED
        }
        val rational = permissionRequest.permissionsRational
        when {
            missing.isEmpty() -> permissionRequest.callback?.onPermissionRequestComplete(true)
            rational != null && missing.any { activity.shouldShowRequestPermissionRationale(it) } ->
                AlertDialog.Builder(activity)
                    .setMessage(rational.permissionRational)
                    .setCancelable(false)
                    .setPositiveButton(rational.permissionRationalPositiveText) { _, _ -> ask(activity, permissionRequest, missing) }
                    .setNegativeButton(rational.permissionRationalNegativeText) { _, _ ->
                        permissionRequest.callback?.onPermissionRequestComplete(false)
                    }
                    .show()
            else -> ask(activity, permissionRequest, missing)
        }
    }

    // The activity's result registry gets the answer back, so no activity has to pass it on.
    private fun ask(activity: Activity, request: PermissionRequest, missing: List<String>) {
        val registry = (activity as ComponentActivity).activityResultRegistry
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = registry.register(KEY, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            request.callback?.onPermissionRequestComplete(result.isNotEmpty() && result.values.all { it })
        }
        launcher.launch(missing.toTypedArray())
    }
}
