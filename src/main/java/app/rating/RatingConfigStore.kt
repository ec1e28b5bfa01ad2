package app.rating

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import logging.Logger

/**
 * The app's own rating prompt: a dialog over the current activity. Rate opens the store page and
 * No thanks stop further prompts; Later records the attempt so the prompt comes back after the
 * reminder delay. The choices are kept in the preferences AppRater reads.
 */
object RatingConfigStore : AbstractPromptHandler<RatingConfig>() {

    override var config: RatingConfig = RatingConfig.defaultConfig

    private var context: Context? = null

    fun init(context: Context) {
        this.context = context
    }

    override fun promptNow(preferences: SharedPreferences, callback: (success: Boolean) -> Unit) {
        val activity = config.lifecycleManager?.currentActivity ?: return callback(false)
        preferences.edit().putLong("app_rate_last_attempted", System.currentTimeMillis()).apply()
        AlertDialog.Builder(activity)
            .setTitle(config.alertTitle)
            .setMessage(config.alertMessage)
            .setPositiveButton(config.rateButtonText) { _, _ ->
                preferences.edit().putBoolean("app_rate_dont_show_again", true).apply()
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(config.storeUrl)))
                } catch (e: ActivityNotFoundException) {
                    Logger.w(this, e, "No app can open ${config.storeUrl}")
                }
            }
            .setNeutralButton(config.rateLaterText) { _, _ ->
                preferences.edit().putBoolean("app_rate_remind_me_later", true).apply()
            }
            .setNegativeButton(config.cancelButtonText) { _, _ ->
                preferences.edit().putBoolean("app_rate_dont_show_again", true)
                    .putBoolean("app_rate_remind_me_later", false).apply()
            }
            .show()
        callback(true)
    }

    override fun clearDown() {}
}
