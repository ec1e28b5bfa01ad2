/*
 * Lets AndroidX App Startup, with no dependencies, initialise AppContextHolder with the
 * application context rather than the given context, and returns that holder.
 */
package com.renvolia.framework.feed.okhttp

import android.content.Context
import androidx.startup.Initializer
import feed.http.AppContextHolder

class OkHttpInitializer : Initializer<AppContextHolder> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context): AppContextHolder {
        return AppContextHolder.also { context.applicationContext.also { appContext -> it.init(appContext) } }
    }
}
