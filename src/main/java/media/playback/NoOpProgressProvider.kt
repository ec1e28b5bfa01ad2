/*
 * A PositionPoller that does nothing: polling and callback calls are ignored, and the update
 * interval always reads 0 and discards writes.
 */
package media.playback

class NoOpProgressProvider : PositionPoller {
    override var updateIntervalMs: Long
        get() = 0L
        set(value) {}

    override fun addProgressCallback(callback: ProgressListener) {}
    override fun removeProgressCallback(callback: ProgressListener) {}
    override fun pollForPosition() {}
    override fun stopPollingForPosition() {}
}
