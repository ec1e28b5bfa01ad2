/*
 * Declares the account operations an auth UI calls through one object, without implementing any of
 * them. It covers queries on the signed-in state, actions on the account, and the settings for
 * launching the home screen. The type parameter ties each facade to its own BaseConfig subtype, so
 * its config property is read and written with that type and needs no cast. The asynchronous calls
 * return nothing and report through an AuthCallback. Several of them deliver a Pair that carries
 * the result value beside an Exception.
 */
package base

import android.os.Bundle
import androidx.databinding.ObservableField
import app.auth4.AuthCallback
import app.auth4.AuthResult
import auth2.AuthProviderType
import auth2.ProviderIdentity
import user.User

/**
 * Base of an auth UI facade: a config typed to the facade's own BaseConfig subtype, and the
 * account calls the screens make through it.
 */
abstract class BaseFacade<C : BaseConfig> {
    /**
     * Typed as the subclass's own config type C rather than BaseConfig, and mutable, so a facade's
     * config can be replaced after construction.
     */
    abstract var config: C
    abstract val genderHint: String
    abstract val genderNames: List<String>
    abstract val homeActivityClass: Class<*>?
    abstract val launchHomeBehaviour: (() -> Unit)?
    abstract val loginObservable: ObservableField<Boolean>?
    abstract val user: User?

    abstract fun completeSignUpForUser(user: User)
    /**
     * Like the other Pair callbacks here, the outcome comes back through the callback rather than
     * a return value, with the flag and an Exception side by side.
     */
    abstract fun deleteUser(callback: AuthCallback<Pair<Boolean, Exception>>)
    abstract fun emailVerificationDeadlineExpired(): Boolean
    abstract fun emailVerificationRequestSent(): Boolean
    abstract fun getProvidersForEmail(email: String?, callback: AuthCallback<Pair<List<String>, Exception>>)
    abstract fun isCurrentUserEmailVerified(callback: AuthCallback<Pair<Boolean, Exception>>)
    abstract fun isCurrentUserUsingProvider(providerName: String): Boolean
    abstract fun isFinishByLaunchingHome(): Boolean
    abstract fun isLoggedInAndVerified(): Boolean
    abstract fun isLoggedInButNotVerified(): Boolean
    abstract fun linkUser(user: User, linkTo: ProviderIdentity, callback: AuthCallback<Any>)
    abstract fun loginProcessComplete()
    abstract fun loginSignUpUser(user: User, callback: AuthCallback<AuthResult>)
    abstract fun loginUser(user: User, callback: AuthCallback<AuthResult>)
    abstract fun logout()
    abstract fun logoutProvider(provider: AuthProviderType)
    abstract fun sendEmailVerificationRequest(callback: AuthCallback<Pair<Boolean, Exception>>)
    abstract fun sendPasswordReset(email: String)
    abstract fun setEmailVerificationRequestSent(user: User)
    abstract fun signUpUser(user: User, callback: AuthCallback<AuthResult>)
    /**
     * Two overloads exist; the second also takes a Bundle, which may be null.
     */
    abstract fun startLoginProcess(value: Boolean)
    abstract fun startLoginProcess(value: Boolean, bundle: Bundle?)

    /**
     * Shows a short message to the user.
     */
    abstract fun toast(message: String)
}
