package com.renvolia.framework.consent

import android.content.Context
import androidx.startup.Initializer
import consent.ConsentManager

/**
 * Consent Manager initializer
 *
 * Uses the App Startup library to initialize the Consent Manager on application startup.
 */
@Suppress("unused")
class ConsentManagerInitializer : Initializer<ConsentManager> {

    /**
     * apply hands back the same ConsentManager object after init, so App Startup caches that
     * initialised instance.
     */
    override fun create(context: Context): ConsentManager = ConsentManager.apply {
        init(
            context.applicationContext,
        )
    }

    /**
     * No dependencies, so App Startup puts no other initializer before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

}
