/*
 * Extends the player view model with the download state of one piece of content, published as
 * progress, downloaded and requested LiveData. init must run first: it stores the download
 * manager, reads the three values, builds the download request and registers for download events.
 * It then passes the content to the base init when it is also a playback item. Later, download
 * events refresh the values, downloadOrDelete starts, cancels or deletes, and onCleared
 * unregisters.
 */
package app.player

import androidx.lifecycle.MutableLiveData
import downloads.DownloadContent
import downloads.DownloadEvent
import downloads.DownloadEvent.DownloadEventType
import downloads.DownloadListener
import app.download.DownloadManager2 as DownloadManager
import downloads.DownloadRequest
import media.playback.PlaybackItem
import media.playback.PlayerController2
import permission.PermissionRationalText

open class DownloadPlayerViewModel : PlayerViewModel(), DownloadListener {

    interface DownloadStarter {
        fun startDownload(request: DownloadRequest)
    }

    val downloadProgress = MutableLiveData<Float>()
    val downloaded = MutableLiveData<Boolean>()
    val requested = MutableLiveData<Boolean>()

    private var downloadManager: DownloadManager? = null
    private var downloadContent: DownloadContent? = null
    /**
     * Set only in init; delete and downloadOrDelete evaluate it only behind a non-null
     * downloadManager, which init sets first.
     */
    private lateinit var downloadRequest: DownloadRequest
    private var downloadStarter: DownloadStarter? = null

    fun setView(view: DownloadPlayerViewModel.DownloadStarter) {
        downloadStarter = view
    }

    fun delete() {
        downloadManager?.deleteDownload(downloadRequest)
    }

    /**
     * Picks one action: downloaded content is deleted, a pending request is cancelled, otherwise
     * the DownloadStarter given to setView starts the request and requested is refreshed at once.
     * Nothing happens before init.
     */
    fun downloadOrDelete() {
        downloadManager?.run {
            downloadContent?.let { service ->
                when {
                    isContentDownloaded(service) -> deleteDownload(downloadRequest)
                    isRequested(service) -> getRequestForContent(service)?.let { request -> cancel(
                            request
                    ) }
                    else -> {
                        downloadStarter?.startDownload(downloadRequest)
                        requested.value = isRequested(service)
                    }
                }
            }
        }
    }

    fun init(downloadNotificationTextPrefix : String = "",
             downloadPermissionRationalText: PermissionRationalText = PermissionRationalText("", "", ""),
             service: DownloadContent,
             playlist: List<PlaybackItem>? = null,
             player: PlayerController2,
             downloadManager: DownloadManager) {
        this.downloadManager = downloadManager
        downloaded.value = this.downloadManager?.isContentDownloaded(service)
        downloadProgress.value = this.downloadManager?.getProgress(service)
        requested.value = this.downloadManager?.isRequested(service)
        // The request title joins the prefix and the content's download title with one space.
        downloadRequest = DownloadRequest("$downloadNotificationTextPrefix ${service.getDownloadTitle()}", downloadPermissionRationalText, service)
        this.downloadContent = service
        this.downloadManager?.addDownloadListener(this)
        (service as? PlaybackItem)?.let { super.init(it, playlist, player, liveTimeFormatter, odTimeFormatter) }
    }

    /**
     * Also counts as current when the manager reports matching metadata ids for the item and the
     * player's current item.
     */
    override fun isCurrentService(service: PlaybackItem?): Boolean {
        return (super.isCurrentService(service)) || downloadManager?.metadataIdsMatch(service, player?.getCurrentService()) == true
    }

    override fun onCleared() {
        super.onCleared()
        downloadManager?.removeDownloadListener(this)
    }

    /**
     * Progress and requested change only for events whose request carries this content; downloaded
     * is re-read only on metadata updates whose id equals the one the manager holds for this
     * content.
     */
    override fun downloadEventReceived(evt: DownloadEvent) {
        downloadContent?.let { content ->
            if (evt.request.content == content) {
                downloadProgress.value = evt.request.progress
                requested.value = downloadManager?.isRequested(content)
            }
            if (evt.event == DownloadEventType.META_DATA_UPDATED && this.downloadManager?.getMetadataIdFor(content) == evt.metadata?.id) {
                downloaded.value = downloadManager?.isContentDownloaded(content)
            }
        }
    }

}
