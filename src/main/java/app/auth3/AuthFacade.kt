/*
 * Provides one app-wide entry point for authentication that forwards each call and property to the
 * AuthService held in the replaceable config, so assigning a new config redirects all later calls.
 * It also keeps a weak reference to a Context, set through init, for resource strings and toasts.
 * The app can intercept toast messages with a handler; anything the handler does not take falls
 * back to a short system Toast.
 */
package app.auth3

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import app.auth4.AuthCallback
import app.auth4.AuthResult
import user.User
import auth2.AuthProviderType
import auth2.ProviderIdentity
import base.BaseFacade
import java.lang.ref.WeakReference

object AuthFacade : BaseFacade<AuthConfig>() {
    /**
     * Starts as the default config backed by NullAuthService. Members read config on every call
     * rather than caching it, so assigning a new config takes effect immediately.
     */
    override var config = AuthConfig.defaultConfig
    /**
     * Optional interceptor for toast; returning true means the message was handled and no system
     * Toast is shown.
     */
    private var toastHandler: ((msg: String) -> Boolean)? = null
    /**
     * Null until init is called, and null again once the referenced Context has been garbage
     * collected, since only a weak reference is kept.
     */
    val context: Context?
        get() = contextRef?.get()
    private var contextRef: WeakReference<Context>? = null

    /**
     * Must run before anything that needs context; holding it weakly means this singleton does not
     * stop the Context from being collected.
     */
    fun init(context: Context) {
        contextRef = WeakReference(context)
    }

    override val genderHint: String
        get() = config.genderHint

    override val genderNames: List<String>
        get() = config.genderNames

    /**
     * Read from the current AuthService on each access, like the other delegating properties
     * below.
     */
    override val homeActivityClass: Class<*>?
        get() = config.authentication.getHomeActivityClass()

    override val launchHomeBehaviour: (() -> Unit)?
        get() = config.authentication.getLaunchHomeBehaviour()
    val languageStrings: LanguageStrings
        get() = config.languageStrings

    override val loginObservable: androidx.databinding.ObservableField<Boolean>?
        get() = config.authentication.getLoginObservable()

    override val user: User?
        get() = config.authentication.getUser()

    override fun completeSignUpForUser(user: User) {
        config.authentication.completeSignUpForUser(user)
    }

    override fun deleteUser(callback: AuthCallback<Pair<Boolean, Exception>>) {
        config.authentication.deleteUser(callback)
    }

    override fun emailVerificationDeadlineExpired(): Boolean {
        return config.authentication.emailVerificationDeadlineExpired()
    }

    override fun emailVerificationRequestSent(): Boolean {
        return config.authentication.emailVerificationRequestSent()
    }

    override fun getProvidersForEmail(
        email: String?,
        callback: AuthCallback<Pair<List<String>, Exception>>
    ) {
        config.authentication.getProvidersForEmail(email, callback)
    }

    /**
     * The result arrives through callback; the return here only passes on the Unit of the
     * delegated call.
     */
    override fun isCurrentUserEmailVerified(callback: AuthCallback<Pair<Boolean, Exception>>) {
        return config.authentication.isCurrentUserEmailVerified(callback)
    }

    override fun isCurrentUserUsingProvider(providerName: String): Boolean {
        return config.authentication.isCurrentUserUsingProvider(providerName)
    }

    override fun isFinishByLaunchingHome(): Boolean {
        return config.authentication.isFinishByLaunchingHome()
    }

    override fun isLoggedInAndVerified(): Boolean {
        return config.authentication.isLoggedInAndVerified()
    }

    override fun isLoggedInButNotVerified(): Boolean {
        return config.authentication.isLoggedInButNotVerified()
    }

    override fun linkUser(user: User, linkTo: ProviderIdentity, callback: AuthCallback<Any>) {
        config.authentication.linkUser(user, linkTo, callback)
    }

    override fun loginProcessComplete() {
        config.authentication.loginProcessComplete()
    }

    override fun loginSignUpUser(user: User, callback: AuthCallback<AuthResult>) {
        config.authentication.loginSignUpUser(user, callback)
    }

    override fun loginUser(user: User, callback: AuthCallback<AuthResult>) {
        config.authentication.loginUser(user, callback)
    }

    override fun logout() {
        config.authentication.logout()
    }

    override fun logoutProvider(provider: AuthProviderType) {
        config.authentication.logoutProvider(provider)
    }

    override fun sendEmailVerificationRequest(callback: AuthCallback<Pair<Boolean, Exception>>) {
        config.authentication.sendEmailVerificationRequest(callback)
    }

    override fun sendPasswordReset(email: String) {
        config.authentication.sendPasswordReset(email)
    }

    override fun setEmailVerificationRequestSent(user: User) {
        config.authentication.setEmailVerificationRequestSent(user)
    }

    override fun signUpUser(user: User, callback: AuthCallback<AuthResult>) {
        config.authentication.signUpUser(user, callback)
    }

    /**
     * Both overloads forward to the matching AuthService overload, and the bundle variant passes a
     * possibly null Bundle through unchanged.
     */
    override fun startLoginProcess(value: Boolean) {
        config.authentication.startLoginProcess(value)
    }

    override fun startLoginProcess(value: Boolean, bundle: Bundle?) {
        config.authentication.startLoginProcess(value, bundle)
    }

    fun setToastHandler(showToast: (msg: String) -> Boolean) {
        toastHandler = showToast
    }

    /**
     * A null handler counts as not handled. For example, a handler that returns false for a
     * message leads to Toast.makeText with the weakly held context.
     */
    override fun toast(message: String) {
        val handled = toastHandler?.invoke(message) ?: false
        if (!handled) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
