/*
 * App Startup initializer that initializes GoogleIdp with the application context and returns that
 * object.
 */
package com.renvolia.framework.authentication.idp.google

import android.content.Context
import androidx.startup.Initializer
import google.GoogleIdp

internal class AuthenticationGoogleInitializer : Initializer<GoogleIdp> {

    override fun create(context: Context): GoogleIdp {
        GoogleIdp.init(context.applicationContext)
        return GoogleIdp
    }

    /**
     * Declares no dependencies, so no initializer has to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()

}
