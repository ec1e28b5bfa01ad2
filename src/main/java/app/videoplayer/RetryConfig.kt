package app.videoplayer

import video.player.VideoPlayerConfig

/**
 * The defaults are retries on, a 1000 ms delay and at most 3 retries.
 */
class RetryConfig(override var handleRetries: Boolean = true, override var retryDelayMs: Long = 1000L, override var maxRetryCount: Int = 3) : VideoPlayerConfig(handleRetries, retryDelayMs, maxRetryCount) {

    companion object {
        /**
         * This instance is shared and mutable, so changing it alters what
         * ConfiguredVideoViewFactory.getConfig returns everywhere.
         */
        var defaultConfig = RetryConfig()
    }
}
