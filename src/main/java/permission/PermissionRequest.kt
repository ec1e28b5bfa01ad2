/*
 * Bundles what one permission request needs: a lifecycle manager, the permission names, optional
 * rationale text and an optional callback.
 */
package permission

import app.lifecycle.AppLifecycleManager

/**
 * callback has no default, so it must always be passed, by name if permissionsRational is left
 * out.
 */
data class PermissionRequest(
    val appLifecycleManager: AppLifecycleManager,
    val permissions: List<String>,
    val permissionsRational: PermissionRationalText? = null,
    val callback: PermissionResultCallback?
) {
    override fun toString(): String =
        "AIMPermissionRequest(appLifecycleManager=$appLifecycleManager, permissions=$permissions, " +
            "permissionsRational=$permissionsRational, callback=$callback)"
}
