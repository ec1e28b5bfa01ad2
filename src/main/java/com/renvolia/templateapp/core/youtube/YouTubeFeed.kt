/*
 * Turns the raw response of a YouTube feed into a list of YouTubeItem. The feed framework hands
 * the response stream to onParseData. That method runs a SAX parse with a YouTubeFeedParser
 * subclass, collects each entry the parser reports, wraps it with this feed's feature and feed,
 * and stores the list on the handler result.
 */
package com.renvolia.templateapp.core.youtube

import app.youtube.YouTubeFeedParser
import app.youtube.YouTubeItem2
import com.renvolia.templateapp.core.startup.Startup
import feed.FeedConfig
import feed.FeedHandlerResult
import feed.FeedProviderResult
import org.xml.sax.InputSource
import javax.xml.parsers.SAXParserFactory

/**
 * A YouTube channel or playlist feed (Atom), read into one YouTubeItem per entry, in feed order.
 */
class YouTubeFeed(val station: Startup.Station,
                  val feature: Startup.Station.Feature,
                  val feed: Startup.Station.Feed,
                  feedConfig: FeedConfig) : com.renvolia.framework.feed.Feed<List<YouTubeItem>>(feedConfig) {

    /**
     * Runs on whatever thread the framework parses on. A parse error is thrown out of this method
     * before handlerResult.data is set.
     */
    override fun onParseData(providerResult: FeedProviderResult,
                             handlerResult: FeedHandlerResult<List<YouTubeItem>>): FeedHandlerResult<List<YouTubeItem>> {
        // Filled in document order as the parser reports each entry. A feed with no entries yields
        // an empty list, not null.
        val items = ArrayList<YouTubeItem>()
        val parser = object : YouTubeFeedParser() {
            override fun onNewYouTubeItemCreated(item: YouTubeItem2) {
                items.add(YouTubeItem(item, feature, feed))
            }
        }
        // The parser matches entries by local name and media/yt tags by prefixed name.
        SAXParserFactory.newInstance().apply { isNamespaceAware = true }.newSAXParser().xmlReader.apply {
            // Switches off external general and parameter entities, so the reader neither fetches
            // nor expands entity declarations that point outside the response.
            setFeature("http://xml.org/sax/features/external-general-entities", false)
            setFeature("http://xml.org/sax/features/external-parameter-entities", false)
            // With prefixes reported, each element's qualified name arrives as, for example,
            // "media:thumbnail". The namespace-aware factory above still supplies the local names
            // as well.
            setFeature("http://xml.org/sax/features/namespace-prefixes", true)
            contentHandler = parser
            parse(InputSource(providerResult.inputStream))
        }
        // Replaces whatever data the handler result held before. The same result object is
        // returned to the framework.
        handlerResult.data = items
        return handlerResult
    }
}
