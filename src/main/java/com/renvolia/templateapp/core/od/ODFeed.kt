/*
 * Parses an on-demand RSS body into a list of ValvoTro in feed order and stores it as the handler
 * result's data. A new list, handler and reader are built for each call.
 */
package com.renvolia.templateapp.core.od

import com.renvolia.templateapp.core.startup.Startup
import feed.FeedConfig
import feed.FeedHandlerResult
import feed.FeedProviderResult
import org.xml.sax.InputSource
import javax.xml.parsers.SAXParserFactory

class ODFeed(val station: Startup.Station,
             val feature: Startup.Station.Feature,
             val feed: Startup.Station.Feed,
             feedConfig: FeedConfig) : com.renvolia.framework.feed.Feed<List<ValvoTro>>(feedConfig) {

    override fun onParseData(providerResult: FeedProviderResult,
                             handlerResult: FeedHandlerResult<List<ValvoTro>>): FeedHandlerResult<List<ValvoTro>> {
        val items = ArrayList<ValvoTro>()
        // The handler fills the list passed here; feed comes before feature, the reverse of the
        // news handler.
        val odRssHandler = ContentHandler(items, feed, feature)
        SAXParserFactory.newInstance().newSAXParser().xmlReader.apply {
            // RSS feeds never need external entities.
            setFeature("http://xml.org/sax/features/external-general-entities", false)
            setFeature("http://xml.org/sax/features/external-parameter-entities", false)
            contentHandler = odRssHandler
            parse(InputSource(providerResult.inputStream))
        }
        // Must run after parse, when all items have been prepended.
        handlerResult.data = odRssHandler.getItems()
        return handlerResult
    }
}
