/*
 * App Startup initializer that initializes GooglePlayRater with the application context and
 * returns that object.
 */
package com.renvolia.framework.apprate.googleplay

import android.content.Context
import androidx.startup.Initializer
import googleplay.GooglePlayRater

internal class AppRateGooglePlayInitializer : Initializer<GooglePlayRater> {

    override fun create(context: Context): GooglePlayRater {
        GooglePlayRater.init(context.applicationContext)
        return GooglePlayRater
    }

    /**
     * No dependencies are declared, so startup may run this at any point.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()

}
