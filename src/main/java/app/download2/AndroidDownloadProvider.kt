/*
 * Wraps the platform DownloadManager. startDownload builds and enqueues a system download, records
 * it in activeRequests, and sends its entry into a channel that is created lazily. One monitor
 * coroutine, started together with that channel, hands each entry to ioJob with a loop that polls
 * its status every 500 ms. Each poll becomes a DownloadEvent posted to the registered listeners on
 * the main dispatcher. The DownloadManager handle is static and set by init, and until then
 * startDownload enqueues nothing. clearDown closes the channel, which ends polling, and removes
 * pending, running and paused system downloads.
 */
package app.download2

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import util.IoTasks.ioJob
import downloads.DownloadEvent
import downloads.DownloadListener
import downloads.DownloadProvider
import downloads.DownloadRequest
import downloads.DownloadUrlTransformer
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

class AndroidDownloadProvider(override var config: DownloadConfig) : DownloadProvider<DownloadConfig>() {
    /**
     * Null until the first startDownload and again after clearDown. Whoever creates it also starts
     * the monitor that reads from it.
     */
    private var requestChannel: Channel<DownloadEntry>? = null
    private val listeners = ArrayList<DownloadListener>()
    /**
     * Maps a caller request to its system download id so cancelDownload can find it. Written under
     * the provider's lock just before the entry is sent.
     */
    private val activeRequests = HashMap<DownloadRequest, DownloadEntry>()

    /**
     * Pairs a caller request with the id that DownloadManager.enqueue returned for it.
     */
    class DownloadEntry(
            val aimDownloadRequest: DownloadRequest,
            val enqueue: Long
    )

    companion object {
        // Shared by every provider instance. It stays null until init runs, and each use checks
        // for null.
        private var downloadManager: DownloadManager? = null
        fun init(context : Context) {
            // The cast is to a nullable type, so a missing service leaves the handle null instead
            // of throwing.
            downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        }
    }

