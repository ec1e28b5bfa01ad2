/*
 * Parses small RSS documents with the platform SAX parser and RssContentHandler, then checks the
 * fields on each RssItem. The cases covered are enclosures, iTunes tags, a media:group gallery,
 * and loose media:content elements. Items come back in document order, and the tests take them
 * apart by position.
 */
package content

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.xml.sax.InputSource
import rss.RssContentHandler
import rss.RssItem
import rss.RssMediaGroupItem
import java.io.StringReader
import javax.xml.parsers.SAXParserFactory

/** The rules the news pages rest on: how an RSS item's media, images and galleries are read. */
class ContentRulesTest {

    /**
     * Items are collected only through onNewRSSItemCreated, in the order the handler reports them.
     */
    private fun parse(items: String): List<RssItem> {
        val parsed = ArrayList<RssItem>()
        val handler = object : RssContentHandler() {
            override fun onNewRSSItemCreated(item: RssItem) {
                parsed.add(item)
            }
        }
        SAXParserFactory.newInstance().newSAXParser().xmlReader.apply {
            contentHandler = handler
            // Each test gives only item elements; the rss and channel elements and the media and
            // itunes prefixes are added here.
            parse(InputSource(StringReader("""<rss xmlns:media="m" xmlns:itunes="i"><channel><title>Feed</title>$items</channel></rss>""")))
        }
        return parsed
    }

    @Test
    fun anImageEnclosureIsTheImageAndAnyOtherIsTheMedia() {
        // The two-part destructuring throws if fewer than two items are parsed.
        val (image, audio) = parse("""
            <item><title>A</title><enclosure url="http://h/a.jpg" type="image/jpeg"/></item>
            <item><title>B</title><pubDate>Wed, 16 Dec 2026 07:15:00 GMT</pubDate><itunes:duration>1:30</itunes:duration>
              <enclosure url="http://h/b.mp3" type="audio/mpeg"/><itunes:image href="http://h/b.jpg"/></item>""")
        assertEquals("http://h/a.jpg", image.imageUrl)
        // An image enclosure leaves the item without media.
        assertNull(image.mediaUrl)
        assertEquals("http://h/b.mp3", audio.mediaUrl)
        assertEquals("audio/mpeg", audio.mimeType)
        // itunes:image supplies the image next to the audio enclosure.
        assertEquals("http://h/b.jpg", audio.imageUrl)
        // The duration 1:30 is read as minutes and seconds: 1 × 60 + 30 = 90.
        assertEquals(90, audio.duration)
        // The pubDate is stored as milliseconds since the epoch.
        assertEquals(1797405300000L, audio.pubDateTimeMs)
    }

    @Test
    fun aMediaGroupIsAGalleryWithItsDefaultAndItsOwnTitlesAndThumbnails() {
        val (gallery) = parse("""
            <item><title>G</title><media:thumbnail url="http://h/item.jpg"/><media:group>
              <media:content url="http://h/1.jpg" medium="image"><media:title>One</media:title></media:content>
              <media:content url="http://h/2.jpg" medium="image" isDefault="true"><media:thumbnail url="http://h/2t.jpg"/></media:content>
              <media:content url="http://h/3.mp4" type="video/mp4"/>
            </media:group></item>""")
        val items: List<RssMediaGroupItem> = gallery.group!!.items
        assertEquals(listOf("http://h/1.jpg", "http://h/2.jpg", "http://h/3.mp4"), items.map { it.mediaUrl })
        // Only the first content has its own media:title; the others stay null and do not take the
        // item's title G.
        assertEquals(listOf("One", null, null), items.map { it.title })
        // medium="image" makes an IMAGE, and the video/mp4 type without a medium makes a VIDEO.
        assertEquals(listOf(RssMediaGroupItem.Type.IMAGE, RssMediaGroupItem.Type.IMAGE, RssMediaGroupItem.Type.VIDEO), items.map { it.type })
        // The default is the content marked isDefault, which here is the second, not the first.
        assertEquals("http://h/2.jpg", gallery.group!!.default!!.mediaUrl)
        assertEquals("http://h/2t.jpg", items[1].thumbnailUrl)
        // The item-level thumbnail stays on the item, and the gallery gives the item no mediaUrl.
        assertEquals("http://h/item.jpg", gallery.thumbnailUrl)
        assertNull(gallery.mediaUrl)
    }

    @Test
    fun aLoneMediaContentImageIsTheImageAndItsFirstOtherMediaIsTheMedia() {
        val (item) = parse("""
            <item><title>M</title><media:content url="http://h/p.jpg" medium="image"/>
              <media:content url="http://h/v.mp4" type="video/mp4" duration="42"/><media:content url="http://h/w.mp4" type="video/mp4"/></item>""")
        assertEquals("http://h/p.jpg", item.imageUrl)
        // Of two videos, only the first becomes the media, and its duration attribute 42 becomes
        // the item's duration.
        assertEquals("http://h/v.mp4", item.mediaUrl)
        assertEquals(42, item.duration)
        // Loose media:content elements outside a media:group make no group.
        assertNull(item.group)
    }
}
