package com.renvolia.templateapp.core.od

import android.net.Uri
import com.renvolia.templateapp.core.startup.Startup
import downloads.DownloadContent
import logging.Logger.w
import media.IPSource
import app.player3.PlaybackService
import rss.RssItem
import app.core.feeds.applyDynamicParameters
import java.io.Serializable
import java.net.MalformedURLException
import java.net.URL

open class ValvoTro(var feed: Startup.Station.Feed,
                  var feature: Startup.Station.Feature) : PlaybackService(), DownloadContent {

    var guid: String? = null
    var publishDate: String? = null
    var publishDateMs = 0L
    var rssItem: RssItem? = null
    var downloadThumbnailUri: Uri? = null

    companion object {
        /**
         * Key for the publish date in the content extras.
         */
        const val EXTRA_PUB_DATE = "pub_date"
    }

    /**
     * Dynamic parameters are applied each time mediaUrl is read. A URL that cannot be parsed is
     * logged and returned unchanged.
     */
    class ODStream(theMediaUrl: String? = null,
                   theMimeType: String? = null,
                   persistPlaybackPosition: Boolean = true) : OfflineSource.OnDemandStream(theMediaUrl, theMimeType, persistPlaybackPosition) {
        override val mediaUrl: String?
            get() = try {
                applyDynamicParameters(URL(theMediaUrl))
            } catch (e: MalformedURLException) {
                w(this, e, "Could not apply dynamic url parameters")
                theMediaUrl
            }
    }

    private val ipSourceForService: IPSource?
        get() = sourceForService as? IPSource

    /**
     * The map is filled only when the source is an IPSource and stays empty otherwise. Values must
     * be non-null Serializable, so each is added only when present.
     */
    override fun getContentSpecificExtras(): HashMap<String, Serializable> {
        val moreExtras = HashMap<String, Serializable>()
        ipSourceForService?.apply {
            hqStream?.mimeType?.also { moreExtras["mimeType"] = it }
            hqStream?.mediaUrl?.also { moreExtras["hq_stream_url"] = it }
            lqStream?.mediaUrl?.also { moreExtras["lq_stream_url"] = it }
            guid?.also { moreExtras["guid"] = it }
            theImageUrl?.also { moreExtras["image_url"] = it }
            // The duration is always stored as a Long.
            theDuration?.also { moreExtras["duration"] = it.toLong() }
            publishDate?.also { moreExtras[ValvoTro.EXTRA_PUB_DATE] = it }
        }
        return moreExtras
    }

    /**
     * Download getters return an empty string rather than null when the value is missing.
     */
    override fun getDownloadDescription(): String = theDescription ?: ""

    override fun getDownloadFileUri(): Uri? = ipSourceForService?.offlineStream?.mediaUri

    /**
     * A null uri clears the offline stream. The file stream takes the hq stream's mime type.
     * Nothing changes when the source is not an IPSource.
     */
    override fun setDownloadFileUri(fileUri: Uri?) {
        ipSourceForService?.offlineStream = fileUri?.let { uri ->
            OfflineSource.FileStream(uri, ipSourceForService?.hqStream?.mimeType)
        }
    }

    override fun getDownloadFileUrl(): String = ipSourceForService?.hqStream?.mediaUrl ?: ""

    override fun getDownloadImageUri(): Uri? = downloadThumbnailUri

    override fun setDownloadImageUri(imageUri: Uri?) {
        this.downloadThumbnailUri = imageUri
    }

    override fun getDownloadImageUrl(): String = theImageUrl ?: ""

    override fun getDownloadTitle(): String = theTitle ?: ""
}
