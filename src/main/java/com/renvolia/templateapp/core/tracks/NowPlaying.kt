package com.renvolia.templateapp.core.tracks

import app.util.color.ColorUtils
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
         * Five minutes in ms: 5 * 60 * 1000 = 300000. Used when duration is missing or parses to
         * zero.
         */
        private const val MIN_DURATION = 5L * 60 * 1000
        const val TRACK_TYPE_SONG = "song"
        const val TRACK_TYPE_AD_SPOT = "spot"
    }

    // TA fields
    var artist: String? = null
        /**
         * The renamed JVM getters avoid clashing with the explicit getX() overrides below.
         */
        @JvmName("getTrackArtist") get
    var duration: String? = null
        @JvmName("getTrackDuration") get
    private var endTimeMs: Long = 0L // Not from JSON, set during gsonPostProcess
    var imageUrl: String? = null
        @JvmName("getTrackImageUrl") get
    var itunesTrackUrl: String? = null
    var links: List<TrackType.Link>? = null
        @JvmName("getTrackLinks") get
    var previewUrl: String? = null
        @JvmName("getTrackPreviewUrl") get
    private var startTimeMs: Long = 0L // Not from JSON, set during gsonPostProcess
    var startTimeStr: String? = null // Not from JSON, set during gsonPostProcess
        @JvmName("getTrackStartTimeStr") get
    var status: TrackStatus? = null
        @JvmName("getTrackStatus") get
    var time: String? = null
        @JvmName("getTrackTime") get
    var title: String? = null
        @JvmName("getTrackTitle") get
    var type: String? = null
        @JvmName("getTrackType") get
    private var durationMs: Long = MIN_DURATION // Not from JSON, set during gsonPostProcess

    // TrackType
    override fun getITunesTrackUrl(): String? {
        return itunesTrackUrl
    }

    override fun getLinks(): List<TrackType.Link>? {
        return links
    }

    override fun getPreviewUrl(): String? {
        return previewUrl
    }

    override fun getStartTimeStr(): String? {
        return startTimeStr
    }

    override fun getStatus(): TrackStatus? {
        return status
    }

    override fun getTime(): String? {
        return time
    }

    override fun getType(): String? {
        return type
    }

    // HR base
    override fun getArtist(): String? = artist
    override fun getDurationMs(): Long = durationMs
    override fun getEndTimeMs(): Long = endTimeMs
    override fun getStartTimeMs(): Long = startTimeMs

    fun getLinkUrlForType(linkType: TrackType.LinkType): String? {
        return links?.firstOrNull { it.type == linkType }?.url
    }

    fun getLinkDescriptionForType(linkType: TrackType.LinkType): String? {
        return links?.firstOrNull { it.type == linkType }?.description
    }

    /**
     * Any exception is logged and stops the remaining steps. For example, if time parsing fails,
     * startTimeMs and endTimeMs stay 0.
     */
    override fun gsonPostProcess() {
        try {

            // Set the start and end time
            dtm.parseDateTime(time)?.run {
                startTimeMs = this.time
                // The parsed duration is in seconds, so 210 gives 210000 ms. A null duration gives
                // 0, which is replaced below.
                durationMs = 1000L * (duration?.run { dtm.parseDuration(this) } ?: 0).toLong()

                if (durationMs == 0L) {
                    durationMs = MIN_DURATION
                }

                // For example, a start of 1000000 with no duration ends at 1300000.
                endTimeMs = startTimeMs + durationMs

                startTimeStr = toTimeAsString()
            }

            // Set preview url
            val previewUrl = previewUrl
            // A null title or artist contributes "null". Equal title and artist give equal ids.
            val identifier = title + artist

            setTheId(ColorUtils.sha1(identifier))
            setTheTitle(title)
            setTheDescription(artist)
            setTheImageUrl(imageUrl)

            // Create the on demand bearers for the preview URL
            val aacBearer = StationRepo.getODIPBearerFor(previewUrl, "audio/mp3", false)
            val mp3Bearer = StationRepo.getODIPBearerFor(previewUrl, "audio/mp3", false)
            // A source is added only when at least one bearer is found for previewUrl.
            if (aacBearer != null || mp3Bearer != null) {
                val source = PlaybackService.OfflineSource(aacBearer, mp3Bearer)
                addSource(source)
            }

            // Sort out the link types
            links?.forEach { link ->
                link.type = when {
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

    override fun toString() = "NowPlaying(title=$title, artist=$artist, duration=$duration, time=$time)"

}
