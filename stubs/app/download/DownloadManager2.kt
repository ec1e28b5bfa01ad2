// Stand-in for the download framework's DownloadManager2 (in-house framework the tree lacks): this
// build keeps no downloads, so no content ever has a downloaded file or thumbnail to apply.
package app.download

import downloads.DownloadContent

object DownloadManager2 {

    fun applyContentUriAndThumbnail(content: DownloadContent) {}
}