    private fun removeActiveDownloads(manager: DownloadManager) {
        // Status values are bit flags, so or-ing them matches a download in any of the three
        // states.
        val query = DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING or DownloadManager.STATUS_PAUSED)
        val cursor = manager.query(query)
        if (cursor.moveToFirst()) {
            do {
                removeDownload(cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID)))
            } while (cursor.moveToNext())
        }
        cursor.close()
    }


    /**
     * Returns the raw status, or null when there is no manager, no cursor or no row for the id.
     * The monitor treats null as finished.
     */
    private fun queryStatus(request: DownloadEntry): Int? {
        val query = DownloadManager.Query()
        query.setFilterById(request.enqueue)
        val cursor = downloadManager?.query(query)

        if (cursor != null && cursor.moveToFirst()) {
            val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            Logger.d(this, "Download status : $status")
            // Each known state sends one event. Any other status sends nothing but is still
            // returned.
            when (status) {
                DownloadManager.STATUS_PAUSED -> {
                    dispatchEvent(DownloadEvent(this, request.aimDownloadRequest, DownloadEvent.DownloadEventType.PAUSED, null))
                }
                DownloadManager.STATUS_PENDING -> {
                    dispatchEvent(DownloadEvent(this, request.aimDownloadRequest, DownloadEvent.DownloadEventType.PENDING, null))
                }
                DownloadManager.STATUS_RUNNING -> {
                    val totalColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                    val totalSizeBytes = cursor.getLong(totalColumnIndex)
                    val bytesDownloadedColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                    val bytesDownloadedSoFar = cursor.getLong(bytesDownloadedColumnIndex)

                    // The total is -1 while the size is unknown, which gives a progress of 0. For
                    // example, 250 of 1000 bytes gives 25.0.
                    val progress = if (totalSizeBytes != -1L)
                        bytesDownloadedSoFar * 100.0f / totalSizeBytes
                    else
                        0.0f

                    val bundle = Bundle()
                    bundle.putFloat("progress", progress)
                    dispatchEvent(DownloadEvent(this, request.aimDownloadRequest, DownloadEvent.DownloadEventType.IN_PROGRESS, null, bundle))
                }
                DownloadManager.STATUS_SUCCESSFUL -> {
                    val downloadedPackageUriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                    val bundle = Bundle()
                    bundle.putString("uri_for_content", downloadedPackageUriString)
                    dispatchEvent(DownloadEvent(this, request.aimDownloadRequest, DownloadEvent.DownloadEventType.COMPLETE_SUCCESS, null, bundle))
                }
                DownloadManager.STATUS_FAILED -> {
                    dispatchEvent(DownloadEvent(this, request.aimDownloadRequest, DownloadEvent.DownloadEventType.COMPLETE_FAILED, null, null))
                }
            }
            cursor.close()
            return status
        }

        cursor?.close()
        return null
    }

    private fun dispatchEvent(event: DownloadEvent) {
        // A new main-dispatcher coroutine per event, so listeners run asynchronously rather than
        // inside the caller's stack.
        CoroutineScope(Dispatchers.Main).launch {
            for (listener in listeners) {
                listener.downloadEventReceived(event)
            }
        }
    }

    override fun addDownloadListener(listener: DownloadListener) {
        // A listener added twice is kept once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun cancelDownload(request: DownloadRequest) {
        val entry = activeRequests[request]
        if (entry != null) {
            // Requests with no entry, such as those never enqueued, are ignored. The CANCELED
            // event uses the entry, not the provider, as its source.
            removeDownload(entry.enqueue)
            dispatchEvent(DownloadEvent(entry, request, DownloadEvent.DownloadEventType.CANCELED))
        }
    }

    override fun clearDown() {
        // Closing ends the monitor's loop, and each polling loop exits at its next check. Nulling
        // the field lets the next startDownload create a new channel and monitor.
        requestChannel?.close()
        requestChannel = null
        downloadManager?.let { removeActiveDownloads(it) }
    }

    override fun removeDownloadListener(listener: DownloadListener) {
        listeners.remove(listener)
    }

    private fun removeDownload(id: Long) {
        downloadManager?.remove(id)
    }

    private fun startMonitor() {
        CoroutineScope(Dispatchers.Default).launch {
            // The channel is read once, so a later replacement of the field does not redirect this
            // monitor.
            val channel = requestChannel ?: return@launch
            for (request in channel) {
                // Poll the status every 500 ms while the download is pending, running or paused
                ioJob(this) {
                    delay(500)
                    while (true) {
                        if (channel.isClosedForReceive) break
                        // Polling stops at successful, failed or null, after queryStatus has
                        // already dispatched that final event.
                        if (queryStatus(request) !in setOf(
                                    DownloadManager.STATUS_PENDING,
                                    DownloadManager.STATUS_RUNNING,
                                    DownloadManager.STATUS_PAUSED)
                        ) break
                        delay(500)
                    }
                }
                // Once the channel is closed, the monitor returns instead of waiting for more
                // entries.
                if (channel.isClosedForReceive) return@launch
            }
        }
    }

    override fun startDownload(request: DownloadRequest, uri : Uri?, transformer: DownloadUrlTransformer?) {
        try {
            // A null transformer or a null result keeps the original URL.
            val tempUrl = transformer?.transformDownloadURL(request.content.downloadFileUrl, request)
                    ?: request.content.downloadFileUrl
            val downloadUri = Uri.parse(tempUrl)
            Logger.i(this, "Begin download of $downloadUri")
            val downloadRequest = DownloadManager.Request(downloadUri)

            val headerBuilder = request.headerBuilder
            if (headerBuilder != null) {
                val headers = headerBuilder.build()
                headers.forEach { t, u -> downloadRequest.addRequestHeader(t, u) }
            }

            downloadRequest.setTitle(request.content.downloadTitle)
            if (uri != null){
                downloadRequest.setDestinationUri(uri)
            }else{
                // With no uri given, the file goes to the public Downloads directory, named after
                // the title.
                downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, request.content.downloadTitle)
            }
            downloadRequest.setMimeType("application/vnd.android.package-archive")
            // config is a mutable property, so its value is read on each call.
            downloadRequest.setNotificationVisibility(if (config.showNotification) DownloadManager.Request.VISIBILITY_VISIBLE else DownloadManager.Request.VISIBILITY_HIDDEN)
            val downloadManager = downloadManager
            if (downloadManager != null) {
                val enqueueId = downloadManager.enqueue(downloadRequest)
                val entry = DownloadEntry(request, enqueueId)
                CoroutineScope(Dispatchers.Default).launch {
                    // The lock makes sure only one channel and one monitor exist even when several
                    // downloads start at once. startMonitor only launches, so it does not block
                    // inside the lock.
                    val requestChannel = synchronized(this@AndroidDownloadProvider) {
                        this@AndroidDownloadProvider.requestChannel ?: Channel<DownloadEntry>().also {
                            this@AndroidDownloadProvider.requestChannel = it
                            startMonitor()
                        }
                    }
                    // If the channel was closed after being read, the download stays enqueued in
                    // the system but is not tracked.
                    if (!requestChannel.isClosedForSend) {
                        synchronized(this@AndroidDownloadProvider) { activeRequests[request] = entry }
                        // The channel has no buffer, so send suspends until the monitor receives
                        // the entry.
                        requestChannel.send(entry)
                    }
                }
            }
        } catch (e : IllegalArgumentException){
            // For example, a URL that is not http or https, which DownloadManager.Request rejects,
            // is logged and reported as COMPLETE_FAILED.
            Logger.w(this@AndroidDownloadProvider, Log.getStackTraceString(e))
            dispatchEvent(DownloadEvent(this, request, DownloadEvent.DownloadEventType.COMPLETE_FAILED, null, null))
        }
    }

}
