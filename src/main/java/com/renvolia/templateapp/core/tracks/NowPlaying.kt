/*
 * Models one track entry from the tracks feed that is also a playable item. After Gson fills the
 * track* fields, gsonPostProcess derives start, duration and end times and copies title, artist
 * and image onto the playable item. It also adds an offline source for the preview URL and
 * classifies each link by its URL prefix. The TrackType properties then read these fields.
 */
package com.renvolia.templateapp.core.tracks

import app.util.color.ColorUtils
import com.google.gson.annotations.SerializedName
import com.renvolia.framework.gson.GsonPostProcessable
import app.player3.PlaybackService
import logging.Logger
import app.core.feeds.StationRepo
import app.datetime.DateTimeFormatter
import app.datetime.toTimeAsString

open class NowPlaying : PlaybackService(), TrackType, GsonPostProcessable {

    companion object {
        val dtm = DateTimeFormatter()
        /**
         * Five minutes in milliseconds (300000), used as the starting durationMs and whenever a
         * track's duration works out to zero.
         */
        private const val MIN_DURATION = 5L * 60 * 1000
        const val TRACK_TYPE_SONG = "song"
        const val TRACK_TYPE_AD_SPOT = "spot"
    }

    // TA fields, named track* so they do not clash with the playable item's title, image and
    // duration
    @SerializedName("artist") var trackArtist: String? = null
    @SerializedName("duration") var trackDuration: String? = null
    override var endTimeMs: Long = 0L // Not from JSON, set during gsonPostProcess
    @SerializedName("imageUrl") var trackImageUrl: String? = null
    var itunesTrackUrl: String? = null
    @SerializedName("links") var trackLinks: List<TrackType.Link>? = null
    @SerializedName("previewUrl") var trackPreviewUrl: String? = null
    override var startTimeMs: Long = 0L // Not from JSON, set during gsonPostProcess
    var trackStartTimeStr: String? = null // Not from JSON, set during gsonPostProcess
    @SerializedName("status") var trackStatus: TrackStatus? = null
    @SerializedName("time") var trackTime: String? = null
    @SerializedName("title") var trackTitle: String? = null
    @SerializedName("type") var trackType: String? = null
    override var durationMs: Long = MIN_DURATION // Not from JSON, set during gsonPostProcess

    // TrackType; title and imageUrl are the playable item's, set from the track in gsonPostProcess
    override val iTunesTrackUrl get() = itunesTrackUrl
    override val links get() = trackLinks
    override val previewUrl get() = trackPreviewUrl
    override val startTimeStr get() = trackStartTimeStr
    override val status get() = trackStatus
    override val time get() = trackTime
    override val type get() = trackType
    override val artist get() = trackArtist

    /**
     * Link types are set in gsonPostProcess, so this should run after it; returns null when links
     * is null or no link matches.
     */
    fun getLinkUrlForType(linkType: TrackType.LinkType): String? {
        return links?.firstOrNull { it.type == linkType }?.url
    }

    fun getLinkDescriptionForType(linkType: TrackType.LinkType): String? {
        return links?.firstOrNull { it.type == linkType }?.description
    }

    override fun gsonPostProcess() {
        try {

            // Set the start and end time
            dtm.parseDateTime(trackTime)?.run {
                startTimeMs = this.time
                // The parsed duration is multiplied by 1000, so it is taken as seconds; e.g. 210
                // gives 210000 ms, and a start of 1000000 then gives an end of 1210000. A null
                // trackDuration counts as 0.
                durationMs = 1000L * (trackDuration?.run { dtm.parseDuration(this) } ?: 0).toLong()

                if (durationMs == 0L) {
                    durationMs = MIN_DURATION
                }

                endTimeMs = startTimeMs + durationMs

                trackStartTimeStr = toTimeAsString()
            }

            // Set preview url
            val previewUrl = trackPreviewUrl
            // Kotlin string concatenation writes a null title or artist as the text "null", so an
            // id is still produced.
            val identifier = trackTitle + trackArtist

            theId = ColorUtils.sha1(identifier)
            theTitle = trackTitle
            theDescription = trackArtist
            theImageUrl = trackImageUrl

            // Create the on demand bearers for the preview URL
            val aacBearer = StationRepo.getODIPBearerFor(previewUrl, "audio/mp3", false)
            val mp3Bearer = StationRepo.getODIPBearerFor(previewUrl, "audio/mp3", false)
            // A source is added only when at least one bearer lookup returned non-null.
            if (aacBearer != null || mp3Bearer != null) {
                val source = PlaybackService.OfflineSource(aacBearer, mp3Bearer)
                addSource(source)
            }

            // Sort out the link types
            trackLinks?.forEach { link ->
                link.type = when {
                    // The prefixes are checked in order, so an https URL is classified as WEB by
                    // the http prefix; a null URL falls through to UNKNOWN.
                    link.url?.startsWith("http") == true -> TrackType.LinkType.WEB
                    link.url?.startsWith("tel") == true -> TrackType.LinkType.TEL
                    link.url?.startsWith("sms") == true -> TrackType.LinkType.SMS
                    link.url?.startsWith("mailto") == true -> TrackType.LinkType.EMAIL
                    else -> TrackType.LinkType.UNKNOWN
                }
            }
        } catch (e: Exception) {
            Logger.w(this, e, "Problem parsing track start and end time")
        }

    }

    override fun toString() = "NowPlaying(title=$trackTitle, artist=$trackArtist, duration=$trackDuration, time=$trackTime)"

}
