/*
 * App Startup initializer that initializes RatingConfigStore with the application context and
 * returns that object.
 */
package com.renvolia.framework.apprate.generic

import android.content.Context
import androidx.startup.Initializer
import app.rating.RatingConfigStore

internal class AppRateGenericInitializer : Initializer<RatingConfigStore> {

    override fun create(context: Context): RatingConfigStore {
        RatingConfigStore.init(context.applicationContext)
        return RatingConfigStore
    }

    /**
     * Empty, so no other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()

}
