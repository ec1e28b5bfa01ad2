/*
 * Null-tolerant wrappers for the TV search bar, which skip the underlying call when any required
 * argument is missing.
 */
package app.tv.extensions

import app.lifecycle.AppLifecycleManager
import com.renvolia.framework.tv.view.view.AIMTVSearchBar
import permission.PermissionRationalText

/* Convenience methods */
fun AIMTVSearchBar.init(lifecycleManager: AppLifecycleManager?,
                        permissionRationalText: PermissionRationalText?,
                        listener: SearchBarListener?) {
    // If any of the three arguments is null, nothing is called and no error is raised.
    if (lifecycleManager != null && permissionRationalText != null && listener != null) {
        init(lifecycleManager, permissionRationalText, listener)
    }
}

fun AIMTVSearchBar.showVoiceSearchButton(showVoiceSearchButton: Boolean?) {
    // A null flag returns early, leaving the button's current visibility untouched.
    showVoiceSearchButton ?: return
    showVoiceSearchButton(showVoiceSearchButton)
}
