package com.renvolia.framework.consent.commandersact

import android.content.Context
import androidx.startup.Initializer
import commandersact.CommandersActCmp

/**
 * Commanders Act Consent Provider initializer
 *
 * Uses the App Startup library to initialize the Commanders Act Consent Provider on application startup.
 */
@Suppress("unused")
class CommandersActConsentProviderInitializer : Initializer<CommandersActCmp> {

    /**
     * Initialised with the application context so the object never holds on to a shorter-lived
     * context.
     */
    override fun create(context: Context): CommandersActCmp = CommandersActCmp.apply {
        init(context.applicationContext)
    }

    /**
     * No dependencies, so this can run in any order relative to the other initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

}
