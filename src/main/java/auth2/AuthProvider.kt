package auth2

import app.auth4.AuthCallback
import common.Result

/**
 * Every callback parameter is nullable, so implementations must handle callers that pass none.
 * getUserID and getUserEmailAddress require an AuthResult, so they cannot be called before one
 * exists.
 */
interface AuthProvider {

    /**
     * Get a token and optional secondary token that can be used
     * against the Service's API
     *
     * Note if a login crediential is not available for the
     * provider then the user should be prompted to sign up or
     * login based on the matching method used by that provider
     */
    fun getAccessIDToken(callback: AuthCallback<Result<AuthResult, Exception>>?)
    /**
     * Get the current signed in user's ID
     */
    fun getUserID(authResult: AuthResult, callback: AuthCallback<String>?)

    /**
     * Get the current signed in user's email address
     */
    fun getUserEmailAddress(authResult: AuthResult, callback: AuthCallback<String>?)

    /**
     * Perform any resource cleanup required
     */
    fun cleanUp()

    /**
     * Log out the current user
     */
    fun logout()

    /**
     * Pop up an authentication screen and perform
     * Used when this class is built against an external service
     * to handle signing up / logging in of users.
     */
    fun loginSignUp(callback: AuthCallback<Result<AuthResult, Exception>>?)

    /**
     * Short name of the authentication provider
     */
    fun getName() : String

}
