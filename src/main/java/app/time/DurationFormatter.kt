/*
 * Formats milliseconds as hours and minutes, e.g. 3,900,000 gives "01:05" and 300,000 gives "05".
 */
package app.time

import app.player.TimeFormatter

class DurationFormatter : TimeFormatter {
    override fun generateTimeStr(mS: Long): String {
        val seconds = mS / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        val minute = minutes % 60
        val second = seconds % 60
        // The hours field and its colon appear only when hours are nonzero; minutes are always two
        // digits.
        return (if (hours > 0) (if (hours < 10) "0$hours" else "$hours") + ":"

        else "") + if (minute < 10) "0$minute" else minute.toString()
    }
}
