/*
 * An AndroidX App Startup initializer with no prerequisites that gives the application context to
 * ImaPlayerModule's init and returns that object.
 */
package com.renvolia.framework.player.exo.adsloader.ima

import android.content.Context
import androidx.startup.Initializer
import playerima.ImaPlayerModule

open class IMAInitializer : Initializer<ImaPlayerModule> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context): ImaPlayerModule =
        ImaPlayerModule.apply { init(context.applicationContext) }
}
