package app.config2

import media.playback.PlayerConfig2

class CastConfig(
    /**
     * Whether or not to retry playback after an error.
     */
    override var handleRetries: Boolean = false,
    /**
     * Number of milliseconds to delay between playback attempts.
     */
    override var retryDelayMs: Long = 1000,
    /**
     * Number of times to attempt playback.
     */
    override var maxRetryCount: Int = 3,
    /**
     * Application ID on the Google Cast console
     */
    val castApplicationId: String = "CC1AD845",
) : PlayerConfig2(handleRetries, retryDelayMs, maxRetryCount) {

    companion object {
        /**
         * This is a shared, mutable default. Reassigning it affects later readers, not instances
         * that were already taken from it.
         */
        var defaultConfig = CastConfig()
    }
}
