package analytics3

import com.google.gson.Gson
import com.renvolia.framework.analytics.model.AnalyticsMap
import com.renvolia.framework.feed.Feed
import feed.FeedConfig
import feed.FeedHandlerResult
import feed.FeedProviderResult
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Analytics feed data provider for getting base analytics file
 */
class AnalyticsFeed(feedConfig: FeedConfig) : Feed<AnalyticsMap?>(feedConfig) {
    // Store analyticsMap result
    private var analyticsMap: AnalyticsMap? = null


    /**
     * Parse the analytics map from the provider's input stream
     *
     * @param providerResult result holding the input stream to read
     * @param handlerResult result that receives the parsed map
     * @return FeedHandlerResult<AnalyticsMap?>
     */
    override fun onParseData(providerResult: FeedProviderResult, handlerResult: FeedHandlerResult<AnalyticsMap?>): FeedHandlerResult<AnalyticsMap?>? {
        // InputStreamReader with no charset decodes using the platform default, which is UTF-8 on
        // Android.
        val reader = BufferedReader(InputStreamReader(providerResult.inputStream))
        // Gson returns null for an empty stream, so handlerResult.data can be null. Malformed JSON
        // throws instead.
        analyticsMap = Gson().fromJson(reader, AnalyticsMap::class.java)
        handlerResult.data = analyticsMap
        return handlerResult
    }

}
