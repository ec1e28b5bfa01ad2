/*
 * Loads the remote config as XML: each provider result's stream is parsed into a DOM document and
 * wrapped in ConfigData, and config reads the data of the feed's handler result.
 */
package app.configfeed

import app.config.XmlConfigReader
import com.renvolia.framework.feed.Feed
import feed.FeedConfig
import feed.FeedHandlerResult
import feed.FeedProviderResult
import javax.xml.parsers.DocumentBuilderFactory

/**
 * The app's remote config feed (XML). The last loaded config is available through [config].
 */
class ConfigFeed(feedConfig: FeedConfig) : Feed<ConfigData>(feedConfig) {

    val config: XmlConfigReader?
        get() = handlerResult.data

    override fun onParseData(
        feedProviderResult: FeedProviderResult,
        handlerResult: FeedHandlerResult<ConfigData>
    ): FeedHandlerResult<ConfigData> {
        // A new DocumentBuilderFactory is made for each parse; a malformed stream throws from
        // parse before any data is set.
        handlerResult.data = ConfigData(
            DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(feedProviderResult.inputStream)
        )
        return handlerResult
    }
}
