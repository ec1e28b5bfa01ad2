package com.renvolia.framework.utils

import android.content.Context
import androidx.startup.Initializer
import app.core.AppGlobals

/**
 * Initialises [AppGlobals]
 *
 * @see Initializer
 */
class UtilsInitializer: Initializer<AppGlobals> {

    /**
     * Create [AppGlobals] from the context supplied
     *
     * @return instance of [AppGlobals]
     */
    override fun create(context: Context): AppGlobals {
        // The application context is passed so AppGlobals never keeps a shorter-lived Activity or
        // Service context alive.
        AppGlobals.init(context.applicationContext)
        return AppGlobals
    }

    /**
     * Define any dependencies this initializer relies on in order to function
     *
     * @return List<Class<out [Initializer]<*>>> of dependencies
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
