/*
 * Pairs the notifying service with an optional app lifecycle manager.
 */
package download.notification

import android.app.Service

import app.lifecycle.AppLifecycleManager

internal class NotificationServiceContext(
    val context: Service,
    var lifecycleManager: AppLifecycleManager?
)
