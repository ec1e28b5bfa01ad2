/*
 * Turns a millisecond count into a zero-padded clock string, adding an hours part only when at
 * least one whole hour has passed.
 */
package app.player

class DefaultTimeFormatter : TimeFormatter {
    override fun generateTimeStr(mS: Long) : String {
        val secondsWhole = (mS / 1000).toLong()
        val minutesWhole = (secondsWhole / 60).toLong()
        val hoursWhole = (minutesWhole / 60).toLong()
        val minutes = (minutesWhole % 60).toLong()
        val seconds = (secondsWhole % 60).toLong()
        val hours = if (hoursWhole < 10) "0$hoursWhole" else "$hoursWhole"
        val secondsStr = if (seconds < 10) "0$seconds" else "$seconds"
        val minutesStr = if (minutes < 10) "0$minutes" else "$minutes"
        var time = ""
        // Example: 3,725,000 ms gives 3725 s, 62 min and 1 h, so "01:02:05"; 65,000 ms has 0 hours
        // and gives "01:05".
        if (hoursWhole > 0) time += "$hours:"
        time += "$minutesStr:"
        time += secondsStr
        return time
    }

}
