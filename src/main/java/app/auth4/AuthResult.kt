/*
 * Carries the outcome of a log-in or sign-up: the user, which kind it was, and any exception.
 */
package app.auth4

import user.User

open class AuthResult(
    var user: User? = null,
    var type: AuthType?,
    var e: Exception?)
{
    enum class AuthType {
        LOG_IN, SIGN_UP
    }
}
