/*
 * Declares the authentication operations: login and sign-up, logout, password reset, email
 * verification, provider linking, account deletion and user data listeners. Asynchronous
 * operations report through an AuthCallback, several of them as a Result holding either a value or
 * an Exception, while status queries return a Boolean directly.
 */
package auth3

import app.auth4.AuthCallback
import app.auth4.AuthResult
import auth2.AuthProviderType
import auth2.ProviderIdentity
import common.Result
import user.User
import user.UserValueEventListener

/**
 * Authentication service interface.
 */
interface AuthService {

    // ── Authentication ────────────────────────────────────────────
    fun login(user: User, callback: AuthCallback<AuthResult>)
    fun loginSignUp(user: User, callback: AuthCallback<AuthResult>)
    fun logout()
    fun logoutProvider(providerType: AuthProviderType)

    // ── Sign-up flow ──────────────────────────────────────────────
    fun signUp(user: User, callback: AuthCallback<AuthResult>)
    fun completeSignUpForUser(user: User)

    // ── Password management ───────────────────────────────────────
    fun sendPasswordReset(email: String)

    // ── Email verification ────────────────────────────────────────
    fun setEmailVerificationRequestSent(user: User)
    /**
     * Answered synchronously, as are the next query and the two logged-in checks, unlike
     * isCurrentUserEmailVerified, which reports through its callback.
     */
    fun emailVerificationDeadlineExpired(): Boolean
    fun emailVerificationRequestSent(): Boolean
    fun isCurrentUserEmailVerified(callback: AuthCallback<Result<Boolean, Exception>>)
    fun isLoggedInAndVerified(): Boolean
    fun isLoggedInButNotVerified(): Boolean
    fun sendEmailVerificationRequest(callback: AuthCallback<Result<Boolean, Exception>>)

    // ── Provider linking & queries ────────────────────────────────
    fun linkUser(user: User, identity: ProviderIdentity, callback: AuthCallback<Any>)
    /**
     * Takes the provider as a String name, whereas logoutProvider takes an AuthProviderType.
     */
    fun isCurrentUserUsingProvider(providerName: String): Boolean
    /**
     * Delivers the provider names as a list of strings inside a Result.
     */
    fun getProvidersForEmail(email: String, callback: AuthCallback<Result<List<String>, Exception>>)

    // ── Account management ────────────────────────────────────────
    fun deleteUser(callback: AuthCallback<Result<Boolean, Exception>>)

    // ── User data & listeners ─────────────────────────────────────
    fun getUser(): User
    fun addUserValueEventListener(listener: UserValueEventListener)
    /**
     * Counterpart of addUserValueEventListener.
     */
    fun removeUserValueEventListener(listener: UserValueEventListener)
}
