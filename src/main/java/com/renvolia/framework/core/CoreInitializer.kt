package com.renvolia.framework.core

import android.content.Context
import androidx.startup.Initializer
import core.Core

/**
 * Core initializer
 *
 * Uses the App Startup library to initialize Core on application startup.
 */
@Suppress("unused")
class CoreInitializer : Initializer<Core> {

    /**
     * apply returns the Core object after init, so later App Startup lookups get the initialised
     * instance.
     */
    override fun create(context: Context): Core = Core.apply {
        init(context.applicationContext)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

}
