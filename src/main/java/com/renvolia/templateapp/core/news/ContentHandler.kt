/*
 * Turns each RSS item reported by the SAX-driven parser into a NewsItem with a playback source, a
 * derived id, cleaned text, an image and date fields. The caller owns the list passed in and reads
 * the result through getItems once parsing ends.
 */
package com.renvolia.templateapp.core.news

import com.renvolia.templateapp.core.startup.Startup
import app.datetime.toDate
import app.player3.PlaybackService
import rss.RssContentHandler
import rss.RssItem
import app.core.feeds.StationRepo
import strings.md5
import strings.stripHtml

class ContentHandler(private val items: ArrayList<NewsItem>,
                     private val feature: Startup.Station.Feature,
                     private val feed: Startup.Station.Feed) : RssContentHandler() {

    // Items are prepended while parsing, so reversing restores the feed order.
    fun getItems(): List<NewsItem> {
        return items.reversed()
    }

    override fun onNewRSSItemCreated(item: RssItem) {
        val newsItem = NewsItem(item, feature, feed)
        val audioSource = StationRepo.getODIPBearerFor(item.mediaUrl, item.mimeType, true)
        val videoSource = StationRepo.getODIPBearerFor(item.mediaUrl, item.mimeType, true)
        newsItem.addSource(PlaybackService.OfflineSource(audioSource, videoSource))

        // The id falls back from guid to a hash of the link to a hash of title plus date, so items
        // without a guid still get a repeatable id.
        newsItem.theId = item.guid ?: item.link?.md5() ?: (item.title + item.pubDate).md5()
        newsItem.theTitle = item.title?.stripHtml()
        newsItem.theDescription = item.description?.stripHtml()
        newsItem.theImageUrl = item.imageUrl ?: item.thumbnailUrl ?: feed.thumbnailImageUrl

        // Scaled by 1000, so 90 becomes 90000; a missing duration stays null.
        newsItem.theDuration = item.duration?.let { it.toLong() * 1000 }
        newsItem.guid = item.guid
        newsItem.publishDate = item.pubDate
        newsItem.publishDateMs = item.pubDate?.toDate()?.time ?: 0L
        items.add(0, newsItem)
    }
}
