/*
 * An AndroidX App Startup initializer with no prerequisites that gives the application context to
 * ExoPlayerModule's init and returns that object.
 */
package com.renvolia.framework.player.exo.common

import android.content.Context
import androidx.startup.Initializer
import playerexo.ExoPlayerModule

class ExoInitializer : Initializer<ExoPlayerModule> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context): ExoPlayerModule =
        ExoPlayerModule.apply { init(context.applicationContext) }
}
