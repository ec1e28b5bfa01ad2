/*
 * An AndroidX App Startup initializer with no prerequisites that gives the application context to
 * ContextHolder's init and returns that object.
 */
package com.renvolia.framework.player.common

import android.content.Context
import androidx.startup.Initializer
import app.player4.ContextHolder

class CommonInitializer : Initializer<ContextHolder> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context): ContextHolder =
        ContextHolder.apply { init(context.applicationContext) }
}
