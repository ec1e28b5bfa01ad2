/*
 * Parses the languages feed payload by reading the provider's input stream as JSON with Gson into
 * a Languages object, which is stored on the handler result and returned.
 */
package com.renvolia.templateapp.core.languages

import com.google.gson.Gson
import com.renvolia.framework.feed.Feed

import feed.FeedConfig
import feed.FeedHandlerResult
import feed.FeedProviderResult

import java.io.BufferedReader
import java.io.InputStreamReader

class LanguagesFeed(feedConfig: FeedConfig) : Feed<Languages>(feedConfig) {

    override fun onParseData(
        providerResult: FeedProviderResult,
        handlerResult: FeedHandlerResult<Languages>
    ): FeedHandlerResult<Languages> {
        val bufferedReader = BufferedReader(InputStreamReader(providerResult.inputStream))
        // An empty stream leaves data null, and malformed JSON makes Gson throw.
        handlerResult.data = Gson().fromJson(bufferedReader, Languages::class.java)
        return handlerResult
    }

}
