/*
 * Bundles the auth service, activity classes, an optional home-launch callback and an optional
 * analytics tracker as overridable, mutable settings.
 */
package app.auth4

import analytics2.Tracker
import auth3.AuthService

open class AuthConfig(
    open var authenticationProvider: AuthService,
    open var homeActivityClass: () -> Class<*>,
    open var launchHomeBehaviour: (() -> Unit)? = null,
    open var emailVerificationActivityClass: Class<*>,
    open var loginSignUpActivityClass: Class<*>,
    open var analytics: Tracker? = null) {
    companion object {}
}
