package media.playback

/**
 * Receives position, duration, progress and buffer progress updates during playback.
 */
interface ProgressListener {
    fun onProgressUpdated(position: Long, duration: Long, progress: Long, bufferProgress: Int)
}
