/*
 * Holds one social post as Gson deserializes it, with the network type mapped from lowercase JSON
 * names. It also formats a post's age as a single largest-unit value, such as days or hours,
 * followed by a localized abbreviation.
 */
package com.renvolia.templateapp.core.social

import com.renvolia.templateapp.core.languages.Languages
import app.datetime.toDate
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar
import java.util.Date

class SocialItem {

    enum class SocialType : Serializable {

        @SerializedName("facebook")
        FACEBOOK,

        @SerializedName("twitter")
        TWITTER,

        @SerializedName("instagram")
        INSTAGRAM
    }

    var id: String? = null  // Post ID

    /*
     * Type of social network
     */
    var type: SocialType? = null

    var text: String? = null  // Optional field
    var fromName: String? = null
    var fromAccount: String? = null
    var linkUrl: String? = null  // Optional. Link to social post
    var imageUrl: String? = null // Optional
    var thumbnailUrl: String? = null // Optional
    var caption: String? = null

    var publishTime: String? = null // Optional

    fun getDifferenceString(
        calendarFrom: Calendar,
        calendarTo: Calendar,
        strings: Languages.Language.Strings
    ): String {
        // A negative difference, where the start is later than the end, is clamped to zero and
        // yields zero seconds.
        val diff = calendarTo.timeInMillis - calendarFrom.timeInMillis
        val sec = (if (diff < 0) 0L else diff) / 1000
        val min = sec / 60
        val hour = min / 60
        val day = hour / 24
        // Only the largest nonzero unit is shown, truncated: 90 minutes gives 1 hour, and 25 hours
        // gives 1 day.
        return when {
            day > 0 -> "$day${strings.time_abbrev_day}" // Days
            hour > 0 -> "$hour${strings.time_abbrev_hour}" // Hours
            min > 0 -> "$min${strings.time_abbrev_minute}" // Minutes
            else -> "$sec${strings.time_abbrev_second}" // Seconds
        }
    }

    fun getTimeFromNow(dateString: String, strings: Languages.Language.Strings): String {
        // If toDate returns null, the current time is used, so the result comes out as zero
        // seconds.
        val time = (dateString.toDate() ?: Date())
        val calendarFrom = Calendar.getInstance().apply {
            this.time = time
        }
        val calendarTo = Calendar.getInstance()
        return getDifferenceString(calendarFrom, calendarTo, strings)
    }
}
