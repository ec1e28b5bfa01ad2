/*
 * App Startup initializer that initializes FacebookIdp with the application context and returns
 * that object.
 */
package com.renvolia.framework.authentication.idp.facebook

import android.content.Context
import androidx.startup.Initializer
import facebook.FacebookIdp

internal class IDPFacebookInitializer : Initializer<FacebookIdp> {

    override fun create(context: Context): FacebookIdp {
        FacebookIdp.init(context.applicationContext)
        return FacebookIdp
    }

    /**
     * Declares no dependencies, so no initializer has to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()

}
