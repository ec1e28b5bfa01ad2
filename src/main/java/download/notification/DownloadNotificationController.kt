/*
 * Keeps a download service's per-request notifications in step with its requests, showing them
 * only while the app is in the background or when the config allows foreground display. init must
 * run first: it stores the service as context and creates the DownloadNotificationManager that
 * later calls use, so before it, or after clearDown, no notification is shown. A request update
 * builds a detail and records it as the latest for its id. It then posts the detail and starts an
 * image load, whose callback reposts that latest detail with the bitmap, which is also cached by
 * id.
 */
package download.notification

import android.app.Service
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build

import app.download.DownloadConfig

import com.renvolia.framework.download.DownloadService

import image.ImageLoader

import model.DownloadNotificationDetail
import downloads.DownloadRequest

import image.ImageLoadListener
import image.ImageRequestFactory

import logging.Logger

/**
 * notificationWhenMs is fixed per controller and is passed as the timestamp of every per-request
 * and summary notification.
 */
internal class DownloadNotificationController(private val notificationWhenMs: Long) {

    private var notifier: DownloadNotificationManager? = null
    private var context: Context? = null
    private var serviceConfig: DownloadConfig? = null

    /**
     * Large image bitmaps already loaded, keyed by request id. buildNotificationDetail reuses them
     * so a repost needs no fresh load, and cancel drops them.
     */
    private val imageBitmaps =
        HashMap<Int, Bitmap>()

    // The detail most recently posted for each request id. Entries are removed only by cancel.
    private val postedDetails =
        HashMap<Int, DownloadNotificationDetail>()

    /**
     * Receives the result of one image load that postDetail started for a given detail. It holds
     * the controller so it can reach its maps and repost.
     */
    private class ImageLoadCallback(
        private val detail: DownloadNotificationDetail,
        private val controller: DownloadNotificationController,
        private val context: Context,
        private val imageRequestFactory: ImageRequestFactory,
    ) : ImageLoadListener {
        // A failed load is only logged, and the notification already posted without an image stays
        // as it is.
        override fun onException(e: Exception): Boolean {
            Logger.w(
                this,
                e,
                "Problem loading image for notification ${detail.largeImageUrl}"
            )
            return true
        }

        override fun onResourceReady(drawable: Drawable): Boolean {
            Logger.d(this, "Notification image resource ready")
            (drawable as BitmapDrawable).bitmap.apply {
                // Only the detail last posted for this id is reposted. A cancelled id is left alone.
                val latest = controller.postedDetails[detail.id]
                    ?.takeIf { it.largeImageUrl == detail.largeImageUrl } ?: return true
                latest.largeImage = this
                controller.imageBitmaps[detail.id] = this
                // The reposted detail now has largeImage set, so postDetail posts it directly and
                // starts no further load.
                controller.postDetail(context, latest, imageRequestFactory)
            }
            return true
        }
    }

    /**
     * Refreshes the grouped summary, which the manager cancels when the list is empty. Nothing
     * happens while notifications are hidden or before init.
     */
    fun updateSummaryNotification(
        config: DownloadConfig,
        requestsInProgress: List<DownloadRequest>,
    ) {
        if (shouldShowNotification(config)) {
            context?.let { context ->
                notifier?.updateNotificationSummary(
                    context,
                    requestsInProgress,
                    notificationWhenMs
                )
            }
        }
    }

    /**
     * Must run before the other methods. Each call replaces the stored context, config and
     * manager, and the returned manager is the one later calls go through.
     */
    fun init(
        service: Service,
        config: DownloadConfig,
    ): DownloadNotificationManager {
        this.context = service
        this.serviceConfig = config
        val notifier =
            DownloadNotificationManager(
                NotificationServiceContext(
                    service,
                    config.lifecycleManager
                )
            )
        this.notifier = notifier
        return notifier
    }

    /**
     * After this, calls that go through the manager show nothing until init runs again. The stored
     * context is kept.
     */
    fun clearDown() {
        notifier?.clearDown()
        notifier = null
    }

