/*
 * Parses a feed into YouTubeItem2 objects through SAX callbacks. startElement clears the shared
 * text buffer, starts a new item at each entry, and copies attribute values (content URL, link
 * href, thumbnail sizes) into the current item. characters accumulates text, and endElement copies
 * the trimmed text into the item's fields. When an entry closes, endElement passes the item to
 * onNewYouTubeItemCreated, which subclasses implement. The item and the buffer are per-instance
 * state, so an instance handles one document at a time.
 */
package app.youtube

import app.datetime.DateTimeFormatter
import logging.Logger
import java.util.Date
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

abstract class YouTubeFeedParser : DefaultHandler() {

    /**
     * Item being filled. It is null until the first entry starts and is replaced at each later
     * entry start.
     */
    private var item: YouTubeItem2? = null
    /**
     * Cleared at every start tag, so it holds only the text received since the most recent start
     * tag.
     */
    private val buffer = StringBuffer()

    /**
     * Returns null when the text can't be parsed. A new formatter is made on each call.
     */
    private fun getDate(pubDate: String): Date? {
        val formatter = DateTimeFormatter()
        return formatter.parseDateTime(pubDate)
    }

    // Converts "s", "m:s" or "h:m:s" into seconds
    private fun getDurationSecs(duration: String?): Long {
        var secs = 0L
        duration?.let { d ->
            try {
                // For example, "1:02:03" gives 3 parts: 3600 + 120 + 3 = 3723. Parts after the
                // third are ignored. If a part fails to parse, the seconds summed so far are
                // returned, so "2:xx" gives 120.
                val bits = d.split(Regex(":")).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (bits.size == 1) {
                    secs = bits[0].toLong()
                } else if (bits.size == 2) {
                    secs = bits[0].toLong() * 60L
                    secs += bits[1].toLong()
                } else {
                    secs = bits[0].toLong() * 3600L
                    secs += bits[1].toLong() * 60L
                    secs += bits[2].toLong()
                }
            } catch (e: NumberFormatException) {
                Logger.w(this, e, "Could not parse duration")
            }
        }
        return secs
    }

    /**
     * Keeps the largest image, where area is height × width and a missing attribute counts as 0. A
     * URL replaces the stored one only if its area is strictly greater, so 480×360 (172800)
     * replaces 120×90 (10800).
     */
    private fun handleImage(attributes: Attributes?, item: YouTubeItem2) {
        if (attributes == null) return
        var height = 0L
        var width = 0L
        // If height parses but width fails, width stays 0, so the area is 0.
        try {
            height = attributes.getValue(IMAGE_ATTR_HEIGHT)?.toLong() ?: 0L
            width = attributes.getValue(IMAGE_ATTR_WIDTH)?.toLong() ?: 0L
        } catch (e: NumberFormatException) {
            Logger.w(this, e, "Could not obtain image height")
        }
        val size = height * width
        if (attributes.getValue(URL) != null && size > item.imageSize) {
            item.imageUrl = attributes.getValue(URL)
            item.imageSize = size
        }
    }

    /**
     * Same largest-area rule, applied to the thumbnail fields.
     */
    private fun handleThumbnailImage(attributes: Attributes?, item: YouTubeItem2) {
        if (attributes == null) return
        var height = 0L
        var width = 0L
        try {
            height = attributes.getValue(IMAGE_ATTR_HEIGHT)?.toLong() ?: 0L
            width = attributes.getValue(IMAGE_ATTR_WIDTH)?.toLong() ?: 0L
        } catch (e: NumberFormatException) {
            Logger.w(this, e, "Could not obtain thumbnail height")
        }
        val size = height * width
        if (attributes.getValue(URL) != null && size > item.thumbnailSize) {
            item.thumbnailUrl = attributes.getValue(URL)
            item.thumbnailSize = size
        }
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        buffer.append(ch, start, length)
    }

    @Throws(SAXException::class)
    override fun endElement(uri: String, localName: String, qName: String) {
        // Local copy so the null check smart-casts.
        val item = item
        if (item != null) {
            when (qName) {
                // Trims every character with a code at or below a space.
                MEDIA_TITLE_TAG -> item.title = buffer.toString().trim { it <= ' ' }
                MEDIA_DESCRIPTION_TAG -> item.description = buffer.toString().trim { it <= ' ' }
                ID_TAG -> item.guid = buffer.toString().trim { it <= ' ' }
                PUBLISHED_DATE_TAG -> {
                    val pubdate = buffer.toString().trim { it <= ' ' }
                    val date = getDate(pubdate)
                    // pubDateTimeMs stays unchanged when the date can't be parsed, but the raw
                    // string is always stored.
                    if (date != null) item.pubDateTimeMs = date.time
                    item.pubDate = pubdate
                }
                // The item field is not cleared here.
                ENTRY_TAG -> onNewYouTubeItemCreated(item)
            }
        }
    }

    override fun startElement(namespaceURI: String, localName: String, qName: String, attributes: Attributes) {
        buffer.setLength(0)
        // Entry is matched by localName and the other tags by qName, so prefixed names such as
        // "media:content" must match as they appear in the document.
        if (localName == ENTRY_TAG) {
            item = YouTubeItem2()
        } else if (qName == MEDIA_CONTENT_TAG && item != null) {
            // Only set when the attribute is present, so a missing attribute keeps any earlier
            // value.
            if (attributes.getValue(URL) != null) item!!.contentUrl = attributes.getValue(URL)
        } else if (qName == LINK_TAG && item != null) {
            if (attributes.getValue(LINK_URL_ATTR) != null) item!!.link = attributes.getValue(LINK_URL_ATTR)
        } else if (localName == PUBLISHED_DATE_TAG && item != null) {
            val pubdate = buffer.toString()
            item!!.pubDate = pubdate
        } else if (qName == MEDIA_THUMBNAIL_TAG && item != null) {
            // Each thumbnail element updates both the thumbnail fields and the image fields.
            handleThumbnailImage(attributes, item!!)
            handleImage(attributes, item!!)
        }
    }

    /**
     * Called once for each closed entry, after its fields are filled.
     */
    abstract fun onNewYouTubeItemCreated(item: YouTubeItem2)

    companion object {
        private const val ENTRY_TAG = "entry"
        private const val PUBLISHED_DATE_TAG = "published"

        private const val MEDIA_CONTENT_TAG = "media:content"
        private const val MEDIA_THUMBNAIL_TAG = "media:thumbnail"
        private const val MEDIA_TITLE_TAG = "media:title"
        private const val MEDIA_DESCRIPTION_TAG = "media:description"
        private const val LINK_TAG = "link"

        private const val LINK_URL_ATTR = "href"
        private const val IMAGE_ATTR_HEIGHT = "height"
        private const val IMAGE_ATTR_WIDTH = "width"
        private const val URL = "url"

        private const val ID_TAG = "yt:videoId"
    }
}
