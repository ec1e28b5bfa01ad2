/*
 * Feeds a two-item RSS string through a SAX parser with the on-demand content handler, then checks
 * each parsed item: the first carries every field, while the second has almost none, so it takes
 * the fallbacks.
 */
package ondemand

import com.renvolia.templateapp.core.od.ContentHandler
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.xml.sax.InputSource
import strings.md5
import java.io.StringReader
import javax.xml.parsers.SAXParserFactory

/** The on-demand RSS item rules: media from the enclosure, iTunes fields, dates, and the fallbacks for what is missing. */
@RunWith(RobolectricTestRunner::class)
class OnDemandFeedParsingTest {

    /**
     * The first item's title and description are escaped HTML, and its image enclosure comes
     * before the audio one.
     */
    private val rss = """<?xml version="1.0"?>
        <rss version="2.0" xmlns:itunes="http://www.itunes.com/dtds/podcast-1.0.dtd" xmlns:media="http://search.yahoo.com/mrss/">
        <channel><title>Show</title>
        <item><guid>ep-1</guid><title>&lt;b&gt;First&lt;/b&gt; episode</title><description>&lt;p&gt;About it&lt;/p&gt;</description>
          <pubDate>Tue, 15 Dec 2026 07:00:00 +0000</pubDate>
          <enclosure url="http://h/cover.jpg" type="image/jpeg"/>
          <enclosure url="http://h/ep1.mp3" type="audio/mpeg" length="1"/>
          <itunes:image href="http://h/itunes.png"/><itunes:duration>01:01:30</itunes:duration></item>
        <item><title>Second</title><media:content url="http://h/ep2.m4a" type="audio/mp4"/></item>
        </channel></rss>"""

    @Test
    fun itemsTakeMediaItunesFieldsAndDatesAndFallBackWhereTheFeedIsSilent() {
        val feature = Startup.Station.Feature().apply { id = "od"; defaultImageUrl = "http://h/default.png" }
        val feed = Startup.Station.Feed().apply { id = "f"; thumbnailImageUrl = "http://h/feed.png" }
        val items = ArrayList<ValvoTro>()
        val handler = ContentHandler(items, feed, feature)
        SAXParserFactory.newInstance().newSAXParser().xmlReader.apply { contentHandler = handler }
            .parse(InputSource(StringReader(rss)))
        // The destructuring needs at least two items and throws if fewer were parsed.
        val (first, second) = handler.getItems()

        assertEquals("ep-1", first.theId)
        // The parser unescapes the title into "<b>First</b> episode", and the tags are then
        // stripped.
        assertEquals("First episode", first.theTitle)
        assertEquals("About it", first.theDescription)
        // The audio enclosure wins over the earlier image/jpeg one.
        assertEquals("http://h/ep1.mp3", first.rssItem!!.mediaUrl)
        assertEquals("audio/mpeg", first.rssItem!!.mimeType)
        assertEquals("http://h/itunes.png", first.theImageUrl)
        // 01:01:30 is 3600 + 60 + 30 = 3690 seconds, held as 3,690,000 ms.
        assertEquals(3690_000L, first.theDuration)
        // 15 Dec 2026 07:00 UTC as milliseconds since the epoch.
        assertEquals(1_797_318_000_000L, first.publishDateMs)

        // With no guid, the id is the MD5 of the media URL.
        assertEquals("http://h/ep2.m4a".md5(), second.theId)
        assertEquals("http://h/ep2.m4a", second.rssItem!!.mediaUrl)
        // With no item image, the feed's thumbnail is used rather than the feature's default
        // image.
        assertEquals("http://h/feed.png", second.theImageUrl)
        assertEquals(-1L, second.theDuration)
        assertEquals(0L, second.publishDateMs)
    }
}
