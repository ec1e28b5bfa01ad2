/*
 * Supplies a default NotificationDetail for a playback item, given an optional existing detail.
 */
package media.playback

interface NotificationDetailProvider {
    fun getDefaultNotificationDetailFor(service: PlaybackItem, detail: NotificationDetail?): NotificationDetail
}
