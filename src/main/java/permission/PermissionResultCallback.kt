/*
 * Receives a single success flag once a permission request finishes.
 */
package permission

interface PermissionResultCallback {
    fun onPermissionRequestComplete(success: Boolean)
}
