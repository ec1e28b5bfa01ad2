package com.renvolia.framework.consent.didomi

import android.content.Context
import androidx.startup.Initializer
import didomi.DidomiCmp

/**
 * Didomi Consent Provider initializer
 *
 * Uses the App Startup library to initialize the Didomi Consent Provider on application startup.
 */
@Suppress("unused")
class DidomiConsentProviderInitializer : Initializer<DidomiCmp> {

    /**
     * apply returns the DidomiCmp object itself once init has run, and App Startup caches it.
     */
    override fun create(context: Context): DidomiCmp = DidomiCmp.apply {
        init(context.applicationContext)
    }

    /**
     * No dependencies, so nothing is guaranteed to be initialised before this.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

}
