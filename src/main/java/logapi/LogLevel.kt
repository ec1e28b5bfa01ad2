package logapi

import android.util.Log

/**
 * A message is written when the configured level's value is at or below the message's, so VERBOSE
 * lets everything through and NONE nothing. The values are android.util.Log's priorities.
 */
enum class LogLevel(val value: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARNING(Log.WARN),
    ERROR(Log.ERROR),
    NONE(Int.MAX_VALUE);

    companion object {
        // A missing or unknown value (e.g. no LOG_LEVEL in BuildConfig) turns logging off.
        fun getLevel(value: Int?) = values().firstOrNull { it.value == value } ?: NONE
    }
}
