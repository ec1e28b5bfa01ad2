/*
 * Abstract base for authentication providers that adds a typed config to AuthProvider. Every
 * method stays abstract, so each subclass implements the whole interface and supplies its own
 * config.
 */
package auth2

import app.auth4.AuthCallback
import common.Result

abstract class AuthProviderBase<APConfig: AuthConfig> : AuthProvider {

    abstract var config : APConfig

    abstract override fun loginSignUp(callback: AuthCallback<Result<AuthResult, Exception>>?)

    abstract override fun getAccessIDToken(callback: AuthCallback<Result<AuthResult, Exception>>?)

    abstract override fun getUserID(authResult: AuthResult, callback: AuthCallback<String>?)

    abstract override fun getUserEmailAddress(authResult: AuthResult, callback: AuthCallback<String>?)

    abstract override fun cleanUp()

    abstract override fun logout()

    abstract override fun getName(): String

}
