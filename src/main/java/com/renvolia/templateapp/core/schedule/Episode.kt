package com.renvolia.templateapp.core.schedule

import app.core.feeds.StationRepo
import app.datetime.toDate
import app.datetime.toDateAsString
import app.datetime.toTimeAsString
import app.player3.PlaybackService
import com.renvolia.framework.gson.GsonPostProcessable
import com.renvolia.templateapp.core.languages.Languages
import java.util.Calendar
import java.util.Date

/**
 * One programme of the schedule feed. Start and end are ISO 8601 date-times; once parsed they
 * give the times in ms and the day of the year the episode is listed under. An episode with a
 * catch-up recording plays it as an on-demand item.
 */
open class Episode : PlaybackService(), GsonPostProcessable {

    var episodeId: String? = null
    var seriesId: String? = null
    var episodeTitle: String? = null
    var episodeDescription: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var programmeDate: String? = null
    var widescreenImage: String? = null
    var squareImage: String? = null
    var catchupUrl: String? = null
    var catchupMimeType: String? = null

    var startTimeMs: Long? = null
    var endTimeMs: Long? = null
    var dayOfTheYear: Int = 0

    /**
     * Ended before now; an episode without an end counts from its start.
     */
    fun isInPast() = (endTimeMs ?: startTimeMs)?.let { it < System.currentTimeMillis() } == true

    override fun gsonPostProcess() {
        startTimeMs = startTime?.toDate()?.time
        endTimeMs = endTime?.toDate()?.time
        dayOfTheYear = startTimeMs?.let { Calendar.getInstance().apply { timeInMillis = it }.get(Calendar.DAY_OF_YEAR) } ?: 0

        theId = episodeId
        theTitle = episodeTitle
        theDescription = episodeDescription
        theImageUrl = squareImage ?: widescreenImage
        theDuration = startTimeMs?.let { start -> endTimeMs?.minus(start) } ?: -1
        catchupUrl?.let { addSource(OfflineSource(StationRepo.getODIPBearerFor(it, catchupMimeType, true))) }
    }
}

/**
 * Start and end in local time, e.g. "10:00 - 11:00"; empty without a start.
 */
fun Episode.getTime(): String {
    val start = startTimeMs?.let { Date(it).toTimeAsString() } ?: return ""
    return endTimeMs?.let { "$start - ${Date(it).toTimeAsString()}" } ?: start
}

/**
 * Day, date and times, e.g. "Mon 6 May 10:00 - 11:00", the day named in the app's language.
 */
fun Episode.getDateTime(strings: Languages.Language.Strings): String? {
    val start = startTimeMs?.let { Date(it) } ?: return null
    val day = when (Calendar.getInstance().apply { time = start }.get(Calendar.DAY_OF_WEEK)) {
        Calendar.MONDAY -> strings.day_mon
        Calendar.TUESDAY -> strings.day_tue
        Calendar.WEDNESDAY -> strings.day_wed
        Calendar.THURSDAY -> strings.day_thu
        Calendar.FRIDAY -> strings.day_fri
        Calendar.SATURDAY -> strings.day_sat
        else -> strings.day_sun
    } ?: start.toDateAsString(format = "EEE")
    return "$day ${start.toDateAsString(format = "d MMM")} ${getTime()}"
}
