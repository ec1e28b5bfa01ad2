package media.notification

import android.app.Service
import app.lifecycle.AppLifecycleManager
import media.playback.NotificationButtons

/**
 * What a [NotificationPoster] needs: the service it keeps in the foreground, the activity a tap
 * opens, the accent colour ("#RRGGBB"), the buttons, and whether a paused or stopped notification
 * may be swiped away. Without configured buttons, [manager] gives the default ones for each state.
 */
class NotificationSettings(
    val context: Service,
    val serviceClass: Class<*>,
    val pendingIntentClass: Class<*>?,
    val color: String?,
    val numNotificationButtons: NotificationButtons?,
    val dismissibleNotifications: Boolean,
    val lifecycleManager: AppLifecycleManager?,
    val manager: MediaNotificationManager? = null
)
