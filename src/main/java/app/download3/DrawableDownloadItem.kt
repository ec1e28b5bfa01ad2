/*
 * Download item that carries an optional bitmap drawable for the content. It redeclares the base
 * context, configuration and request as its own overriding properties, set from the same arguments
 * passed to DownloadItem.
 */
package app.download3

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import app.download.DownloadConfig
import downloads.DownloadRequest

class DrawableDownloadItem(context: Context,
                           downloadManagerConfig: DownloadConfig,
                           downloadRequest: DownloadRequest,
                           drawableForContent:
                           BitmapDrawable? = null) : DownloadItem(context, downloadManagerConfig, downloadRequest) {

    override val context: Context = context
    override val downloadManagerConfig: DownloadConfig = downloadManagerConfig
    override val downloadRequest: DownloadRequest = downloadRequest

    /**
     * Null unless a drawable is passed, so readers must handle its absence.
     */
    val drawableForContent: BitmapDrawable? = drawableForContent

}
