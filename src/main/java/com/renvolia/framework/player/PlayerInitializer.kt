/*
 * Runs at app startup through androidx.startup, initialising the Player singleton with the
 * application context and returning it; depends on no other initialiser.
 */
package com.renvolia.framework.player

import android.content.Context
import androidx.startup.Initializer

class PlayerInitializer : Initializer<Player?> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    override fun create(context: Context): Player {
        val appContext = context.applicationContext
        Player.init(appContext)
        return Player
    }
}
