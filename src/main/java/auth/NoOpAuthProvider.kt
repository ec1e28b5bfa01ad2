/*
 * Auth service that does nothing: actions are ignored, every yes/no query answers false, and the
 * user is an anonymous one. Callbacks handed in are never invoked, so a caller waiting on a login,
 * verification, deletion or provider lookup receives no result at all.
 */
package auth

import anonymous.AnonymousUser
import app.auth4.AuthCallback
import app.auth4.AuthResult
import auth2.AuthProviderType
import auth2.ProviderIdentity
import auth3.AuthService
import user.User
import user.UserValueEventListener

class NoOpAuthProvider : AuthService {
    /**
     * A new AnonymousUser is built on each call.
     */
    override fun getUser(): User = AnonymousUser()

    override fun loginSignUp(user: User, callback: AuthCallback<AuthResult>) {}
    override fun login(user: User, callback: AuthCallback<AuthResult>) {}
    override fun logout() {
    }

    override fun logoutProvider(provider: AuthProviderType) {}
    override fun signUp(user: User, callback: AuthCallback<AuthResult>) {}
    override fun completeSignUpForUser(user: User) {}
    override fun sendPasswordReset(email: String) {}
    override fun isCurrentUserEmailVerified(callbackWR: AuthCallback<Pair<Boolean, Exception>>) {}
    override fun emailVerificationDeadlineExpired(): Boolean {
        return false
    }

    override fun sendEmailVerificationRequest(callback: AuthCallback<Pair<Boolean, Exception>>) {}
    override fun emailVerificationRequestSent(): Boolean {
        return false
    }

    override fun setEmailVerificationRequestSent(user: User) {}
    override fun deleteUser(callback: AuthCallback<Pair<Boolean, Exception>>) {}
    /**
     * Because both login checks answer false, AuthManager.startLoginProcess always takes the
     * login/sign-up branch and the login observable stays false.
     */
    override fun isLoggedInButNotVerified(): Boolean {
        return false
    }

    override fun isLoggedInAndVerified(): Boolean {
        return false
    }

    override fun getProvidersForEmail(email: String, callback: AuthCallback<Pair<List<String>, Exception>>) {}
    override fun isCurrentUserUsingProvider(providerName: String): Boolean {
        return false
    }

    override fun linkUser(user: User, linkTo: ProviderIdentity, callback: AuthCallback<Any>) {}
    /**
     * Listeners are neither stored nor called, so removing one that was added has no effect
     * either.
     */
    override fun addUserValueEventListener(listener: UserValueEventListener) {}
    override fun removeUserValueEventListener(listener: UserValueEventListener) {}
}
