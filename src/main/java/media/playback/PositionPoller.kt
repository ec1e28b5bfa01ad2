package media.playback

/**
 * Reports the playback position to registered progress listeners between start and stop calls, at
 * a configurable interval.
 */
interface PositionPoller {
    fun pollForPosition()
    fun stopPollingForPosition()
    var updateIntervalMs: Long
    fun addProgressCallback(callback: ProgressListener)
    fun removeProgressCallback(callback: ProgressListener)

    companion object {
        // Default value for updateIntervalMs.
        const val DEFAULT_UPDATE_INTERVAL_MS: Long = 1000 //1 seconds
    }


}
