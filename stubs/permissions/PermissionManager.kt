// Stand-in for the permissions framework's requester (in-house framework the tree lacks): asks the
// activity for the permissions not yet granted, first showing the rationale when Android says one is
// due, and reports the outcome once through the request's callback.
package permissions

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import app.lifecycle.LifecycleCallbacks
import permission.PermissionRequest
import permission.PermissionRequester

object PermissionManager : PermissionRequester, LifecycleCallbacks {
    private const val REQUEST_CODE = 0x4c0
    private var pending: PermissionRequest? = null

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

    private fun ask(activity: Activity, request: PermissionRequest, missing: List<String>) {
        pending = request
        request.appLifecycleManager.addActivityLifeCycleCallback(this)
        activity.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val request = pending ?: return
        pending = null
        request.appLifecycleManager.removeActivityLifeCycleCallback(this)
        request.callback?.onPermissionRequestComplete(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }
}
