/*
 * Single entry point for authentication that forwards most calls to the service in the current
 * config, reading config afresh each time so that swapping it redirects all later calls. Login,
 * sign-up and the combined login/sign-up wrap the caller's callback so a successful result is
 * reported to analytics before being passed on. It also holds state for the screens: a weakly held
 * context used to open the email-verification or login/sign-up activity, a flag saying whether the
 * flow should end by launching home, and an observable login flag. init must run first, because
 * without a context startLoginProcess opens nothing.
 */
package auth

import analytics2.AnalyticsEvent2 as AnalyticsEvent
import analytics2.Tracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableField
import app.auth4.AuthCallback
import app.auth4.AuthResult
import app.auth4.BaseAuthService
import auth2.AuthProviderType
import auth2.ProviderIdentity
import logging.Logger
import user.User
import java.lang.ref.WeakReference

object AuthManager : BaseAuthService<AuthConfig>() {
    /**
     * Weak so the manager, which lives for the whole process, does not keep a context alive; it
     * can be cleared at any time.
     */
    private var context: WeakReference<Context>? = null
    /**
     * Set by startLoginProcess, read by screens through isFinishByLaunchingHome, and cleared by
     * loginProcessComplete.
     */
    private var finishByLaunchingHome = false
    /**
     * Public and mutable; every forwarding method reads this field at call time, so a reassignment
     * applies from the next call on.
     */
    override var config: AuthConfig = AuthConfig.defaultConfig

    /**
     * Null when init was never called or when the referenced context has been collected.
     */
    private val currentContext: Context?
        get() = if (context != null) context!!.get() else null

    fun init(context: Context) {
        Logger.d(this, "init")
        AuthManager.context = WeakReference(context)
    }

    override fun logoutProvider(provider: AuthProviderType) {
        config.authenticationProvider.logoutProvider(provider)
    }

    /**
     * The login flag is refreshed only after the service has logged out, so observers see false
     * once logout returns.
     */
    override fun logout() {
        Logger.d(this, "logout")
        config.authenticationProvider.logout()
        refreshLoginState()
    }

    override fun getUser(): User = config.authenticationProvider.getUser()

    override fun isLoggedInAndVerified(): Boolean {
        return config.authenticationProvider.isLoggedInAndVerified()
    }

    override fun isLoggedInButNotVerified(): Boolean {
        return config.authenticationProvider.isLoggedInButNotVerified()
    }

    override fun sendEmailVerificationRequest(callback: AuthCallback<Pair<Boolean, Exception>>) {
        config.authenticationProvider.sendEmailVerificationRequest(callback)
    }

    override fun completeSignUpForUser(user: User) {
        config.authenticationProvider.completeSignUpForUser(user)
    }

    override fun startLoginProcess(launchHome: Boolean) {
        startLoginProcess(launchHome, null)
    }

    /**
     * Re-reads the service state before returning, so the first subscriber sees the current value
     * and not the initial false.
     */
    override fun getLoginObservable(): ObservableField<Boolean> {
        refreshLoginState()
        return loginObservable
    }

    private val loginObservable: ObservableField<Boolean> = ObservableField<Boolean>(false)

    /**
     * Logged in but unverified counts as false here, since only isLoggedInAndVerified is
     * consulted.
     */
    private fun refreshLoginState() {
        loginObservable.set(isLoggedInAndVerified())
    }

    override fun loginUser(user: User, callback: AuthCallback<AuthResult>) {
        Logger.d(this, "start login user $user")
        // The caller's callback runs after the analytics update in the same invocation; if the
        // service never calls back, neither happens.
        config.authenticationProvider.login(user, AuthCallback { result ->
            updateAnalytics(result)
            callback.onAsyncComplete(result)
        })
    }

    override fun sendPasswordReset(email: String) {
        config.authenticationProvider.sendPasswordReset(email)
    }

    override fun emailVerificationDeadlineExpired(): Boolean {
        return config.authenticationProvider.emailVerificationDeadlineExpired()
    }

    override fun isCurrentUserEmailVerified(callback: AuthCallback<Pair<Boolean, Exception>>) {
        config.authenticationProvider.isCurrentUserEmailVerified(AuthCallback { result ->
            callback.onAsyncComplete(result)
        })
    }

    override fun emailVerificationRequestSent(): Boolean {
        return config.authenticationProvider.emailVerificationRequestSent()
    }

