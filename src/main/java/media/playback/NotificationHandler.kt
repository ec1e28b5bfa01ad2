package media.playback

/**
 * This interface provides access to the methods required to keep the notification shade in sync
 * with playback
 */
interface NotificationHandler {

    /**
     * Push the service to the forground
     */
    fun pushToForeground(notification: NotificationDetail)

    /**
     * Called once playback has stopped.
     */
    fun cleanUp()

    /**
     * Cancel a notification
     */
    fun cancel(notificationId: Int)

    /**
     * Post a new notification
     */
    fun postNotification(notification: NotificationDetail)
}
