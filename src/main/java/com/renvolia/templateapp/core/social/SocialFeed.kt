/*
 * Reads the HTTP feed response as a JSON array of social items with Gson. It stores the list as
 * the handler result's data, which the repository's collectors then publish.
 */
package com.renvolia.templateapp.core.social

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvolia.framework.feed.Feed
import feed.FeedConfig
import feed.FeedHandlerResult
import feed.FeedProviderResult
import java.io.BufferedReader
import java.io.InputStreamReader

class SocialFeed(feedConfig: FeedConfig) : Feed<List<SocialItem>>(feedConfig) {

    override fun onParseData(
        providerResult: FeedProviderResult,
        handlerResult: FeedHandlerResult<List<SocialItem>>
    ): FeedHandlerResult<List<SocialItem>> {
        // The anonymous TypeToken keeps the generic ArrayList<SocialItem> type at runtime, so Gson
        // builds SocialItem elements instead of generic maps.
        handlerResult.data = Gson().fromJson(BufferedReader(InputStreamReader(providerResult.inputStream)), object : TypeToken<ArrayList<SocialItem>>() {}.type)
        return handlerResult
    }
}
