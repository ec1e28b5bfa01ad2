package com.renvolia.framework.consent.google.ump

import android.content.Context
import androidx.startup.Initializer
import googleump.GoogleUMPConsentProvider

/**
 * GoogleUMP Consent Provider initializer
 *
 * Uses the App Startup library to initialize the GoogleUMP on application startup.
 */
@Suppress("unused")
class GoogleUMPConsentProviderInitializer : Initializer<GoogleUMPConsentProvider> {

    override fun create(context: Context): GoogleUMPConsentProvider {
        // apply returns the GoogleUMPConsentProvider object after init, so the cached startup
        // result is already initialised.
        return GoogleUMPConsentProvider.apply {
            init(context.applicationContext)
        }
    }

    /**
     * No dependencies, so there is no ordering against the other consent initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

}
