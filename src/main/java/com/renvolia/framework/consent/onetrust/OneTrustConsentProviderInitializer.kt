package com.renvolia.framework.consent.onetrust

import android.content.Context
import androidx.startup.Initializer
import consent2.ConsentManager

/**
 * OneTrust Consent Provider initializer
 *
 * Uses the App Startup library to initialize the OneTrust Consent Provider on application startup.
 */
@Suppress("unused")
class OneTrustConsentProviderInitializer : Initializer<ConsentManager> {

    /**
     * apply returns this ConsentManager object after init, and App Startup caches that result.
     */
    override fun create(context: Context): ConsentManager = ConsentManager.apply {
        init(context)
    }

    /**
     * No dependencies, so this may run before or after any other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

}
