/*
 * Groups the player settings. The three retry settings are also passed up to PlayerConfig2, and
 * the players read the remaining five fields when they build or update their PlayerHelper.
 */
package player.media

import media.playback.PlayerConfig2
import uu.AdsLoaderProviderType

class PlayerConfig(
    override var handleRetries: Boolean = true,
    override var retryDelayMs: Long = 1000L,
    override var maxRetryCount: Int = 3,
    var handleAudioFocus: Boolean = true,
    var userAgent: String? = System.getProperty("http.agent"),
    var headers: MutableMap<String, String> = HashMap(),
    var adsLoaderProviderType: AdsLoaderProviderType? = null,
    var interceptors: List<PlaybackInterceptor>? = null
) : PlayerConfig2(
    handleRetries = handleRetries,
    retryDelayMs = retryDelayMs,
    maxRetryCount = maxRetryCount
) {

    //  ==============================================
    //
    //  Companion object
    //
    //  ==============================================

    companion object {
        /**
         * A mutable shared default with retries on, a 1000 ms delay, at most 3 retries, and the
         * JVM's http.agent property as the user agent.
         */
        var defaultConfig = PlayerConfig()
    }
}
