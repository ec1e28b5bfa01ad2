/*
 * Callers post or cancel one download's notification by its id, clear them all, and pass the
 * requests still running with a shared time for the summary and foreground notification.
 */
package model

import android.app.Service
import android.content.Context
import downloads.DownloadRequest

/**
 * Posts the notifications of running downloads and their summary.
 */
interface DownloadNotifier {
    fun postNotification(detail: DownloadNotificationDetail)
    fun cancel(id: Int)
    fun clearDown()
    fun updateNotificationSummary(context: Context, requestsInProgress: List<DownloadRequest>, notificationWhenMS: Long)
    fun pushServiceToForeground(service: Service, requestsInProgress: List<DownloadRequest>, notificationWhenMS: Long): Boolean
}
