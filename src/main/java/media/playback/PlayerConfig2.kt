/*
 * Holds retry settings for a player config; by default retries are on, with a 1000 ms delay and at
 * most 3 retries.
 */
package media.playback

abstract class PlayerConfig2 constructor(
    open var handleRetries: Boolean = true,
    open var retryDelayMs: Long = DEFAULT_RETRY_DELAY,
    open var maxRetryCount: Int = DEFAULT_MAX_RETRY_COUNT) {

    companion object {
        const val DEFAULT_RETRY_DELAY:Long = 1000L
        const val DEFAULT_MAX_RETRY_COUNT:Int = 3
    }
}
