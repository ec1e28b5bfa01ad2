/*
 * Abstract holder of the context, download configuration and request for one download. Subclasses
 * override all three properties and add their own content data.
 */
package app.download3

import android.content.Context
import app.download.DownloadConfig
import downloads.DownloadRequest

abstract class DownloadItem(context: Context,
                     downloadManagerConfig: DownloadConfig,
                     downloadRequest: DownloadRequest) {
    open val context: Context = context
    open val downloadManagerConfig: DownloadConfig = downloadManagerConfig
    open val downloadRequest: DownloadRequest = downloadRequest
}
