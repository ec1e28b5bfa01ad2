/*
 * Decodes a feed provider's JSON stream into a Startup object for the framework's Feed pipeline;
 * onParseData builds a fresh Gson on each call, stores the parsed result on the handler result and
 * returns that same object.
 */
package com.renvolia.templateapp.core.startup

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.renvolia.framework.feed.Feed
import com.renvolia.framework.gson.PostProcessingEnabler
import feed.FeedConfig
import feed.FeedHandlerResult
import feed.FeedProviderResult
import java.io.BufferedReader
import java.io.InputStreamReader

class StartupFeed(feedConfig: FeedConfig) : Feed<Startup>(feedConfig) {

    override fun onParseData(providerResult: FeedProviderResult, handlerResult: FeedHandlerResult<Startup>): FeedHandlerResult<Startup> {
        // LONG_OR_DOUBLE makes untyped numbers parse as Long when integral (5) and Double
        // otherwise (5.5), rather than always Double.
        handlerResult.data = GsonBuilder()
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                .registerTypeAdapterFactory(PostProcessingEnabler())
                .create()
                .fromJson(BufferedReader(InputStreamReader(providerResult.inputStream)), Startup::class.java)
        return handlerResult
    }

}
