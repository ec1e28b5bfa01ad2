package downloads

import android.net.Uri
import app.config.ConfigHolder
import app.download.DownloadConfigBase

/**
 * Runs downloads into a destination [Uri] and reports their progress as [DownloadEvent]s.
 */
abstract class DownloadProvider<C : DownloadConfigBase> : ConfigHolder<C>() {

    abstract fun startDownload(request: DownloadRequest, uri: Uri?, transformer: DownloadUrlTransformer?)

    abstract fun cancelDownload(request: DownloadRequest)

    abstract fun addDownloadListener(listener: DownloadListener)

    abstract fun removeDownloadListener(listener: DownloadListener)

    abstract fun clearDown()
}
