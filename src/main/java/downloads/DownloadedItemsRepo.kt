package downloads

import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.resources.AppBootstrap as AppSession
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import app.datetime.toDate
import downloads.ContentMetadata as DownloadMetadata
import app.download.DownloadManager2
import app.core.feeds.StationRepo
import app.player3.PlaybackService as MediaItem

object DownloadedItemsRepo: DownloadListener {
    val downloadedItems = MutableLiveData<List<ValvoTro>>()

    private val metadataObserver = Observer<Map<String, DownloadMetadata>> { metadataMap ->
        buildDownloadItems(metadataMap)
    }

    /**
     * Rebuilds the entire list from every metadata entry on each change, so downloadedItems always
     * holds a new list, in map value order.
     */
    private fun buildDownloadItems(metadataMap: Map<String, DownloadMetadata>) {
        val metadataList = metadataMap.values.toList()
        val downloadItems: MutableList<ValvoTro> = mutableListOf()
        metadataList.forEach { metadata ->
            val downloadItem = DownloadItem(metadata.downloadFileUrl, Startup.downloadsFeature)

            val source = MediaItem.OfflineSource()
            downloadItem.addSource(source)

            val thumbnailUriString = metadata.thumbnailUri
            // A missing thumbnail stays null instead of being parsed.
            val thumbnailUri = if(thumbnailUriString != null) Uri.parse(thumbnailUriString) else null

            downloadItem.theTitle = metadata.title
            downloadItem.theDescription = metadata.description
            downloadItem.theImageUrl = metadata.extras?.get("image_url") as String?
            downloadItem.downloadThumbnailUri = thumbnailUri
            downloadItem.theDuration = metadata.extras?.get("duration") as Long?
            downloadItem.guid = metadata.extras?.get("guid") as String?
            downloadItem.publishDate = metadata.extras?.get("pub_date") as String?
            downloadItem.publishDateMs = downloadItem.publishDate?.toDate()?.time ?: 0

            // The same mime type is used for the local file stream and both bearers below.
            val metaMimeType = metadata.extras?.get("mimeType") as String?
            metadata.uriForContent?.let { uriForContent ->
                val fileUri = Uri.parse(uriForContent)
                val fileStream = MediaItem.OfflineSource.FileStream()
                fileStream.theFileUri = fileUri
                fileStream.theMimeType = metaMimeType
                source.theOfflineStream = fileStream
            }
            val hqStreamUrl = metadata.extras?.get("hq_stream_url") as String?
            hqStreamUrl?.let {
                source.HQStream = StationRepo.getODIPBearerFor(it, metaMimeType, true)
            }
            val lqStreamUrl = metadata.extras?.get("lq_stream_url") as String?
            lqStreamUrl?.let {
                source.LQStream = StationRepo.getODIPBearerFor(it, metaMimeType, true)
            }

            downloadItems.add(downloadItem)
        }
        // LiveData value assignment must happen on the main thread, so this builder is only safe
        // to call from there.
        downloadedItems.value = downloadItems
    }

    /**
     * Reverses both registrations made in init.
     */
    fun clearDown() {
        DownloadManager2.removeDownloadListener(this)
        DownloadManager2.stopObservingMetadata(metadataObserver)
    }

    /**
     * Only ALL_REQUESTS_PROCESSED shows a toast, and it is skipped when there is no context.
     */
    override fun downloadEventReceived(evt: DownloadEvent) {
        if (evt.event == DownloadEvent.DownloadEventType.ALL_REQUESTS_PROCESSED) {
            AppSession.instance?.context?.let { context ->
                Toast.makeText(context, LanguagesFeedRepo.getStrings().all_downloads_complete, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun init() {
        DownloadManager2.addDownloadListener(this)

        DownloadManager2.observeMetadata(metadataObserver)

        // Builds from the metadata already held, so the list is filled without waiting for a
        // change.
        DownloadManager2.metadata?.let {
            buildDownloadItems(it)
        }
    }

    /**
     * observeForever is not tied to a lifecycle; every observer added here must be removed with
     * stopObservingDownloadedItems.
     */
    fun observeDownloadedItems(observer: Observer<List<ValvoTro>>) {
        downloadedItems.observeForever(observer)
    }

    fun stopObservingDownloadedItems(observer: Observer<List<ValvoTro>>) {
        downloadedItems.removeObserver(observer)
    }
}
