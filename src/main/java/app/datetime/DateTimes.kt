/*
 * Small Date and Duration helpers: they parse feed date text, format dates with java.text
 * patterns, and convert whole seconds to kotlin.time durations.
 */
package app.datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** Null when no feed date format reads the text. */
fun String.toDate(): Date? = DateTimeFormatter().parseDateTime(this)

fun Date.toDateAsString(locale: Locale = Locale.getDefault(), format: String): String =
    SimpleDateFormat(format, locale).format(this)

fun Date.toTimeAsString(format: String = "HH:mm"): String =
    SimpleDateFormat(format, Locale.getDefault()).format(this)

fun fromSeconds(seconds: Long): Duration = seconds.seconds

/**
 * Any fraction of a millisecond is dropped.
 */
fun toMillis(duration: Duration) = duration.inWholeMilliseconds
