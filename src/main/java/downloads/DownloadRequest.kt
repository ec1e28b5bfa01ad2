package downloads

import feed.http.HttpHeaderBuilder
import permission.PermissionRationalText

/**
 * One request to download [content]. [downloadTitle] is the text its notification shows; progress
 * (0..100) is updated while it runs. Headers from [headerBuilder] go with the HTTP request.
 */
class DownloadRequest(
    val downloadTitle: String,
    val permissionRationalText: PermissionRationalText? = null,
    val content: DownloadContent,
    val headerBuilder: HttpHeaderBuilder? = null
) {
    var progress: Float = 0f

    val notificationMessageText: String get() = downloadTitle

    override fun toString() = "DownloadRequest(title=$downloadTitle, progress=$progress)"
}
