/*
 * Wraps one RSS item as a playable entry and classifies it by content. A media group makes it a
 * gallery. Otherwise the MIME type of the high-quality stream picks YouTube, video or audio, and
 * anything else is text.
 */
package com.renvolia.templateapp.core.news

import com.renvolia.templateapp.core.startup.Startup
import app.player3.PlaybackService
import rss.RssItem
import rss.RssMediaGroupItem

open class NewsItem(val item: RssItem,
                    val feature: Startup.Station.Feature,
                    val feed: Startup.Station.Feed) : PlaybackService() {

    enum class NewsType {
        TEXT,
        AUDIO,
        VIDEO,
        YOUTUBE,
        GALLERY
    }

    var guid: String? = null
    var publishDate: String? = null
    var publishDateMs: Long = 0L

    /**
     * Null unless the chosen source is a StreamSource with an hq stream, which makes the item TEXT
     * unless it has a group.
     */
    private val mimeType: String?
        get() = (sourceForService as? StreamSource)?.hqStream?.mimeType

    private fun isAudio(): Boolean = mimeType?.contains("audio") == true
    private fun isGallery(): Boolean = item.group != null
    private fun isVideo(): Boolean = mimeType?.contains("video") == true
    private fun isYouTubeVideo(): Boolean = mimeType?.contains("video/youtube") == true

    fun getMediaGroupItemForId(id: String?): RssMediaGroupItem? {
        if (id == null) return null
        item.group?.items?.forEach { if (it.mediaUrl == id) return it }
        return null
    }

    fun getNewsType(): NewsType = when {
        isGallery() -> NewsType.GALLERY
        // Checked before VIDEO because a video/youtube type also contains video.
        isYouTubeVideo() -> NewsType.YOUTUBE
        isVideo() -> NewsType.VIDEO
        isAudio() -> NewsType.AUDIO
        else -> NewsType.TEXT
    }

    fun shouldOpenInExternalBrowser(): Boolean = feature.openLinksInExternalBrowser
}
