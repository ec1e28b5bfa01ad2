/*
 * Player settings: the retry fields are passed up to VideoPlayerConfig, while audio focus, user
 * agent and headers stay here; userAgent defaults to the http.agent system property.
 */
package app.player5

import app.lifecycle.AppLifecycleManager
import video.player.VideoPlayerConfig

internal class PlayerConfig(

    override var handleRetries: Boolean = true,
    override var retryDelayMs: Long = 1_000L,
    override var maxRetryCount: Int = 3,

    val lifecycleManager: AppLifecycleManager?,

    var handleAudioFocus : Boolean = true,
    var userAgent: String? = System.getProperty("http.agent"),
    var headers: MutableMap<String, String> = hashMapOf(),

    ) : VideoPlayerConfig(handleRetries, retryDelayMs, maxRetryCount) {

    companion object {
        var defaultConfig = PlayerConfig(
            lifecycleManager = null
        )
    }
}
