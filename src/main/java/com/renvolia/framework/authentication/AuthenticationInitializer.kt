/*
 * App Startup initializer that initializes AuthManager with the application context and returns
 * that object.
 */
package com.renvolia.framework.authentication

import android.content.Context
import androidx.startup.Initializer
import auth.AuthManager

internal class AuthenticationInitializer : Initializer<AuthManager> {

    override fun create(context: Context): AuthManager {
        AuthManager.init(context.applicationContext)
        return AuthManager
    }

    /**
     * Declares no dependencies, so no initializer ordering is required.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()

}
