package com.renvolia.templateapp.core.tracks

import com.google.gson.annotations.SerializedName

/**
 *  The status of a [NowPlaying]
 */
enum class TrackStatus {
    /**
     * Each label is the lower-case string identifying that status.
     */
    @SerializedName("playing")
    PLAYING,

    @SerializedName("history")
    HISTORY
}
