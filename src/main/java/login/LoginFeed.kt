package login

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.renvolia.framework.feed.Feed
import feed.FeedConfig
import feed.FeedHandlerResult
import feed.FeedProviderResult
import java.io.InputStreamReader

/**
 * The tokens the login service's token endpoint returns (OAuth 2 JSON).
 */
class LoginFeedData {
    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("refresh_token")
    var refreshToken: String? = null
}

/**
 * A code exchange or token refresh request, read into LoginFeedData.
 */
class LoginFeed(feedConfig: FeedConfig) : Feed<LoginFeedData>(feedConfig) {

    override fun onParseData(providerResult: FeedProviderResult,
                             handlerResult: FeedHandlerResult<LoginFeedData>): FeedHandlerResult<LoginFeedData> {
        handlerResult.data = Gson().fromJson(InputStreamReader(providerResult.inputStream), LoginFeedData::class.java)
        return handlerResult
    }
}
