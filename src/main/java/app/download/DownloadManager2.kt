/*
 * Coordinates callers, a bound download service and the queue. download() holds each request and
 * binds DownloadService when no service is held yet. onServiceBound records the service, and
 * startDownload then drains the held requests into the queue with that service as context. The
 * queue reports its events back through downloadEventReceived. The config, a weak context and the
 * metadata helper are shared by every call, and clearDown undoes the binding.
 */
package app.download

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.Observer
import app.config.ConfigHolder
import app.download3.MetadataHelper
import com.renvolia.framework.download.DownloadService
import downloads.ContentMetadata
import downloads.DownloadContent
import downloads.DownloadEvent
import downloads.DownloadListener
import downloads.DownloadRequest
import logging.Logger
import media.playback.PlaybackItem
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Owns the download queue and the metadata of finished downloads. A request is held until
 * [DownloadService] is bound (the manager is the binder it hands out), then goes to the queue.
 * Events from the queue are passed on to the listeners.
 */
object DownloadManager2 : Binder(), DownloadListener {

    /**
     * Must be declared before the queue, because the queue takes it in its constructor and
     * properties initialise in order.
     */
    private val metadataHelper = MetadataHelper()
    private val queue = DownloadQueue(this, metadataHelper)
    private val listeners = CopyOnWriteArrayList<DownloadListener>()
    /**
     * Requests waiting for a service; every access synchronizes on the list itself.
     */
    private val requestsToStart = ArrayList<DownloadRequest>()
    /**
     * These are weak references, so the singleton keeps no context or service alive; each use must
     * cope with them having been cleared.
     */
    private var contextRef: WeakReference<Context>? = null
    private var serviceRef: WeakReference<Service>? = null
    private var connection: ServiceConnection? = null

    var config: DownloadConfig = DownloadConfig.defaultConfig
        set(value) {
            field = value
            queue.setConfig(value)
            // The helper is re-initialised with the new config only once init has supplied a
            // context; until then, init does this itself.
            contextRef?.get()?.let { metadataHelper.init(it, value, queue) }
        }

    /**
     * Pushes the default config into the queue, since the setter does not run for the initial
     * value.
     */
    init {
        queue.setConfig(config)
    }

    val metadata: Map<String, ContentMetadata>? get() = metadataHelper.metadata

    fun init(context: Context) {
        contextRef = WeakReference(context)
        metadataHelper.init(context, config, queue)
    }

    /**
     * Queues [request] and binds the download service, which starts it.
     */
    fun download(context: Context, request: DownloadRequest) {
        synchronized(requestsToStart) { requestsToStart.add(request) }
        val service = serviceRef?.get()
        if (service != null) {
            startDownload()
            return
        }
        val appContext = context.applicationContext
        // One connection is created and then reused, so clearDown can unbind it. Its
        // onServiceConnected does nothing, so the service becomes known only through
        // onServiceBound.
        val conn = connection ?: object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {}
            override fun onServiceDisconnected(name: ComponentName?) {
                serviceRef = null
            }
        }.also { connection = it }
        appContext.bindService(
            Intent(appContext, DownloadService::class.java)
                .setAction(DownloadService::class.java.name + DownloadService.ACTION_START_DOWNLOAD),
            conn, Context.BIND_AUTO_CREATE
        )
    }

    fun onServiceBound(service: Service) {
        Logger.d(this, "onServiceBound")
        serviceRef = WeakReference(service)
        // The notifications' timestamp is the time the service was bound.
        queue.onServiceBound(service, System.currentTimeMillis())
    }

    /**
     * Hands every held request to the queue, with the bound service as context.
     */
    fun startDownload() {
        val service = serviceRef?.get() ?: return
        // Copying and clearing happen in one locked step, so a request added meanwhile lands
        // either in this batch or in the next one.
        val requests = synchronized(requestsToStart) { ArrayList(requestsToStart).also { requestsToStart.clear() } }
        requests.forEach {
            // Each request gets its id just before it is queued.
            queue.assignIdForRequest(it)
            queue.download(service, it)
        }
        if (service is DownloadService) queue.pushServiceToForeground(service, config)
    }

    fun cancel(id: Int) = queue.cancel(id)

    fun cancel(request: DownloadRequest) = queue.cancel(request)

    fun cancelAll() = queue.cancelAll()

    fun deleteDownload(request: DownloadRequest) {
        contextRef?.get()?.let { queue.deleteDownload(it, request) }
    }

    fun isContentDownloaded(content: DownloadContent) = metadataHelper.contentExists(content)

    fun isRequested(content: DownloadContent) = queue.isRequested(content)

    fun getRequestForContent(content: DownloadContent) = queue.getRequestForContent(content)

    fun getProgress(content: DownloadContent) = queue.getProgress(content)

    fun getMetadataIdFor(content: DownloadContent) = metadataHelper.generateMetadataId(content)

    /**
     * True when both items are downloadable content with the same metadata id.
     */
    fun metadataIdsMatch(first: PlaybackItem?, second: PlaybackItem?): Boolean {
        val a = first as? DownloadContent ?: return false
        val b = second as? DownloadContent ?: return false
        return getMetadataIdFor(a) == getMetadataIdFor(b)
    }

    fun applyContentUriAndThumbnail(content: DownloadContent) = metadataHelper.applyContentUriAndThumbnail(content)

    fun observeMetadata(observer: Observer<Map<String, ContentMetadata>>) = metadataHelper.observeMetadata(observer)

    fun stopObservingMetadata(observer: Observer<Map<String, ContentMetadata>>) = metadataHelper.stopObservingMetadata(observer)

    fun addDownloadListener(listener: DownloadListener) {
        // A listener that is already present is not added again.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeDownloadListener(listener: DownloadListener) {
        listeners.remove(listener)
    }

    override fun downloadEventReceived(evt: DownloadEvent) {
        // CopyOnWriteArrayList iterates over a snapshot, so a listener can remove itself while it
        // is being notified.
        listeners.forEach { it.downloadEventReceived(evt) }
    }

    /**
     * Called when nothing is left to download: the queue lets go of the service, which is unbound.
     */
    fun clearDown() {
        queue.clearDown()
        val service = serviceRef?.get()
        // Cleared before unbinding, so a later startDownload returns early instead of using this
        // service.
        serviceRef = null
        connection?.let { conn ->
            connection = null
            // unbindService throws IllegalArgumentException when the connection is not bound; that
            // case is logged and ignored.
            try {
                contextRef?.get()?.applicationContext?.unbindService(conn)
            } catch (e: IllegalArgumentException) {
                Logger.w(this, e, "Download service was not bound")
            }
        }
        // Leaves the foreground state and also removes its notification.
        service?.stopForeground(Service.STOP_FOREGROUND_REMOVE)
    }
}
