package com.renvolia.templateapp.core.tracks

import feed.TrackBase

/**
 * Common structure of a track
 */
 interface TrackType : TrackBase {

    /**
     * Equal title and artist give equal uids. A missing value contributes "null".
     */
    val uid: String
        get() = "${hash(getTitle() + getArtist())}"

    fun getType(): String?

    override fun getArtist(): String?

    override fun getTitle(): String?

    fun getTime(): String?

    fun getPreviewUrl(): String?

    fun hasPreviewUrl(): Boolean {
        // Null and empty both count as no preview.
        return !(getPreviewUrl().isNullOrEmpty())
    }

    fun getITunesTrackUrl(): String?

    fun getImageUrl(): String?

    fun getLinks(): List<Link>?

    fun getStatus(): TrackStatus?

    fun getStartTimeStr(): String?

    override fun getDurationMs(): Long

    override fun getEndTimeMs(): Long

    override fun getStartTimeMs(): Long

    // Polynomial string hash with base 31
    fun hash(s: String): Int {
        // Empty input gives 0. For "ab": 31*97 + 98 = 3105. Overflow wraps silently.
        var h = 0
        for (i in 0..s.lastIndex) {
            h = 31 * h + s[i].toInt()
        }
        return h
    }

    class Link {
        var type: LinkType = LinkType.UNKNOWN
        var url: String? = null
        var description: String? = null
    }

    enum class LinkType {
        WEB,
        TEL,
        SMS,
        EMAIL,
        UNKNOWN
    }
}
