/*
 * Turns a feed provider's response stream into a Styles object by reading it as JSON with Gson,
 * then hands it back on the handler result for the Feed base class to deliver.
 */
package com.renvolia.templateapp.core.styles

import com.google.gson.Gson
import com.renvolia.framework.feed.Feed
import feed.FeedConfig
import feed.FeedHandlerResult
import feed.FeedProviderResult
import java.io.BufferedReader
import java.io.InputStreamReader

class StylesFeed(
        feedConfig: FeedConfig
) : Feed<Styles>(feedConfig) {

    override fun onParseData(
            providerResult: FeedProviderResult,
            handlerResult: FeedHandlerResult<Styles>
    ): FeedHandlerResult<Styles> {

        // Parse data
        val json = Gson().fromJson(BufferedReader(InputStreamReader(providerResult.inputStream)), Styles::class.java)
        handlerResult.data = json

        return handlerResult
    }

}
