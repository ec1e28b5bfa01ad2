/*
 * Stands in for an account system where login is not built in. Most actions do nothing, the user
 * reads as logged in and verified with no user ID, and every activity class is Any.
 */
package app.stub

import app.account.AccountManager
import app.account.PasswordValidator
import app.auth4.AuthCallback
import logging.Logger
import com.renvolia.templateapp.core.startup.Startup

object NoOpAccountManager : AccountManager() {

    /**
     * A new validator is made on each read, and it rejects every password.
     */
    override val passwordValidator: PasswordValidator get() {
        return NoOpPasswordValidator()
    }

    override val loginConfig: Startup.Login? get() {
        return null
    }

    override fun logout() {
        /* No op */
    }

    override fun clearDown() {
        /* No op */
    }

    override fun onTermsAgreed() {
        /* No op */
    }

    override fun launchPrivacyCenter() {
        /* No op */
    }

    /**
     * The callback is never called, so a caller waiting on it gets no result.
     */
    override fun deleteUser(callback: AuthCallback<Pair<Boolean, Exception>>) {
        /* No op */
    }
    override val userID: String? get() {
        return null
    }

    /**
     * Both login checks report true, so code gated on a logged-in, verified user proceeds even
     * though no user ID exists.
     */
    override fun isLoggedIn(): Boolean {
        return true
    }

    override fun isLoggedInAndVerified(): Boolean {
        return true
    }

    override val loginSignupActivityClass: Class<*> get() {
        return Any::class.java
    }

    override val passwordActivityClass: Class<*> get() {
        return Any::class.java
    }

    override val forgotPasswordActivityClass: Class<*> get() {
        return Any::class.java
    }

    override val accountCreateActivityClass: Class<*> get() {
        return Any::class.java
    }

    override val emailVerificationActivityClass: Class<*> get() {
        return Any::class.java
    }

    override val almostDoneActivityClass: Class<*> get() {
        return Any::class.java
    }

    override fun init(
        login: Startup.Login?,
        homeActivityClassProvider: () -> Class<*>?,
        launchHomeBehaviourProvider: () -> Unit,
        callback: AuthCallback<Boolean>
    ) {
        Logger.d(this, "Init")
        Logger.i(this, "Login not compiled for this app")
        // Init reports failure through the callback at once, with false, and never uses the home
        // activity providers.
        callback.onAsyncComplete(false)
    }

    override fun startLoginProcess(showLogin: Boolean) {
        /* No op */
    }

    private class NoOpPasswordValidator : PasswordValidator {
        override fun isValid(password: String): Boolean {
            return false
        }

        override val passwordInvalidText: String get() {
            return ""
        }
    }
}
