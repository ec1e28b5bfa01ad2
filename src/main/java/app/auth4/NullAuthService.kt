/*
 * Lets callers hold an AuthService when there is no real backend. Actions are ignored and
 * callbacks are never invoked. Queries return false or null, and getUser returns an anonymous
 * user.
 */
package app.auth4

import android.os.Bundle
import androidx.databinding.ObservableField
import anonymous.AnonymousUser
import auth2.AuthProviderType
import auth2.ProviderIdentity
import user.User

/**
 * Null-object implementation of [AuthService] whose methods do nothing.
 */
class NullAuthService: AuthService {
    override fun startLoginProcess(forceRefresh: Boolean){}

    override fun loginProcessComplete() {
    }

    override fun startLoginProcess(forceRefresh: Boolean, extras: Bundle?) {
    }

    override fun loginUser(
        user: User, callback: AuthCallback<AuthResult>) {
    }

    override fun loginSignUpUser(
        user: User, callback: AuthCallback<AuthResult>) {
    }

    override fun signUpUser(
        user: User, callback: AuthCallback<AuthResult>) {
    }

    override fun completeSignUpForUser(user: User) {
    }

    override fun logout() {
    }

    override fun getUser(): User {
        // A new AnonymousUser is built on each call, so two calls never return the same instance.
        return AnonymousUser()
    }

    override fun logoutProvider(provider: AuthProviderType) {
    }

    override fun linkUser(
        user: User, linkTo: ProviderIdentity, callback: AuthCallback<Any>) {
    }

    override fun emailVerificationRequestSent(): Boolean {
        return false
    }

    override fun setEmailVerificationRequestSent(user: User) {

    }

    override fun emailVerificationDeadlineExpired(): Boolean {
        return false
    }

    /**
     * The callback is never invoked, so a caller waiting for the verification result receives
     * nothing.
     */
    override fun sendEmailVerificationRequest(callback: AuthCallback<Pair<Boolean, Exception>>) {

    }

    override fun isCurrentUserUsingProvider(providerName: String): Boolean {
        return false
    }

    override fun isLoggedInAndVerified(): Boolean {
        return false
    }

    override fun isLoggedInButNotVerified(): Boolean {
        return false
    }

    /**
     * Returning false means no home launch is expected when the auth flow finishes.
     */
    override fun isFinishByLaunchingHome(): Boolean {
        return false
    }

    override fun getHomeActivityClass(): Class<*> {
        // The return type cannot be null, so this class's own Class object is returned in place of
        // a home activity.
        return NullAuthService::class.java
    }

    override fun getLaunchHomeBehaviour(): (() -> Unit)? {
        return null
    }

    override fun sendPasswordReset(email: String) {

    }

    /**
     * No provider list is ever delivered, because the callback is not called.
     */
    override fun getProvidersForEmail(email: String?, callback: AuthCallback<Pair<List<String>, Exception>>) {

    }

    override fun isCurrentUserEmailVerified(callback: AuthCallback<Pair<Boolean, Exception>>) {

    }

    override fun deleteUser(callback: AuthCallback<Pair<Boolean, Exception>>) {

    }

    /**
     * Null tells callers there is no login state to observe.
     */
    override fun getLoginObservable(): ObservableField<Boolean>? {
        return null
    }
}
