/*
 * Registers with AndroidX App Startup to give AppContextHolder the application context once at
 * launch, and declares no initializers it depends on.
 */
package com.renvolia.framework.download.android

import android.content.Context
import androidx.startup.Initializer
import app.download2.AppContextHolder

class DownloaderAndroidInitializer : Initializer<AppContextHolder> {

    override fun create(context: Context): AppContextHolder {
        AppContextHolder.init(context.applicationContext)
        return AppContextHolder
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
