/*
 * Holds the settings AuthManager reads on every call: the auth service to forward to, the home,
 * email-verification and login/sign-up screens, an optional home-launch action and an optional
 * analytics tracker.
 */
package auth

import analytics2.Tracker
import app.auth4.AuthConfig as BaseAuthConfig
import auth3.AuthService

class AuthConfig constructor(override var authenticationProvider: AuthService,
    override var homeActivityClass: () -> Class<*>, override var launchHomeBehaviour: (() -> Unit)? = null, override var emailVerificationActivityClass: Class<*>,
    override var loginSignUpActivityClass: Class<*>, override var analytics: Tracker? = null) : BaseAuthConfig(authenticationProvider, homeActivityClass, launchHomeBehaviour, emailVerificationActivityClass, loginSignUpActivityClass) {
    companion object {
        /**
         * Fallback used until a real config is assigned: a service that ignores every request,
         * with DefaultHomeActivity standing in for each screen.
         */
        var defaultConfig: AuthConfig = AuthConfig(NoOpAuthProvider(), { DefaultHomeActivity::class.java }, null, DefaultHomeActivity::class.java, DefaultHomeActivity::class.java)
    }
}
