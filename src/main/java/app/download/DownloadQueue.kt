/*
 * Coordinates download requests between a download provider, a notification controller and a
 * metadata store, and passes every event on to DownloadManager2. A request enters through
 * download, which starts it at once in PARALLEL mode or when nothing is running, and otherwise
 * parks it in pendingQueue. Provider events come back through downloadEventReceived, which updates
 * progress, metadata and notifications before dispatching. Failed or cancelled requests, and
 * metadata-updated ones whose metadata already exists, go through removeRequest. removeRequest
 * drops the request from every collection, starts the next pending request and clears the manager
 * down once nothing is left. setConfig and onServiceBound must run before downloads start, since
 * starting needs both a config and a notification controller.
 */
package app.download

import android.app.Service
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import app.download3.DownloadMetadata
import app.download3.DrawableDownloadItem
import app.download3.MetadataHelper
import image.ImageLoader
import logging.Logger
import downloads.DownloadContent
import downloads.DownloadEvent
import downloads.DownloadEvent.DownloadEventType
import com.renvolia.framework.download.DownloadJobService
import downloads.DownloadListener
import downloads.DownloadRequest
import com.renvolia.framework.download.DownloadService
import downloads.DownloadSettings.ExecutionMode
import downloads.DownloadSettings.StorageType.PRIVATE
import download.notification.DownloadNotificationController
import image.ImageLoadListener
import java.io.File
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.random.Random
import tasks.Task

