package app.rating

import app.lifecycle.AppLifecycleManager

/**
 * The texts of the rating dialog and the store page its rate button opens.
 */
class RatingConfig(
    val lifecycleManager: AppLifecycleManager?,
    val alertTitle: String,
    val alertMessage: String,
    val rateButtonText: String,
    val cancelButtonText: String,
    val rateLaterText: String,
    val storeUrl: String
) : PromptHandlerConfig() {
    companion object {
        val defaultConfig = RatingConfig(null, "", "", "", "", "", "")
    }
}
