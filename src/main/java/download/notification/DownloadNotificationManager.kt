/*
 * Builds and shows download notifications: one ongoing progress notification per request id,
 * grouped under a summary notification. The summary has a fixed id, which is also used to move the
 * service into the foreground. Per-request notifications are built by buildNotification. On API 34
 * and later, when the service is a DownloadJobService, they are attached to the running job;
 * otherwise they are posted to the system notification manager on the main thread. Every
 * notification uses a channel whose id and name are both the app name, and it is registered again
 * on each build. Cancel actions are PendingIntents back to whichever service class the context is.
 */
package download.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue

import androidx.core.app.NotificationCompat

import app.download.R
import app.download.isForegroundServiceStartNotAllowed

import com.renvolia.framework.download.DownloadJobService
import com.renvolia.framework.download.DownloadService

import imaging.BitmapScaler

import model.DownloadNotificationDetail
import model.DownloadNotifier
import downloads.DownloadRequest

import logging.Logger

internal class DownloadNotificationManager(
    private val config: NotificationServiceContext,
) : DownloadNotifier {

    /**
     * Main-looper handler that postNotification uses to run its notify calls.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private var notificationManager: NotificationManager =
        config.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Removes any notification with the summary id still showing when a manager is created, so
     * each new manager starts without a summary.
     */
    init {
        notificationManager.cancel(SUMMARY_NOTIFICATION_ID)
    }

    override fun cancel(id: Int) {
        Logger.d(this, "cancel $id")
        // Cancellation also runs on the main looper, so it is queued after any notify calls that
        // postNotification has already posted there.
        Handler(config.context.mainLooper).post {
            cancelOnMainThread(this, id)
        }
    }

    /**
     * Only logs; notifications already shown are left in place.
     */
    override fun clearDown() {
        Logger.d(this, "clearDown")
    }

    fun createNotificationChannel(notificationChannel: NotificationChannel) {
        notificationManager.createNotificationChannel(notificationChannel)
    }

    override fun postNotification(detail: DownloadNotificationDetail) {
        val notification = buildNotification(detail)
        val id = detail.id
        // On API 34 and later, a DownloadJobService shows the notification through its job, and
        // nothing is shown if the job has no params. JOB_END_NOTIFICATION_POLICY_DETACH leaves the
        // notification showing when the job ends.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) &&
            config.context is DownloadJobService
        ) {
            config.context.params?.let {
                config.context.setNotification(
                    it,
                    id,
                    notification,
                    JobService.JOB_END_NOTIFICATION_POLICY_DETACH
                )
            }
        } else {
            // Other contexts and older versions notify on the main thread through mainHandler.
            mainHandler.post {
                notifyOnMainThread(this, id, notification)
            }
        }
    }

    private fun buildNotification(detail: DownloadNotificationDetail): Notification {
        val channelName = config.context.getString(R.string.app_name)
        val channelId = channelName
        // This and the summary register the same channel id. Once a channel exists, the platform
        // does not change its sound or raise its importance on a later registration, so the first
        // registration decides those settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            channel.description = channelName
            channel.setSound(null, null)
            channel.setShowBadge(false)
            notificationManager.createNotificationChannel(channel)
        }

        // 72dp converted to pixels for the large icon; at a density of 3.0 this is 216.0, so the
        // image is scaled to 216 by 216.
        val widthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            72.0f,
            config.context.resources.displayMetrics
        )

        // Without a loaded image, a white color resource scaled to the same size stands in. If
        // that also yields nothing, no large icon is set.
        val bmp: Bitmap? =
            detail.largeImage?.run {
                BitmapScaler.scale(this, widthPx.toInt(), widthPx.toInt())
            } ?: run {
                BitmapScaler.getBitmapFromRes(android.R.color.white, config.context)?.run {
                    BitmapScaler.scale(this, widthPx.toInt(), widthPx.toInt())
                }
            }

        val tickerText = detail.tickerText ?: ""
        val contentTitleText = detail.messageTitle ?: ""
        val contentText = detail.messageText ?: ""

        // Updates under the same id replace this notification. Because it is marked ongoing and
        // only-alert-once, repeated progress updates do not alert again. The when time is set but
        // hidden, and progress is read as a percentage of 100.
        val builder = NotificationCompat.Builder(config.context, channelId)
            .setTicker(tickerText)
            .setContentTitle(contentTitleText)
            .setLocalOnly(true)
            .setWhen(detail.startTimeMs)
            .setShowWhen(false)
            .setGroup(NOTIFICATION_GROUP_KEY_NAME)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .setProgress(100, detail.progress, false)
            .setContentText(contentText)
            .setSmallIcon(R.drawable.download_notification_small_icon)
            .addAction(createCancelAction(config.context, detail.id))

        bmp?.run {
            // A recycled bitmap can't be drawn, so it is skipped.
            if (!isRecycled) builder.setLargeIcon(bmp)
        }

        return builder.build()
    }

    /**
     * The cancel intent targets the service class that matches the context and carries the id as
     * the request_id extra.
     */
    private fun createCancelAction(context: Service, id: Int): NotificationCompat.Action {
        val action =
            if (context is DownloadJobService) {
                // The id is part of the action: for id 7, the action is the class name followed by
                // .action.CANCEL_DOWNLOAD.7. All the PendingIntents share CANCEL_REQ_CODE, so this
                // keeps each request's intent distinct and stops FLAG_UPDATE_CURRENT from
                // overwriting another request's extra.
                DownloadJobService::class.java.name + ACTION_CANCEL_DOWNLOAD + id
            } else {
                DownloadService::class.java.name + ACTION_CANCEL_DOWNLOAD + id
            }
        val clazz =
            if (context is DownloadJobService) {
                DownloadJobService::class.java
            } else {
                DownloadService::class.java
            }
        val i = Intent(action, null, context, clazz).putExtra("request_id", id)
        // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added there.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // API 31, 12, Android 12
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else PendingIntent.FLAG_UPDATE_CURRENT

        return NotificationCompat.Action.Builder(
            R.drawable.ic_download_cancel_black_24dp,
            context.getString(R.string.cancel),
            PendingIntent.getService(
                context,
                CANCEL_REQ_CODE,
                i,
                flag
            )
        ).build()
    }

    /**
     * Builds the group summary that appears above the per-request notifications and that is also
     * given to startForeground.
     */
    private fun buildSummaryNotification(
        context: Context,
        requestsInProgress: List<DownloadRequest>,
        whenMS: Long
    ): NotificationCompat.Builder {
        val channelName = context.getString(R.string.app_name)
        val channelId = channelName
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            channel.description = channelName
            channel.importance = NotificationManager.IMPORTANCE_HIGH
            channel.setSound(null, null)
            createNotificationChannel(channel)
        }
        // Three requests, for example, give "3 " followed by the localized downloading text.
        val contentText =
            "${requestsInProgress.size} ${
                context.getString(R.string.download_notification_text_files_downloading)
            }"
        val summaryNotification: NotificationCompat.Builder

        val summaryStyle = NotificationCompat.InboxStyle()
        summaryStyle.setSummaryText(contentText)

        // From API 24 the summary is an InboxStyle group summary in the same group as the
        // per-request notifications. Before that it is a plain title-and-text notification with no
        // group key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            summaryNotification =
                NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.download_notification_small_icon)
                    .setWhen(whenMS)
                    .setStyle(summaryStyle)
                    .setGroup(NOTIFICATION_GROUP_KEY_NAME)
                    .setGroupSummary(true)
        } else {
            summaryNotification =
                NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.download_notification_small_icon)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(contentText)
                    .setWhen(whenMS)
                    .setGroupSummary(true)
        }

        return summaryNotification
    }

    override fun updateNotificationSummary(
        context: Context,
        requestsInProgress: List<DownloadRequest>,
        notificationWhenMS: Long
    ) {
        Logger.d(this, "updateNotificationSummary : Requests in progress : ${requestsInProgress.size}")
        // An empty list removes the summary instead of showing a count of zero.
        if (requestsInProgress.isNotEmpty()) {
            val builder =
                buildSummaryNotification(context, requestsInProgress, notificationWhenMS)

            notificationManager.notify(
                SUMMARY_NOTIFICATION_ID,
                builder.build()
            )
        } else {
            notificationManager.cancel(SUMMARY_NOTIFICATION_ID)
        }
    }

    @SuppressLint("InlinedApi")
    override fun pushServiceToForeground(
        service: Service,
        requestsInProgress: List<DownloadRequest>,
        notificationWhenMS: Long
    ): Boolean {
        // Uses the summary id, so the foreground notification and the summary are one and the same
        // notification.
        return try {
            service.startForeground(
                SUMMARY_NOTIFICATION_ID,
                buildSummaryNotification(service, requestsInProgress, notificationWhenMS)
                    .build()
            )
            true
        } catch (e: Exception) {
            // From API 31 the platform refuses to start a foreground service from the background.
            // That case is logged as a warning and any other failure as an error, and both return
            // false.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) &&
                e.isForegroundServiceStartNotAllowed()
            ) {
                Logger.w(this, "Cannot start foreground service whilst app is in the background API 31+")
            } else Logger.e(this, e)
            false
        }
    }

    /**
     * Works like postNotification, but only for a DownloadJobService on API 34 and later.
     * Otherwise nothing is shown, and nothing goes to the notification manager.
     */
    fun setServiceNotification(detail: DownloadNotificationDetail) {
        val notification = buildNotification(detail)
        val id = detail.id
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) &&
            config.context is DownloadJobService
        ) {
            config.context.params?.let {
                config.context.setNotification(it, id, notification, 0)
            }
        }
    }

    companion object {
        /**
         * Shared by the summary and the foreground notification; a request id equal to it would
         * replace the summary.
         */
        private const val SUMMARY_NOTIFICATION_ID = 111
        private const val CANCEL_REQ_CODE = 123
        private const val NOTIFICATION_GROUP_KEY_NAME = "download_manager"
        private const val ACTION_CANCEL_DOWNLOAD = ".action.CANCEL_DOWNLOAD."

        /**
         * These helpers take the manager explicitly and run on the main thread from posted
         * runnables.
         */
        private fun notifyOnMainThread(
            me: DownloadNotificationManager,
            id: Int,
            notification: Notification
        ) {
            Logger.d(me, "notify $id")
            me.notificationManager.notify(id, notification)
        }

        private fun cancelOnMainThread(me: DownloadNotificationManager, id: Int) {
            me.notificationManager.cancel(id)
        }
    }
}
