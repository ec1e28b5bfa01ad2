package debug

import media.playback.PlaybackItem

/**
 * One stream test: each service is played in turn and counts as a success when it is still playing
 * [minServicePlaybackDurationMs] after it started. Reports are named after [testName].
 */
class StreamTestConfig(
    val testName: String,
    val services: List<PlaybackItem>,
    val minServicePlaybackDurationMs: Long = 10_000L,
    val shareReport: Boolean = true
)
