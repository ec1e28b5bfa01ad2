/*
 * Holds retry settings that default to retries on, a 1000 ms delay and a maximum count of 3.
 */
package video.player

abstract class VideoPlayerConfig(
    open var handleRetries : Boolean = true,
    open var retryDelayMs : Long = DEFAULT_RETRY_DELAY,
    open var maxRetryCount : Int = DEFAULT_MAX_RETRY_COUNT
){
    companion object {
        const val DEFAULT_RETRY_DELAY = 1000L
        const val DEFAULT_MAX_RETRY_COUNT = 3

    }
}
