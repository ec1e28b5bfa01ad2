/*
 * Builds RssItem objects from SAX callbacks: startElement opens an item and reads media given in
 * attributes, endElement stores element text, and a finished item goes to onNewRSSItemCreated. The
 * buffer, the open item, the open media:content of a group and the in-group flag carry state from
 * one callback to the next, so one handler serves one parse at a time.
 */
package rss

import app.datetime.DateTimeFormatter
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler for RSS 2.0 with the media and itunes extensions (matched by prefixed name, so the
 * parser runs without namespaces). Each item is handed on when it closes; tags outside an item are
 * ignored.
 */
abstract class RssContentHandler : DefaultHandler() {

    private val dates = DateTimeFormatter()
    /**
     * Reset at every start tag, so at an end tag it holds the text read since the last start tag.
     * For an element with nested elements, that is only the text from the last nested start tag
     * onward.
     */
    private val buffer = StringBuilder()
    private var item: RssItem? = null
    private var groupItem: RssMediaGroupItem? = null
    private var inGroup = false

    abstract fun onNewRSSItemCreated(item: RssItem)

    override fun characters(ch: CharArray, start: Int, length: Int) {
        buffer.append(ch, start, length)
    }

    override fun startElement(uri: String, localName: String, qName: String, attributes: Attributes) {
        buffer.setLength(0)
        if (qName == "item") {
            item = RssItem()
            return
        }
        // Outside an item every tag is ignored, the channel's title and image included.
        val item = item ?: return
        val url = attributes.getValue("url")
        when (qName) {
            "media:group" -> {
                item.group = item.group ?: RssMediaGroup()
                inGroup = true
            }
            "enclosure" -> if (attributes.getValue("type")?.startsWith("image") == true) {
                // For imageUrl the first image wins, while a non-image enclosure always replaces
                // the media URL and type, even ones taken from media:content.
                item.imageUrl = item.imageUrl ?: url
            } else {
                item.mediaUrl = url
                item.mimeType = attributes.getValue("type")
            }
            "media:content" -> {
                // Inside a media:group each media:content becomes a group entry and stays open
                // until its end tag, so a media:title or media:thumbnail within it goes to that
                // entry. Outside a group, only the first non-image media:content sets the item's
                // media, and only when no enclosure came first.
                val group = item.group?.takeIf { inGroup }
                if (group != null) {
                    groupItem = RssMediaGroupItem().apply {
                        mediaUrl = url
                        mimeType = attributes.getValue("type")
                        medium = attributes.getValue("medium")
                    }.also {
                        group.items.add(it)
                        if (attributes.getValue("isDefault") == "true") group.default = it
                    }
                } else if (attributes.getValue("medium") == "image" || attributes.getValue("type")?.startsWith("image") == true) {
                    item.imageUrl = item.imageUrl ?: url
                } else if (item.mediaUrl == null) {
                    item.mediaUrl = url
                    item.mimeType = attributes.getValue("type")
                    item.duration = item.duration ?: attributes.getValue("duration")?.toIntOrNull()
                }
            }
            "media:thumbnail" -> groupItem?.let { it.thumbnailUrl = url } ?: run { item.thumbnailUrl = item.thumbnailUrl ?: url }
            "itunes:image" -> item.imageUrl = attributes.getValue("href") ?: item.imageUrl
        }
    }

    override fun endElement(uri: String, localName: String, qName: String) {
        val item = item ?: return
        val text = buffer.toString().trim()
        when (qName) {
            "item" -> {
                this.item = null
                onNewRSSItemCreated(item)
            }
            "title" -> item.title = text
            "media:title" -> groupItem?.title = text
            "link" -> item.link = text
            "guid" -> item.guid = text
            "author", "dc:creator" -> item.author = text
            "description" -> item.description = text
            "pubDate" -> {
                item.pubDate = text
                item.pubDateTimeMs = dates.parseDateTime(text)?.time ?: 0L
            }
            "itunes:duration" -> item.duration = dates.parseDuration(text)
            "media:content" -> groupItem = null
            "media:group" -> inGroup = false
        }
    }
}