internal class DownloadQueue(
    private val downloadManager: DownloadManager2,
    val metadataHelper: MetadataHelper
) : DownloadListener {

    /**
     * Held weakly, so it may read null once the bound service is gone; each use goes through
     * getContext or a null check.
     */
    private var contextRef: WeakReference<Context>? = null
    /**
     * Requests waiting for a sequential slot; each carries the config that was current when it was
     * queued, and the head starts only when inProgressRequests is empty.
     */
    private val pendingQueue: ConcurrentLinkedQueue<PendingDownload> =
        ConcurrentLinkedQueue<PendingDownload>()
    /**
     * Requests handed to the provider; this is also the list the notification summary is built
     * from, and its emptiness decides whether a sequential download may start.
     */
    private val inProgressRequests: MutableList<DownloadRequest> =
        Collections.synchronizedList(mutableListOf<DownloadRequest>())
    /**
     * requestIds and idToRequest are inverse maps kept in step by assignIdForRequest and
     * removeRequest; the id is also the id used for the request's notification.
     */
    private val requestIds: HashMap<DownloadRequest, Int> = hashMapOf()
    private val idToRequest: HashMap<Int, DownloadRequest> = hashMapOf()
    /**
     * Filled by download for every accepted request, pending or started, so isRequested answers
     * true until removeRequest drops it.
     */
    private val contentToRequest: HashMap<DownloadContent, DownloadRequest> = hashMapOf()
    private val random: Random = Random(123)
    private var config: DownloadConfig? = null
    /**
     * Set only in onServiceBound and cleared in clearDown; startRequest does nothing while it is
     * null.
     */
    private var notificationHelper: DownloadNotificationController? = null

    /**
     * Looks up the request's id in the given map and cancels the notification with that id; a
     * request with no id has nothing to cancel.
     */
    private fun cancelNotification(request: DownloadRequest, map: HashMap<DownloadRequest, Int>) {
        map[request]?.also { requestId ->
            notificationHelper?.cancel(requestId)
        }
    }

    /**
     * Treats the URI's path as a local file path; returns true only if the file existed and
     * File.delete succeeded, and false when the path is null or the file is missing.
     */
    private fun deleteFile(uri: Uri): Boolean {
        val filePath = uri.path
        Logger.d(this, "Attempting to delete download at $filePath")
        return filePath?.let { path ->
            val file = File(path)
            if (file.exists()) {
                return file.delete()
            } else {
                Logger.d(this, "Could not delete download, file does not exist")
            }
            return false
        } ?: run {
            Logger.d(this, "Could not delete download, file does not exist")
            return false
        }
    }

    /**
     * Adds the request to inProgressRequests and refreshes the summary before handing it to the
     * provider, so the summary already counts it; with no provider the request still stays in the
     * in-progress list.
     */
    private fun startRequest(context: Context, request: DownloadRequest, config: DownloadConfig) {
        notificationHelper?.also { helper ->
            Logger.d(helper, "request in progress $request")
            inProgressRequests.add(request)
            helper.updateSummaryNotification(config, inProgressRequests)
            // Registering this queue as the provider's listener is how provider events reach
            // downloadEventReceived.
            config.downloadProvider?.let { provider ->
                provider.addDownloadListener(this)
                provider.startDownload(
                    request,
                    buildDestinationUri(
                        context,
                        config,
                        request
                    ),
                    config.downloadURLTransformer
                )
            }
        }
    }

    /**
     * True only when the metadata has a content URI whose path names an existing file; a missing
     * URI or path gives false.
     */
    private fun hasDownloadedFile(metadata: DownloadMetadata): Boolean {
        return metadata.uriForContent?.let { uriForContent ->
            val path = Uri.parse(uriForContent).path
            path?.let {
                File(path)
            }?.exists()
        } ?: false
    }

    /**
     * Ids fall in 1..Int.MAX_VALUE, since nextInt(Int.MAX_VALUE) returns 0..Int.MAX_VALUE-1 and
     * one is added; a clash with an existing id retries by recursion. download does not call this,
     * so until it is called a request has no notification id and cannot be cancelled by id.
     */
    fun assignIdForRequest(request: DownloadRequest) {
        // random number with a specific seed (for deterministic calculation) & ensure no duplications
        val id: Int = random.nextInt(Int.MAX_VALUE) + 1
        if (requestIds.containsValue(id)) {
            assignIdForRequest(request)
        } else {
            requestIds[request] = id
            idToRequest[id] = request
        }
    }

    private fun buildDestinationUri(
        context: Context,
        config: DownloadConfig,
        request: DownloadRequest
    ): Uri {
        // For a title of ep1.mp3, PRIVATE gives the app's external Podcasts folder plus /ep1.mp3,
        // and any other storage type gives the public Downloads folder plus /ep1.mp3.
        return if (config.storageType == PRIVATE) {
            Uri.fromFile(context.getExternalFilesDir(Environment.DIRECTORY_PODCASTS))
                .buildUpon()
                .appendPath(request.content.downloadTitle)
                .build()
        } else {
            Uri.fromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))
                .buildUpon()
                .appendPath(request.content.downloadTitle)
                .build()
        }
    }

    /**
     * Ids with no recorded request are ignored.
     */
    fun cancel(id: Int) {
        idToRequest[id]?.also { request ->
            cancel(request)
        }
    }

    /**
     * Pending requests are cancelled locally and removed from pendingQueue; started ones are
     * passed to the provider, whose CANCELED event later removes them.
     */
    fun cancelAll() {
        for (request in inProgressRequests) {
            cancel(request)
        }
        for (request in pendingQueue) {
            cancel(request.request)
        }
    }

    /**
     * Empties both queues and releases the notification controller, but leaves the id and content
     * maps as they are; startRequest then does nothing until onServiceBound sets a new controller.
     */
    fun clearDown() {
        pendingQueue.clear()
        inProgressRequests.clear()
        notificationHelper?.clearDown()
        notificationHelper = null
    }

    /**
     * Tries to delete the file named by the stored metadata and logs either outcome, then removes
     * the metadata only if a config is set; with no metadata for the content nothing happens.
     */
    fun deleteDownload(context: Context, request: DownloadRequest) {
        metadataHelper.getMetadataFor(request.content)?.also { metadata ->
            val deleted: Boolean = metadata.uriForContent?.let {
                deleteFile(Uri.parse(it))
            } ?: false
            if (!(deleted)) {
                Logger.w(this, "Problem deleting download")
            } else {
                Logger.d(this, "Download deleted")
            }
            config?.also {
                metadataHelper.deleteMetadata(context, request, it)
            }
        }
    }

    /**
     * Looks up the audio row whose DATA column equals the file path and returns its content URI;
     * for example, row id 42 gives EXTERNAL_CONTENT_URI/42. No match or a null cursor gives null.
     */
    private fun findMediaStoreUri(context: Context, uri: Uri): Uri? {
        val filePath = uri.path
        val cursor = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Audio.Media._ID),
            MediaStore.Audio.Media.DATA + "=? ",
            arrayOf(filePath), null
        )

        return cursor?.run {
            if (moveToFirst()) {
                val id = getInt(getColumnIndex(MediaStore.Audio.Media._ID))
                close()
                Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id.toString())
            } else {
                // File not found
                close()
                null
            }
        }
    }

    /**
     * A pending request never reached the provider, so a CANCELED event is built here, handled
     * locally and sent to the manager; a started one is cancelled through the provider, which
     * reports back through downloadEventReceived.
     */
    fun cancel(request: DownloadRequest) {
        if (isPending(request, pendingQueue)) {
            DownloadEvent(this, request, DownloadEventType.CANCELED)
                .also { event ->
                    handleDownloadComplete(event, false)
                    dispatchEvent(event)
                }
        } else {
            config?.also {
                it.downloadProvider?.cancelDownload(request)
            }
        }
    }

    private fun getContext(): Context? {
        return contextRef?.get()
    }

    private fun getRequestId(request: DownloadRequest): Int? {
        return requestIds[request]
    }

    /**
     * Without a config the request is dropped and not recorded. In any mode other than PARALLEL
     * only one request runs at a time: while one is in progress, the next is queued with the
     * current config.
     */
    fun download(context: Context, request: DownloadRequest) {
        val downloadConfig: DownloadConfig = config ?: return
        if (downloadConfig.execution == ExecutionMode.PARALLEL) {
            startRequest(context, request, downloadConfig)
        } else {
            if (inProgressRequests.size == 0) {
                startRequest(context, request, downloadConfig)
            } else {
                pendingQueue.add(PendingDownload(request, downloadConfig))
            }
        }
        // Recorded whether the request started or was queued, so isRequested and
        // getRequestForContent see it either way.
        contentToRequest[request.content] = request
    }

    /**
     * Local handling runs first, then every event, including types not matched here, is passed to
     * the manager.
     */
    override fun downloadEventReceived(evt: DownloadEvent) {
        when (evt.event) {
            DownloadEventType.COMPLETE_FAILED,
            DownloadEventType.COMPLETE_SUCCESS,
            DownloadEventType.CANCELED -> {
                // Only COMPLETE_SUCCESS counts as success; failure and cancellation both remove
                // the request.
                handleDownloadComplete(evt, evt.event == DownloadEventType.COMPLETE_SUCCESS)
            }

            DownloadEventType.IN_PROGRESS -> {
                handleDownloadProgress(evt)
            }

            DownloadEventType.META_DATA_UPDATED -> {
                handleMetadataUpdated(evt)
            }

            else -> {}
        }
        dispatchEvent(evt)
    }

    /**
     * Reads only in-progress requests, so a pending or unknown content reports 0.
     */
    fun getProgress(content: DownloadContent): Float {
        for (request in inProgressRequests) {
            if (request.content == content) {
                return request.progress
            }
        }
        return 0f
    }

    fun getRequestForContent(content: DownloadContent): DownloadRequest? {
        return contentToRequest[content]
    }

    /**
     * Finishes the job when the held context is a DownloadJobService. On success the request stays
     * in its lists with progress 100, and its metadata is written if a context is still held;
     * otherwise it is removed, which also starts the next pending request.
     */
    private fun handleDownloadComplete(event: DownloadEvent, success: Boolean) {
        Logger.d(this, "handleDownloadComplete $event success : $success")
        val context = contextRef?.get()
        if (context is DownloadJobService) {
            context.finishJob()
        }
        if (success) {
            getContext()?.also {
                applyDownloadMetadata(it, event)
            }
            event.request.progress = 100f
        } else {
            removeRequest(event.request)
        }
    }

    /**
     * Takes the progress float stored under "progress" in the event's data; the notification is
     * updated only if the request has an id and a config is set.
     */
    private fun handleDownloadProgress(event: DownloadEvent) {
        event.data?.also {
            val progress = it.getFloat("progress")
            event.request.progress = progress
        }
        val requestId = getRequestId(event.request) ?: return
        config?.also {
            notificationHelper?.updateNotificationForRequest(it, event.request, requestId)
        }
    }

    /**
     * Resets progress, and when metadata already exists for the content removes the request; if
     * the file named in that metadata is missing on disk, the manager is asked to delete the
     * download.
     */
    private fun handleMetadataUpdated(event: DownloadEvent) {
        Logger.d(this, "handleMetadataUpdated $event")
        event.request.progress = 0f
        if (metadataHelper.contentExists(event.request.content)) {
            removeRequest(event.request)
            metadataHelper.getMetadataFor(event.request.content)?.also {
                if (!hasDownloadedFile(it)) {
                    Logger.d(
                        this,
                        "Corresponding downloaded file could not be found for $it, deleting download"
                    )
                    downloadManager.deleteDownload(event.request)
                }
            }
        }
    }

    private fun hasRequestsInProgress(): Boolean {
        return inProgressRequests.size > 0
    }

    private fun hasPendingRequests(): Boolean {
        return pendingQueue.size > 0
    }

    private fun isIdle(): Boolean {
        return !hasRequestsInProgress() && !hasPendingRequests()
    }

    /**
     * Counts pending and in-progress requests together; removeRequest reads this before removing
     * anything to learn whether this request was the last one.
     */
    private fun hasSingleRequest(): Boolean {
        return (pendingQueue.size + inProgressRequests.size) == 1
    }

    fun isRequested(content: DownloadContent): Boolean {
        return getRequestForContent(content) != null
    }

    private fun isPending(
        request: DownloadRequest,
        pendingRequests: ConcurrentLinkedQueue<PendingDownload>
    ): Boolean {
        return findPendingRequest(request, pendingRequests) != null
    }

    /**
     * Keeps the service only weakly and creates a fresh notification controller, which is
     * initialised only if setConfig ran first.
     */
    fun onServiceBound(downloadService: Service, largeIconSize: Long) {
        this.contextRef = WeakReference<Context>(downloadService)
        this.notificationHelper = DownloadNotificationController(largeIconSize)
        config?.also {
            this.notificationHelper?.init(downloadService, it)
        }
    }

    /**
     * Returns false when no service has been bound.
     */
    fun pushServiceToForeground(service: DownloadService, config: DownloadConfig): Boolean {
        return notificationHelper?.pushServiceToForeground(service, config, inProgressRequests)
            ?: false
    }

    private fun dispatchEvent(event: DownloadEvent) {
        downloadManager.downloadEventReceived(event)
    }

    /**
     * Matches by request equality and returns the first match.
     */
    private fun findPendingRequest(
        request: DownloadRequest,
        pendingRequests: ConcurrentLinkedQueue<PendingDownload>
    ): PendingDownload? {
        return pendingRequests.find { it.request == request }
    }

    fun setConfig(config: DownloadConfig) {
        this.config = config
    }

    private fun removePendingRequest(request: DownloadRequest) {
        findPendingRequest(request, pendingQueue)?.also {
            pendingQueue.remove(it)
        }
    }

    /**
     * Order matters: the notification is cancelled before the id leaves requestIds, because the
     * lookup needs it. The request also leaves both lists before startNextPendingRequest checks
     * whether the in-progress list is empty.
     */
    private fun removeRequest(request: DownloadRequest) {
        Logger.d(this, "removeRequest $request")
        val noRequestsClearDown = hasSingleRequest()
        request.progress = 0f
        cancelNotification(request, requestIds)
        requestIds[request]?.also {
            idToRequest.remove(it)
        }
        requestIds.remove(request)
        contentToRequest.remove(request.content)
        inProgressRequests.remove(request)
        removePendingRequest(request)
        startNextPendingRequest(inProgressRequests, pendingQueue)
        Logger.d(this, "remaining request queue size ${pendingQueue.size}")
        Logger.d(this, "num remaining requests in progress ${inProgressRequests.size}")
        Logger.d(this, "requests in progress $inProgressRequests")
        // Example: with one request in progress and none pending, hasSingleRequest was true and
        // the queue is now idle, so ALL_REQUESTS_PROCESSED is dispatched before the summary is
        // refreshed and the manager is cleared down.
        if (isIdle()) {
            Logger.d(this, "All downloads processed, clear down")
            if (noRequestsClearDown) dispatchEvent(
                DownloadEvent(
                    this,
                    request,
                    DownloadEventType.ALL_REQUESTS_PROCESSED
                )
            )
            config?.also { notificationHelper?.updateSummaryNotification(it, inProgressRequests) }
            downloadManager.clearDown()
        } else {
            Logger.d(this, "Update notification summary for completed download")
            config?.also { notificationHelper?.updateSummaryNotification(it, inProgressRequests) }
        }
    }

    /**
     * Starts at most one queued request, and only when nothing is in progress; the polled request
     * runs with the config it was queued with.
     */
    private fun startNextPendingRequest(
        list: List<DownloadRequest>,
        queue: ConcurrentLinkedQueue<PendingDownload>
    ) {
        if (list.size == 0 && queue.size > 0) {
            queue.poll()?.exec()
        }
    }

    /**
     * Reads the saved location from "uri_for_content" in the event data. With PRIVATE storage it
     * is used as given; otherwise it is replaced by the matching MediaStore URI, which may be
     * null. Metadata is written once without an image and again once the image loads.
     */
    private fun applyDownloadMetadata(context: Context, event: DownloadEvent) {
        val uriString = event.data?.getString("uri_for_content")
        if (uriString != null) {
            config?.also {
                val updatedUri: Uri? = if (it.storageType == PRIVATE) {
                    Uri.parse(uriString)
                } else {
                    findMediaStoreUri(context, Uri.parse(uriString))
                }
                event.request.content.downloadFileUri = updatedUri
                val applicationContext = context.applicationContext
                metadataHelper.updateMetadata(
                    DrawableDownloadItem(
                        applicationContext,
                        it,
                        event.request
                    )
                )
                updateMetadataWithImage(context, it, event)
            }
        }
    }

    private fun updateMetadataWithImage(
        context: Context,
        config: DownloadConfig,
        event: DownloadEvent
    ) {
        // Runs on the main dispatcher; both listener callbacks return true, and a failed load only
        // logs, so the metadata written without an image stays in place.
        CoroutineScope(Dispatchers.Main).launch {
            val imageUrl = event.request.content.downloadImageUrl
            config.imageRequestFactory?.also { factory ->
                ImageLoader.loadImage(imageUrl, factory)
                    .load(context, object : ImageLoadListener {

                        override fun onResourceReady(
                            drawable: Drawable
                        ): Boolean {
                            Logger.d(this, "Download metadata image resource ready")
                            val applicationContext = context.applicationContext
                            metadataHelper.updateMetadata(
                                DrawableDownloadItem(
                                    applicationContext, config, event.request, drawable as BitmapDrawable?
                                )
                            )
                            return true
                        }

                        override fun onException(e: Exception): Boolean {
                            Logger.w(
                                this,
                                e,
                                "Problem loading image for download metadata $imageUrl"
                            )
                            return true
                        }
                    })
            }
        }
    }

    /**
     * Inner so that exec can reach the queue's context and startRequest; if the context is gone by
     * the time it is polled, the request is not started.
     */
    inner class PendingDownload(val request: DownloadRequest, private val config: DownloadConfig) : Task {
        override fun exec() {
            getContext()?.also {
                startRequest(it, request, config)
            }
        }
    }
}
