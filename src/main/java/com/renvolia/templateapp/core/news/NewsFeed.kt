/*
 * Parses a downloaded news RSS body into a list of NewsItem in feed order and places it in the
 * handler result. Each call builds a fresh list, handler and SAX reader, so calls share no parse
 * state.
 */
package com.renvolia.templateapp.core.news

import com.renvolia.templateapp.core.startup.Startup
import feed.FeedConfig
import feed.FeedHandlerResult
import feed.FeedProviderResult
import org.xml.sax.InputSource
import javax.xml.parsers.SAXParserFactory

class NewsFeed(val station: Startup.Station,
               val feature: Startup.Station.Feature,
               val feed: Startup.Station.Feed,
               feedConfig: FeedConfig) : com.renvolia.framework.feed.Feed<List<NewsItem>>(feedConfig) {

    override fun onParseData(providerResult: FeedProviderResult,
                             handlerResult: FeedHandlerResult<List<NewsItem>>): FeedHandlerResult<List<NewsItem>> {
        val items = ArrayList<NewsItem>()
        val newsRssHandler = ContentHandler(items, feature, feed)
        SAXParserFactory.newInstance().newSAXParser().xmlReader.apply {
            // RSS feeds never need external entities.
            setFeature("http://xml.org/sax/features/external-general-entities", false)
            setFeature("http://xml.org/sax/features/external-parameter-entities", false)
            contentHandler = newsRssHandler
            // A parse error propagates out of this method and leaves the handler result without
            // new data.
            parse(InputSource(providerResult.inputStream))
        }
        // Read only after parse returns, since items arrive in reverse while the handler runs.
        handlerResult.data = newsRssHandler.getItems()
        return handlerResult
    }
}
