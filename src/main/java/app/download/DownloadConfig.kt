package app.download

import app.lifecycle.AppLifecycleManager
import downloads.DownloadProvider
import downloads.DownloadSettings
import downloads.DownloadUrlTransformer
import image.ImageRequestFactory

/**
 * DownloadManager2's config: where files go, parallel or serial, which provider downloads them,
 * how thumbnails load and how URLs are rewritten. Notifications show while the app is in the
 * background, and in the foreground too when [showNotificationInForeground] is set.
 */
class DownloadConfig(
    val storageType: DownloadSettings.StorageType = DownloadSettings.StorageType.PRIVATE,
    val execution: DownloadSettings.ExecutionMode = DownloadSettings.ExecutionMode.PARALLEL,
    val lifecycleManager: AppLifecycleManager? = null,
    val downloadProvider: DownloadProvider<*>? = null,
    val imageRequestFactory: ImageRequestFactory? = null,
    val showNotificationInForeground: Boolean = false,
    urlTransformer: DownloadUrlTransformer? = null
) {
    val downloadURLTransformer: DownloadUrlTransformer? = urlTransformer

    companion object {
        val defaultConfig = DownloadConfig()
    }
}
