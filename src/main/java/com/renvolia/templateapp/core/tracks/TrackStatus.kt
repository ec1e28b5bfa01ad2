package com.renvolia.templateapp.core.tracks

import ij.StatusLabel

/**
 *  The status of a [NowPlaying]
 */
enum class TrackStatus {
    /**
     * Each label is the lower-case string identifying that status.
     */
    @StatusLabel("playing")
    PLAYING,

    @StatusLabel("history")
    HISTORY
}
