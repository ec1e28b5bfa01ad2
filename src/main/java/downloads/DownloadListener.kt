/*
 * Callback that DownloadProvider.addDownloadListener registers to receive each DownloadEvent.
 */
package downloads

interface DownloadListener {
    fun downloadEventReceived(evt: DownloadEvent)
}