    /**
     * Dropping the posted detail here makes an image load still in flight for this id skip its
     * repost.
     */
    fun cancel(id: Int) {
        imageBitmaps.remove(id)
        postedDetails.remove(id)
        notifier?.cancel(id)
    }

    /**
     * Build a notification detail
     */
    private fun buildNotificationDetail(
        downloadRequest: DownloadRequest?,
        id: Int,
        notificationStartMs: Long
    ) = DownloadNotificationDetail(
        id = id,
        startTimeMs = notificationStartMs,
        largeImageUrl = downloadRequest?.content?.downloadImageUrl,
        largeImage = imageBitmaps[id],
        messageTitle = downloadRequest?.content?.downloadTitle ?: "",
        messageText = downloadRequest?.notificationMessageText ?: "",
        tickerText = downloadRequest?.content?.downloadTitle ?: "",
        progress = downloadRequest?.progress?.toInt() ?: 0
    )

    /**
     * Post a notification
     */
    private fun postDetail(
        context: Context,
        detail: DownloadNotificationDetail,
        imageRequestFactory: ImageRequestFactory?,
    ) {
        // Recorded before posting, so a later image callback can tell whether this detail is still
        // the newest for its id.
        postedDetails[detail.id] = detail
        if (detail.largeImage != null) {
            notifier?.postNotification(
                detail
            )
        } else {
            // With no cached image, a URL and a factory start a load and the detail is posted at
            // once without the image; the callback reposts it when the bitmap arrives. Without a
            // URL it is only posted without an image.
            detail.largeImageUrl?.let {
                loadLargeImage(
                    context,
                    detail,
                    it,
                    imageRequestFactory
                )
            }
            notifier?.postNotification(
                detail
            )
        }
    }

    /**
     * Notify change to request
     */
    private fun notifyRequest(
        downloadRequest: DownloadRequest?,
        imageRequestFactory: ImageRequestFactory?,
        id: Int,
        notificationStartMs: Long
    ) {
        // Without a context (init not yet called), nothing is built or posted.
        context?.let { context ->
            postDetail(context, buildNotificationDetail(downloadRequest, id, notificationStartMs), imageRequestFactory)
        }
    }

    private fun shouldShowNotification(config: DownloadConfig): Boolean {
        // A missing lifecycle manager counts as not in the background, so in that case only
        // showNotificationInForeground lets notifications show.
        return config.lifecycleManager?.isAppInBackground == true ||
            config.showNotificationInForeground
    }

    /**
     * Update a notification with a large image
     */
    private fun loadLargeImage(
        context: Context,
        detail: DownloadNotificationDetail,
        imageUrl: String,
        imageRequestFactory: ImageRequestFactory?
    ) {
        Logger.d(this, "updateNotificationWithImageUrl")
        // Without a factory no image is loaded, and the notification keeps no large image.
        imageRequestFactory?.let {
            ImageLoader.loadImage(imageUrl, it)
                .load(
                    context,
                    listener = ImageLoadCallback(detail, this, context, it),
                )
        }
    }

    /**
     * Update the notification for the service
     */
    fun updateNotificationForRequest(
        config: DownloadConfig,
        downloadRequest: DownloadRequest?,
        id: Int
    ) {
        Logger.d(this, "updateNotificationForRequest")

        // If in the foreground don't push the notification unless the
        // showNotificationInForeground option is set to true
        if (shouldShowNotification(config)) {
            notifyRequest(downloadRequest, config.imageRequestFactory, id, notificationWhenMs)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // While notifications are hidden, on API 34 and later the detail is still attached to
            // the running job through setServiceNotification rather than posted.
            notifier?.setServiceNotification(
                buildNotificationDetail(downloadRequest, id, notificationWhenMs)
            )
        }
    }

    fun pushServiceToForeground(
        service: DownloadService,
        config: DownloadConfig,
        requestsInProgress: List<DownloadRequest>
    ): Boolean {
        // Returns false when notifications are hidden, when init has not run, or when the manager
        // fails to start the foreground service.
        return if (shouldShowNotification(config)) {
            notifier?.pushServiceToForeground(service, requestsInProgress, notificationWhenMs)
                ?: false
        } else {
            false
        }
    }
}
