package app.videoplayer

import video.player.VideoPlayerConfig

/**
 * The defaults are retries on, a 1000 ms delay and at most 3 retries. The setters update the
 * private fields that the getters read.
 */
class RetryConfig(private var handleRetries: Boolean = true, private var retryDelayMs: Long = 1000L, private var maxRetryCount: Int = 3) : VideoPlayerConfig(handleRetries, retryDelayMs, maxRetryCount) {

    override fun setHandleRetries(handleRetries: Boolean) {
        this.handleRetries = handleRetries
    }
    override fun getHandleRetries(): Boolean = handleRetries

    override fun setRetryDelayMs(retryDelayMs: Long) {
        this.retryDelayMs = retryDelayMs
    }

    override fun getRetryDelayMs(): Long = retryDelayMs

    override fun setMaxRetryCount(maxRetryCount: Int) {
        this.maxRetryCount = maxRetryCount
    }

    override fun getMaxRetryCount(): Int = maxRetryCount

    companion object {
        /**
         * This instance is shared and mutable, so changing it alters what
         * ConfiguredVideoViewFactory.getConfig returns everywhere.
         */
        var defaultConfig = RetryConfig()
    }
}
