/*
 * App Startup initializer that initializes AppRater once with the application context and returns
 * that same object.
 */
package com.renvolia.framework.apprate

import android.content.Context
import androidx.startup.Initializer
import app.rate.AppRater

internal class AppRateInitializer : Initializer<AppRater> {

    override fun create(context: Context): AppRater {
        AppRater.init(context.applicationContext)
        return AppRater
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()

}
