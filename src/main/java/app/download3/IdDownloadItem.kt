/*
 * Download item that identifies its content by a string id. It redeclares the base context,
 * configuration and request as overriding properties, set from the same arguments passed to
 * DownloadItem.
 */
package app.download3

import android.content.Context
import app.download.DownloadConfig
import downloads.DownloadRequest

class IdDownloadItem(context: Context,
                           downloadManagerConfig: DownloadConfig,
                           downloadRequest: DownloadRequest,
                           id: String) : DownloadItem(context, downloadManagerConfig, downloadRequest) {

    override val context: Context = context
    override val downloadManagerConfig: DownloadConfig = downloadManagerConfig
    override val downloadRequest: DownloadRequest = downloadRequest

    /**
     * Required and non-null.
     */
    val id: String = id

}
