/*
 * Gson model of a tracks feed response that reads its list under "nowplaying" or "nowPlaying" and
 * returns it as is, null included.
 */
package com.renvolia.templateapp.core.tracks

import com.google.gson.annotations.SerializedName
import feed.FeedData

class TracksResponse : FeedData<NowPlaying> {
    @SerializedName(alternate = ["nowPlaying"], value = "nowplaying")
    var nowPlaying: List<NowPlaying>? = null

    override fun getTracks(): List<NowPlaying>? {
        return nowPlaying
    }
}
