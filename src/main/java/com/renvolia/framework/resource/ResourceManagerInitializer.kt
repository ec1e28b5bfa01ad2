/*
 * App Startup hook that initialises ResourceManager with the application context and returns the
 * same singleton; it declares no dependencies, so nothing must run first.
 */
package com.renvolia.framework.resource

import android.content.Context
import androidx.annotation.Keep
import androidx.startup.Initializer

@Keep
internal class ResourceManagerInitializer : Initializer<ResourceManager> {

    override fun create(context: Context): ResourceManager {
        val res = ResourceManager
        res.init(context.applicationContext)
        return res
    }

    @Keep
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

}
