/*
 * Turns each parsed RSS item into an on-demand ValvoTro carrying its playback source, id, text,
 * image, duration, dates, feed and the raw item. Items are prepended to the caller's list, and
 * getItems reverses them back into feed order after parsing.
 */
package com.renvolia.templateapp.core.od

import com.renvolia.templateapp.core.startup.Startup
import app.datetime.toDate
import app.player3.PlaybackService
import rss.RssContentHandler
import rss.RssItem
import app.core.feeds.StationRepo
import strings.md5
import strings.stripHtml

class ContentHandler(private val items: ArrayList<ValvoTro>,
                     private val feed: Startup.Station.Feed,
                     private val feature: Startup.Station.Feature) : RssContentHandler() {

    // Items are prepended while parsing, so reversing restores the feed order.
    fun getItems(): List<ValvoTro> {
        return items.reversed()
    }

    override fun onNewRSSItemCreated(item: RssItem) {
        val valvoTro = ValvoTro(feed, feature)
        // Only an IMA advert is passed on as preroll; any other advert source yields null.
        val audioPreroll = feature.getAdvertByType(Startup.AdvertType.AUDIO_PREROLL)?.takeIf { it.source == Startup.AdvertSource.IMA }

        val audioSource = StationRepo.getODIPBearerFor(item.mediaUrl, item.mimeType, true, audioPreroll)
        val videoSource = StationRepo.getODIPBearerFor(item.mediaUrl, item.mimeType, true, audioPreroll)
        valvoTro.addSource(PlaybackService.OfflineSource(audioSource, videoSource))

        valvoTro.theId = item.guid ?: item.mediaUrl?.md5() ?: (item.title + item.pubDate).md5()
        valvoTro.theTitle = item.title?.stripHtml()
        valvoTro.theDescription = item.description?.stripHtml()
        // Unlike news items, the feature default image is the last fallback.
        valvoTro.theImageUrl = item.imageUrl ?: item.thumbnailUrl ?: feed.thumbnailImageUrl ?: feature.defaultImageUrl

        // Missing durations become -1 rather than null, so 45 becomes 45000 and none becomes -1.
        valvoTro.theDuration = item.duration?.let { it.toLong() * 1000 } ?: -1L

        valvoTro.guid = item.guid
        valvoTro.publishDate = item.pubDate
        valvoTro.publishDateMs = item.pubDate?.toDate()?.time ?: 0L

        valvoTro.feed = feed
        valvoTro.rssItem = item

        items.add(0, valvoTro)
    }
}
