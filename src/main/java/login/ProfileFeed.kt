package login

import com.google.gson.Gson
import com.renvolia.framework.feed.Feed
import feed.FeedConfig
import feed.FeedHandlerResult
import feed.FeedProviderResult
import java.io.InputStreamReader

/**
 * The signed-in user's profile from the login service; nuid is the user id.
 */
class ProfileFeedData {
    var nuid: String? = null
}

/**
 * A profile request, read into ProfileFeedData.
 */
class ProfileFeed(feedConfig: FeedConfig) : Feed<ProfileFeedData>(feedConfig) {

    override fun onParseData(providerResult: FeedProviderResult,
                             handlerResult: FeedHandlerResult<ProfileFeedData>): FeedHandlerResult<ProfileFeedData> {
        handlerResult.data = Gson().fromJson(InputStreamReader(providerResult.inputStream), ProfileFeedData::class.java)
        return handlerResult
    }
}
