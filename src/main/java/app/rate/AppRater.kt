package app.rate

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import app.lifecycle.LifecycleCallbacks
import logging.Logger
import app.rating.AbstractPromptHandler
import app.rating.AppPromptUpdater

object AppRater : AppPromptUpdater<AppRateConfig>(), LifecycleCallbacks {

    private var currentConfig : AppRateConfig = AppRateConfig.defaultConfig

    private var prefs: SharedPreferences? = null

    override val config: AppRateConfig
        get() = this.currentConfig

    override fun setConfig(config: AppRateConfig) {
        // Stop receiving callbacks from the current config's lifecycle management
        val currentLifecycle = this.currentConfig.lifecycleManager
        currentLifecycle?.removeActivityLifeCycleCallback(this)

        // Now set the new config
        this.currentConfig = config

        // Register with the new lifecycle management for callbacks
        config.lifecycleManager?.addActivityLifeCycleCallback(this)
    }

    fun init(context: Context) {
        Logger.d(this, "init")
        this.prefs = context.getSharedPreferences("app_rate_settings", Context.MODE_PRIVATE)
    }

    override fun promptNow(onComplete: (Boolean) -> Unit) {
        // Before init the prefs are null, which reads as not opted out, so the check passes.
        val prefsState = prefs?.getBoolean("app_rate_dont_show_again", false) ?: false
        if (prefsState) {
            Logger.i(this, "Prefs state app should not show prompt, this may because the user has already rated or has requested not to be reminded")
            // An opted-out user counts as a completed prompt, so callers receive true.
            onComplete(true)
            return
        }

        // Now manage provider
        val providers = config.providers
        if (providers.isEmpty()) {
            Logger.w(this, "Prompt cannot be started, no providers available")
            // With no providers, onComplete is never called.
            return
        }

        promptProvider(onComplete, providers, iteration = 0)
    }

    /**
     * Providers are tried in list order, and each failure recurses from its callback. With two
     * failing providers, iterations 0 and 1 run, then 2 stops without calling onComplete.
     */
    private fun promptProvider(onComplete: (Boolean) -> Unit, providers: List<AbstractPromptHandler<*>>, iteration: Int) {

        // Do we have more providers
        if (iteration >= providers.size) {
            Logger.w(this, "Prompt cannot be started, ran out of providers")
            return
        }

        val provider = providers[iteration]
        // Without init this returns silently, and onComplete is never called.
        val prefs = this.prefs ?: return

        provider.promptNow(prefs) { success ->
            // Was the attempt successful
            if (success) {
                // A successful provider completes the prompt
                onComplete(true)
                return@promptNow
            }

            // Try with the next provider
            promptProvider(onComplete, providers, iteration + 1)
        }
    }

    /**
     * The cast is unchecked, so a stored value of another type fails where the caller uses it.
     * Missing keys and read errors give null.
     */
    override fun <T> getPref(key: String): T? {
        return try {
            this.prefs?.all?.get(key)
        } catch (ex: Exception) {
            Logger.w(this, ex)
            null
        } as T?
    }

    override fun appEnteredForeground() {
        super.appEnteredForeground()
    }

    override fun appEnteredBackground() {
        super.appEnteredBackground()
    }

    override fun onActivityStarted(activity: Activity) {

        // By default we prompt when any activity has been detected, but this may be overridden by
        // supplying a target.
        val targetActivity = this.config.targetActivity
        if (targetActivity != null) {

            // This activity is not our target, ignore
            if (activity::class.java != this.config.targetActivity) {
                return
            }

            // So this is our target activity, lets now check if we should be prompting
            val promptResult = this.config.behaviour?.shouldPromptForRating() ?: false
            if (promptResult) {
                Logger.i(this, "Target activity started and should show prompt")
                promptNow(TargetActivityLogCallback)
            }

        } else {
            val promptResult = this.config.behaviour?.shouldPromptForRating() ?: false
            if (promptResult) {
                Logger.i(this, "Should show prompt")
                promptNow(ActivityLogCallback)
            }
        }
    }

    override fun clearDown() {
    }

    override fun clearPrefs() {
        // This also removes the don't-show-again flag, so prompts can resume. apply writes
        // asynchronously.
        val editor = this.prefs?.edit()
        editor?.clear()
        editor?.apply()
    }

    private object ActivityLogCallback: (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            Logger.i(AppRater, "Was prompt success : $p1")
        }
    }

    private object TargetActivityLogCallback: (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            Logger.i(AppRater, "Was prompt success : $p1")
        }
    }
}
