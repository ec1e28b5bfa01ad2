package app.datetime

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads the date-times the feeds carry: RFC 822 (RSS) and ISO 8601 (Atom, JSON), with or without
 * fractions and zone.
 */
class DateTimeFormatter {

    private val patterns = listOf(
        "EEE, dd MMM yyyy HH:mm:ss Z",
        "EEE, dd MMM yyyy HH:mm:ss zzz",
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd HH:mm:ss"
    )

    /** The first pattern that reads the text wins; null when none does. */
    fun parseDateTime(text: String?): Date? {
        text ?: return null
        for (pattern in patterns) {
            try {
                return SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(text.trim())
            } catch (e: ParseException) {
            }
        }
        return null
    }

    /** "s", "m:s" or "h:m:s" in seconds, so "3:30" gives 210; unreadable text gives 0. */
    fun parseDuration(text: String): Int =
        text.trim().split(":").fold(0) { secs, part -> secs * 60 + (part.toIntOrNull() ?: return 0) }
}
