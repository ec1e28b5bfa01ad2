package app.rating2

import android.content.Context
import android.content.SharedPreferences
import app.lifecycle3.ActivityLifecycleTracker
import logging.Logger
import app.rate.AppRateConfig
import app.rate.AppRater
import app.rating.RatingConfig
import app.rating.RatingConfigStore
import com.renvolia.templateapp.core.startup.Startup

/**
 * Decides on the rating prompt from launch counts in its own preferences file and from AppRater's
 * stored attempt and remind-later state.
 */
object ContextualRating {

    private var rating: Startup.Rating? = null
    private var preferences: SharedPreferences? = null

    /**
     * A raw preference key
     */
    private const val PREF_NUM_APP_LAUNCHES_RAW: String = "num_app_launches"

    /**
     * A raw preference key
     */
    private const val PREF_DAYS_LAUNCHED_RAW: String = "days_launched"

    /**
     * A raw preference key
     */
    private const val PREF_LAST_DAY_APP_LAUNCHED_RAW: String = "last_day_app_lanch"

    /**
     * Show the rating prompt to the user
     */
    private fun showPrompt() {
        AppRater.promptNow { handled ->
            if (handled)
                Logger.i(this, "Rating prompt handled successfully")
            else
                Logger.w(this, "A problem was encountered when attempting to show the rate prompt")
        }
    }

    /**
     * Check to see if a contextual rating prompt should be shown and, if so, show it
     */
    fun checkContextualRating() {
        // Nothing is checked until init has stored a rating and preferences; a null rating never
        // prompts.
        if (rating == null)
            return

        if (preferences == null)
            return

        val daysUntilPromptFinal = rating!!.daysUntilPrompt
        val usesUntilPromptFinal: Int = rating!!.usesUntilPrompt
        val daysBeforeRemindingFinal: Int = rating!!.daysBeforeReminding

        // Try to retrieve the number of times the user has used the app
        var numAppLaunches: Int = preferences!!.getInt(PREF_NUM_APP_LAUNCHES_RAW, -1)

        // Try to retrieve the number of days the user has used the app
        var daysLaunchedFinal: Int = preferences!!.getInt(PREF_DAYS_LAUNCHED_RAW, -1)

        // Try to retrieve the date that the rating prompt was last attempted to be shown to the user
        var lastAttempted: Long? = AppRater.getPref("app_rate_last_attempted") as Long?
        lastAttempted = lastAttempted ?: -1L
        // The -1 fallback marks a prompt that was never attempted.
        val neverAttempted = (lastAttempted!! < 0L)

        // Determine if the user has selected 'remind me later'
        var remindMeLater: Boolean? = AppRater.getPref("app_rate_remind_me_later") as Boolean?
        remindMeLater = remindMeLater ?: false
        // True whenever 'remind me later' is not stored as selected, so the first check below
        // passes on thresholds alone.
        val dontRemindMeLater = !remindMeLater!!

        // Determine the current date and time
        val todaysDate = System.currentTimeMillis()

        // Determine the time since rating prompt was last attempted, 0 if never
        val daysSinceLastAttempted: Long = if (lastAttempted!! >= 0L)
            // Elapsed milliseconds since the last attempt.
            todaysDate - lastAttempted
        else
            0L

        // Whole days, truncated: 1.9 days (164,160,000 ms) gives 1.
        val daysSinceLastAttemptedFinal: Int = (daysSinceLastAttempted / (1000 * 60 * 60 * 24)).toInt()

        // Check if the prompt should be shown
        val daysOk = (daysLaunchedFinal >= daysUntilPromptFinal)
        // Counts that were never stored read as -1, so they fail any threshold of 0 or more.
        val numAppLaunchesOk = (numAppLaunches >= usesUntilPromptFinal)
        val promptShouldBeShown = daysOk && numAppLaunchesOk && (neverAttempted || dontRemindMeLater)

        // Show the prompt if:
        // – enough days since first launch and
        // – enough usages and
        // – prompt never attempted or 'remind me later' not selected
        // or if:
        // – 'remind me later' was selected and enough days have passed since the last attempt
        if (promptShouldBeShown)
            showPrompt()
        else if (remindMeLater == true && daysSinceLastAttemptedFinal >= daysBeforeRemindingFinal)
            showPrompt()

    }

    /**
     * Removes the stored metrics for the contextual rating prompt
     */
    fun clearStoredMetrics() {
        if (preferences != null) {
            // Get the preferences object in read/write mode
            val prefsEdit = preferences!!.edit()

            // Clears only this object's preferences file; AppRater's own state is cleared below.
            prefsEdit.clear()
            prefsEdit.apply()
        }
        AppRater.clearPrefs()
    }

    /**
     * Initialise the contextual rating settings
     */
    fun init(context: Context, rating: Startup.Rating?, googleStoreUrlRaw: String?) {
        this.rating = rating
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = context.getSharedPreferences("contextual_rating_settings", 0)

        // With a null rating no config is set, and checkContextualRating returns early.
        if (rating != null) {
            // Configure contextual rating
            RatingConfigStore.config = (RatingConfig(
                ActivityLifecycleTracker,
                rating.alertTitle ?: "",
                rating.alertMessage ?: "",
                rating.rateButtonText ?: "",
                rating.cancelButtonText ?: "",
                rating.rateLaterText ?: "",
                googleStoreUrlRaw ?: ""
            ))
            AppRater.setConfig(
                AppRateConfig(
                    ActivityLifecycleTracker,
                    null,
                    null,
                    listOf(RatingConfigStore)
                )
            )
        }
    }

    /**
     * Update launch statistics
     */
    fun updateLaunchStats() {
        if (preferences == null)
            return

        // Try to retrieve the number of app launches and the time the app was last used (note: in millis)
        var numAppLaunches: Int = preferences!!.getInt(PREF_NUM_APP_LAUNCHES_RAW, -1)

        var lastDayAppLaunchedStartValue: Long = preferences!!.getLong(PREF_LAST_DAY_APP_LAUNCHED_RAW, -1)
        // The first launch stamps the current time, so daysLaunched starts at 0.
        lastDayAppLaunchedStartValue = if (lastDayAppLaunchedStartValue < 0L)
            System.currentTimeMillis()
        else
            lastDayAppLaunchedStartValue

        val daysLaunched: Int =
            ((System.currentTimeMillis() - lastDayAppLaunchedStartValue) / (1000 * 60 * 60 * 24)).toInt()

        // Set the preference value to save
        val prefsEdit = preferences!!.edit()

        // A stored -1 or a missing count starts the count at 1.
        numAppLaunches = if (numAppLaunches >= 0)
            numAppLaunches + 1
        else
            1

        prefsEdit.putInt(PREF_NUM_APP_LAUNCHES_RAW, numAppLaunches)

        // Within 24 hours of the stored stamp, each launch keeps the stamp (the first launch stores
        // it); once a launch comes 24 hours or more after it, the stamp stays and the elapsed whole
        // days are stored instead.
        if (daysLaunched > 0)
            prefsEdit.putInt(PREF_DAYS_LAUNCHED_RAW, daysLaunched)
        else
            prefsEdit.putLong(
                PREF_LAST_DAY_APP_LAUNCHED_RAW,
                lastDayAppLaunchedStartValue
            )

        // apply writes in the background; the values are readable from this object at once.
        prefsEdit.apply()
    }

}
