/*
 * Declares what an authentication backend offers: starting and completing the login process,
 * logging in or signing up users, logging out, linking provider identities, tracking email
 * verification, password reset, looking up providers by email, and deleting the account. Slow
 * operations report back through an AuthCallback, often with a Pair of result and exception. State
 * checks return booleans directly.
 */
package app.auth4

import android.os.Bundle
import androidx.databinding.ObservableField
import auth2.AuthProviderType
import auth2.ProviderIdentity
import user.User

interface AuthService {
    fun startLoginProcess(forceRefresh: Boolean)
    /**
     * Same as the one-argument form, but passes an optional Bundle of extras into the login
     * process.
     */
    fun startLoginProcess(forceRefresh: Boolean, extras: Bundle?)
    fun loginProcessComplete()
    fun loginUser(
        userAttempting: User, callback: AuthCallback<AuthResult>)
    fun loginSignUpUser(
        userAttempting: User, callback: AuthCallback<AuthResult>)
    fun signUpUser(
        userAttempting: User, callback: AuthCallback<AuthResult>)
    fun completeSignUpForUser(user: User)
    fun logout()
    fun getUser(): User
    fun logoutProvider(provider: AuthProviderType)
    fun linkUser(
        toLink: User, to: ProviderIdentity, callback: AuthCallback<Any>)
    fun emailVerificationRequestSent(): Boolean
    fun setEmailVerificationRequestSent(user: User)
    fun emailVerificationDeadlineExpired(): Boolean
    fun sendEmailVerificationRequest(callback: AuthCallback<Pair<Boolean, Exception>>)
    fun isCurrentUserUsingProvider(providerName: String): Boolean
    fun isLoggedInAndVerified(): Boolean
    fun isLoggedInButNotVerified(): Boolean
    fun isFinishByLaunchingHome(): Boolean
    fun getHomeActivityClass(): Class<*>
    fun getLaunchHomeBehaviour(): (() -> Unit)?

    fun sendPasswordReset(email: String)
    fun getProvidersForEmail(email: String?, callback: AuthCallback<Pair<List<String>, Exception>>)
    fun isCurrentUserEmailVerified(callback: AuthCallback<Pair<Boolean, Exception>>)
    fun deleteUser(callback: AuthCallback<Pair<Boolean, Exception>>)
    /**
     * A nullable return lets an implementation report that it has no login state to observe.
     */
    fun getLoginObservable(): ObservableField<Boolean>?
}
