/*
 * App Startup initializer that initializes AuthFacade with the application context and returns
 * that object.
 */
package com.renvolia.framework.authentication.ui

import android.content.Context
import androidx.startup.Initializer
import app.auth3.AuthFacade

internal class AuthenticationUIInitializer : Initializer<AuthFacade> {

    override fun create(context: Context): AuthFacade {
        AuthFacade.init(context.applicationContext)
        return AuthFacade
    }

    /**
     * Declares no dependencies, so no initializer has to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()

}