    override fun loginSignUpUser(user: User, callback: AuthCallback<AuthResult>) {
        Logger.d(this, "start login/sign up user $user")
        config.authenticationProvider.loginSignUp(user, AuthCallback { result ->
            updateAnalytics(result)
            callback.onAsyncComplete(result)
        })
    }

    // Reports a successful login or sign-up to the configured analytics tracker.
    private fun updateAnalytics(result: AuthResult) {
        // Only a result with no error and a user counts; LOG_IN maps to LOGIN and any other type
        // maps to SIGN_UP. With no tracker configured nothing is sent.
        if (result.e == null && result.user != null) {
            val at: Tracker? = config.analytics
            if (at != null) {
                at.sendAnalyticEvent(
                    at.newEvent(
                        if (result.type == AuthResult.AuthType.LOG_IN) AnalyticsEvent.EventName.LOGIN
                        else AnalyticsEvent.EventName.SIGN_UP
                    )
                )
            }
        }
    }

    /**
     * The config holds a function rather than a class, so the home screen is chosen each time this
     * is asked.
     */
    override fun getHomeActivityClass(): Class<*> {
        return config.homeActivityClass.invoke()
    }

    override fun deleteUser(callback: AuthCallback<Pair<Boolean, Exception>>) {
        Logger.d(this, "deleteUser")
        config.authenticationProvider.deleteUser(callback)
    }

    override fun linkUser(user: User, linkTo: ProviderIdentity, callback: AuthCallback<Any>) {
        Logger.d(this, "link user $user to ${linkTo.providerName}")
        config.authenticationProvider.linkUser(user, linkTo, callback)
    }

    override fun getLaunchHomeBehaviour(): (() -> Unit)? = config.launchHomeBehaviour

    override fun isFinishByLaunchingHome(): Boolean {
        return finishByLaunchingHome
    }

    /**
     * Resets the home-launch flag so a later flow does not inherit it, then refreshes the login
     * flag for observers.
     */
    override fun loginProcessComplete() {
        finishByLaunchingHome = false
        refreshLoginState()
    }

    override fun signUpUser(user: User, callback: AuthCallback<AuthResult>) {
        Logger.d(this, "start sign up user $user")
        config.authenticationProvider.signUp(user, AuthCallback { result ->
            updateAnalytics(result)
            callback.onAsyncComplete(result)
        })
    }

    override fun getProvidersForEmail(email: String?, callback: AuthCallback<Pair<List<String>, Exception>>) {
        // A null email becomes an empty string, because the service takes a non-null one.
        config.authenticationProvider.getProvidersForEmail(email ?: "", AuthCallback { result ->
            callback.onAsyncComplete(result)
        })
    }

    override fun setEmailVerificationRequestSent(user: User) {
        config.authenticationProvider.setEmailVerificationRequestSent(user)
    }

    override fun isCurrentUserUsingProvider(providerName: String): Boolean {
        return config.authenticationProvider.isCurrentUserUsingProvider(providerName)
    }

    /**
     * Opens the email-verification screen when the user is logged in but unverified, otherwise the
     * login/sign-up screen; the extras are copied onto whichever intent is built.
     */
    override fun startLoginProcess(showHomeAfter: Boolean, extras: Bundle?) {
        Logger.d(this, "start login process...")
        // Stored before the context check, so the flag is set even when no screen can be opened.
        finishByLaunchingHome = showHomeAfter
        if (isLoggedInButNotVerified()) {
            Logger.d(this, "logged in but not verified, show email email verification page " + config.emailVerificationActivityClass)
            val c: Context? = currentContext
            // With no live context the request is dropped without error or log.
            if (c != null) {
                val i = Intent(c, config.emailVerificationActivityClass)
                // Needed because the stored context may not be an activity, and Android requires a
                // new task when starting an activity from a non-activity context.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (extras != null) {
                    i.putExtras(extras)
                }
                c.startActivity(i)
            }
        } else {
            Logger.d(
                this,
                "Not logged in start login start up activity " + config.loginSignUpActivityClass
            )
            val c: Context? = currentContext
            if (c != null) {
                val i = Intent(c, config.loginSignUpActivityClass)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (extras != null) {
                    i.putExtras(extras)
                }
                c.startActivity(i)
            }
        }
    }
}
