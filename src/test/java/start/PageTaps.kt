package start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/** What the tracks and schedule tests wait for and look up, and the feed folder whose schedule is dated today. */
object PageTaps {

    /** Lets the app run on for about [time]: main-looper tasks and the feeds' worker threads. */
    fun settle(time: Duration = Duration.ofSeconds(2)) {
        val end = System.nanoTime() + time.toNanos()
        var ran = 0L
        while (System.nanoTime() < end || ran < time.toMillis()) {
            ran += 120
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    fun find(view: View, match: (View) -> Boolean): View? = when {
        view.visibility != View.VISIBLE -> null
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /**
     * stubs/feeds with a schedule for today: "Overnight" from midnight to a minute ago (with a catch-up recording),
     * "Early Show" on air for the next hour, "Breakfast with Sam" after it; its tracks feed's "Harbour Lights" playing
     * since a minute ago.
     */
    fun feedsWithTodaysSchedule(): File {
        val dir = Files.createTempDirectory("feeds").toFile()
        File("stubs/feeds").copyRecursively(dir)
        val now = ZonedDateTime.now(ZoneId.systemDefault()).truncatedTo(ChronoUnit.SECONDS)
        val midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault())
        fun t(time: ZonedDateTime) = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(time)
        fun episode(id: String, series: String, title: String, from: ZonedDateTime, to: ZonedDateTime, catchup: String?) =
            """{"episodeId": "$id", "seriesId": "$series", "episodeTitle": "$title", "episodeDescription": "About $title",
               "startTime": "${t(from)}", "endTime": "${t(to)}"${catchup?.let { """, "catchupUrl": "$it",
               "catchupMimeType": "audio/wav"""" } ?: ""}}"""
        File(dir, "schedule.json").writeText("""{"episodes": [
            ${episode("t1", "overnight", "Overnight", midnight, now.minusMinutes(1), "http://127.0.0.1:8089/catchup-overnight.wav")},
            ${episode("t2", "early", "Early Show", now.minusMinutes(1), now.plusHours(1), null)},
            ${episode("t3", "breakfast", "Breakfast with Sam", now.plusHours(1), now.plusHours(2), null)}]}""")
        val tracks = File(dir, "tracks.json")
        tracks.writeText(tracks.readText().replace("2026-12-17T03:20:00Z", t(now.minusMinutes(1))))
        return dir
    }
}
