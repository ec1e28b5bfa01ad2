/*
 * Implements AccountManager for an app built without login. init reports completion with false
 * right away, every activity class property returns Any::class.java, and user queries report a
 * signed-in, verified user with no user ID. The remaining action methods do nothing, so callers
 * always see a user treated as signed in.
 */
package app.auth2

import app.auth4.AuthCallback
import com.renvolia.templateapp.core.startup.Startup
import logging.Logger
import app.account.AccountManager
import app.account.PasswordValidator

object NoLoginManager : AccountManager() {

    override fun init(login: Startup.Login?,
                      homeActivityClassProvider: () -> Class<*>?,
                      launchHomeBehaviourProvider: () -> Unit,
                      callback: AuthCallback<Boolean>) {
        Logger.d(this, "Init")
        Logger.i(this, "Login not compiled for this app")
        // The callback runs synchronously inside init with false. The login, home-activity and
        // launch providers are never read.
        callback.onAsyncComplete(false)
    }

    override val accountCreateActivityClass: Class<out Any>
        get() = Any::class.java
    override val emailVerificationActivityClass: Class<out Any>
        get() = Any::class.java
    override val forgotPasswordActivityClass: Class<out Any>
        get() = Any::class.java
    override val loginSignupActivityClass: Class<out Any>
        get() = Any::class.java
    override val passwordActivityClass: Class<out Any>
        get() = Any::class.java
    override val passwordValidator: PasswordValidator
        get() = object : PasswordValidator {
            override val passwordInvalidText: String
                get() = ""

            override fun isValid(password: String): Boolean {
                return false
            }
        }
    override val userID: String?
        get() = null

    override val almostDoneActivityClass: Class<out Any>
        get() = Any::class.java

    override fun logout() {}

    override fun clearDown() {}

    /**
     * Returns true even though userID is null.
     */
    override fun isLoggedIn(): Boolean = true

    override fun isLoggedInAndVerified(): Boolean = true

    /**
     * The callback is never invoked, so a caller waiting on it gets no result.
     */
    override fun deleteUser(callback: AuthCallback<Pair<Boolean, Exception>>) {}

    override fun startLoginProcess(loginRequested: Boolean) {}

    override fun onTermsAgreed() {}

    override fun launchPrivacyCenter() {}

    override val loginConfig: Startup.Login? get() = null

}
