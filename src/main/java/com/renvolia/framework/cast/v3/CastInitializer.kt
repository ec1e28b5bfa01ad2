/*
 * App Startup initializer that initializes ContextHolder with the application context and returns
 * that object.
 */
package com.renvolia.framework.cast.v3

import android.content.Context
import androidx.startup.Initializer
import app.config2.ContextHolder

internal class CastInitializer : Initializer<ContextHolder> {

    override fun create(context: Context): ContextHolder {
        ContextHolder.init(context.applicationContext)
        return ContextHolder
    }

    /**
     * Declares no dependencies, so no initializer has to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()

}
