/*
 * App Startup initializer that initializes PlayerContext with the application context and returns
 * that object.
 */
package com.renvolia.framework.audioplayer.exo

import android.content.Context
import androidx.startup.Initializer
import player.media.PlayerContext

internal class ExoInitializer : Initializer<PlayerContext> {

    override fun create(context: Context): PlayerContext {
        // The application context is passed rather than the given context, so no shorter-lived
        // context is handed on.
        PlayerContext.init(context.applicationContext)
        return PlayerContext
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()

}
