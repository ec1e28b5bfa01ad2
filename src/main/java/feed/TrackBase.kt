package feed

/**
 * What every track of a tracks feed offers, so it can be placed in time.
 */
interface TrackBase {

    val title: String?

    val artist: String?

    val durationMs: Long

    val startTimeMs: Long

    val endTimeMs: Long
}
