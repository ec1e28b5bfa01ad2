/*
 * Maps the app's AccountManager contract onto the shared AuthManager. init rewrites AuthManager's
 * config to use the app's home activity and launch behaviour plus one login/sign-up screen. It
 * then subscribes to AuthManager's login observable, so loggedIn follows every login change.
 * Status queries, logout, deletion and starting the login process are forwarded to AuthManager,
 * and clearDown drops the subscription.
 */
package app.login

import androidx.databinding.Observable
import app.account.AccountManager
import app.account.PasswordValidator
import app.auth4.AuthCallback
import auth.AuthConfig
import auth.AuthManager
import authui.LoginSignUpActivity
import com.renvolia.templateapp.core.startup.Startup
import logging.Logger

/**
 * The account manager of the feed's login: the authentication framework's AuthManager, whose
 * provider holds the user, with the sign-in service's login/sign-up screen.
 */
object AuthLoginManager : AccountManager() {

    private var login: Startup.Login? = null

    override val loginConfig: Startup.Login? get() = login

    private val loginStateCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The callback posts the value instead of setting it directly as init and logout do,
            // since postValue may be called from any thread.
            loggedIn.postValue(isLoggedIn())
        }
    }

    override fun init(
        login: Startup.Login?,
        homeActivityClassProvider: () -> Class<*>?,
        launchHomeBehaviourProvider: () -> Unit,
        callback: AuthCallback<Boolean>
    ) {
        Logger.d(this, "init")
        this.login = login
        val current = AuthManager.config
        // Only the home activity, launch behaviour and login/sign-up screen change; every other
        // field is carried over. When the provider returns null, the home activity falls back to
        // the class from the previous config.
        AuthManager.config = AuthConfig(
            authenticationProvider = current.authenticationProvider,
            homeActivityClass = { homeActivityClassProvider() ?: current.homeActivityClass() },
            launchHomeBehaviour = launchHomeBehaviourProvider,
            emailVerificationActivityClass = current.emailVerificationActivityClass,
            loginSignUpActivityClass = LoginSignUpActivity::class.java,
            analytics = current.analytics
        )
        // Removing the callback first keeps it registered only once when init runs again.
        AuthManager.getLoginObservable().removeOnPropertyChangedCallback(loginStateCallback)
        AuthManager.getLoginObservable().addOnPropertyChangedCallback(loginStateCallback)
        loggedIn.value = isLoggedIn()
        callback.onAsyncComplete(isLoggedIn())
    }

    /**
     * Every account screen except email verification is the single login/sign-up activity set in
     * init.
     */
    override val accountCreateActivityClass: Class<*> get() = AuthManager.config.loginSignUpActivityClass
    override val almostDoneActivityClass: Class<*> get() = AuthManager.config.loginSignUpActivityClass
    override val emailVerificationActivityClass: Class<*> get() = AuthManager.config.emailVerificationActivityClass
    override val forgotPasswordActivityClass: Class<*> get() = AuthManager.config.loginSignUpActivityClass
    override val loginSignupActivityClass: Class<*> get() = AuthManager.config.loginSignUpActivityClass
    override val passwordActivityClass: Class<*> get() = AuthManager.config.loginSignUpActivityClass

    override val passwordValidator: PasswordValidator = object : PasswordValidator {
        override val passwordInvalidText = ""

        // Any non-empty password passes, and the invalid-password text is empty.
        override fun isValid(password: String) = password.isNotEmpty()
    }

    /** The framework's User carries no id. */
    override val userID: String? get() = null

    override fun clearDown() {
        AuthManager.getLoginObservable().removeOnPropertyChangedCallback(loginStateCallback)
    }

    override fun deleteUser(callback: AuthCallback<Pair<Boolean, Exception>>) = AuthManager.deleteUser(callback)

    /**
     * Counts an unverified user as logged in, unlike isLoggedInAndVerified.
     */
    override fun isLoggedIn() = AuthManager.isLoggedInAndVerified() || AuthManager.isLoggedInButNotVerified()

    override fun isLoggedInAndVerified() = AuthManager.isLoggedInAndVerified()

    override fun launchPrivacyCenter() {}

    override fun logout() {
        AuthManager.logout()
        // Updated here directly rather than waiting for the login observable's callback.
        loggedIn.value = isLoggedIn()
    }

    override fun onTermsAgreed() {}

    override fun startLoginProcess(value: Boolean) = AuthManager.startLoginProcess(value)
}
