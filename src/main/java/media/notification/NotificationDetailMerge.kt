/*
 * Copies the other detail's non-null text and image fields onto this one in place and returns this
 * for chaining.
 */
package media.notification

import media.playback.NotificationDetail

fun NotificationDetail.merge(notificationDetail: NotificationDetail) : NotificationDetail {
    notificationDetail.messageTitle?.let { messageTitle = it }
    notificationDetail.messageText?.let { messageText = it }
    notificationDetail.largeImage?.let { largeImage = it }
    notificationDetail.largeImageUrl?.let {
        // A different URL replaces the old bitmap with the other detail's bitmap, which may be
        // null and so force a reload. The error values are always copied.
        if (notificationDetail.largeImageUrl != largeImageUrl) { largeImage = notificationDetail.largeImage }
        largeImageUrl = notificationDetail.largeImageUrl
        largeImageErrorUrl = notificationDetail.largeImageErrorUrl
        largeImageErrorRes = notificationDetail.largeImageErrorRes
    }

    return this
}
