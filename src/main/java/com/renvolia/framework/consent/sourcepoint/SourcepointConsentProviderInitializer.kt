package com.renvolia.framework.consent.sourcepoint

import android.content.Context
import androidx.startup.Initializer
import app.consent.SourcepointConsentManager

/**
 * Sourcepoint Consent Provider initializer
 *
 * Uses the App Startup library to initialize the Sourcepoint Consent Provider on application startup.
 */
@Suppress("unused")
class SourcepointConsentProviderInitializer : Initializer<SourcepointConsentManager> {

    /**
     * Initialised with the application context, and apply returns the same object for App Startup
     * to cache.
     */
    override fun create(context: Context): SourcepointConsentManager = SourcepointConsentManager.apply {
        init(context.applicationContext)
    }

    /**
     * No dependencies, so no other initializer is forced to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

}
