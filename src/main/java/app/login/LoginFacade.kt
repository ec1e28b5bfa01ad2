/*
 * Exposes account operations by forwarding each one to the repo of a LoginRepoProvider that the
 * five-argument init stores. Until that happens, every member falls back to a default: actions do
 * nothing, login checks return false, IDs and config return null, activity classes return
 * LoginFacade's own class, and the validator rejects all passwords. The repo is looked up through
 * the resolver again on each call.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import app.account.AccountManager
import app.account.PasswordValidator
import app.auth4.AuthCallback
import app.core.feeds.LoginRepoProvider
import com.renvolia.templateapp.core.startup.Startup

object LoginFacade : AccountManager() {
    /**
     * Set only by the five-argument init. While it is null, every member below takes its fallback.
     */
    private var loginResolver: LoginRepoProvider? = null

    /**
     * Fallback validator for when there is no repo: isValid returns false for any input, so no
     * password passes.
     */
    private class RejectAllPasswordValidator : PasswordValidator {
        override val passwordInvalidText = ""

        override fun isValid(password: String): Boolean = false
    }

    fun init(
        login: Startup.Login?,
        homeActivityClassProvider: () -> Class<*>?,
        launchHomeBehaviourProvider: () -> Unit,
        loginResolver: LoginRepoProvider,
        callback: AuthCallback<Boolean>
    ) {
        // Must be assigned before the delegating call below, because that overload reads
        // loginResolver and would otherwise do nothing.
        this.loginResolver = loginResolver
        init(login, homeActivityClassProvider, launchHomeBehaviourProvider, callback)
    }

    /**
     * The "?: Unit" gives this expression-bodied override a Unit result when the resolver or its
     * repo is null.
     */
    override fun clearDown() = loginResolver?.loginRepo?.clearDown() ?: Unit

    /**
     * Falls back to LoginFacade's own class when there is no repo, so this getter and the similar
     * ones below never return null.
     */
    override val accountCreateActivityClass: Class<*>
        get() = loginResolver?.loginRepo?.accountCreateActivityClass ?: LoginFacade::class.java

    override val almostDoneActivityClass: Class<*>
        get() = loginResolver?.loginRepo?.almostDoneActivityClass ?: LoginFacade::class.java

    override val emailVerificationActivityClass: Class<*>
        get() = loginResolver?.loginRepo?.emailVerificationActivityClass ?: LoginFacade::class.java

    override val forgotPasswordActivityClass: Class<*>
        get() = loginResolver?.loginRepo?.forgotPasswordActivityClass ?: LoginFacade::class.java

    override fun deleteUser(callback: AuthCallback<Pair<Boolean, Exception>>) = loginResolver?.loginRepo?.deleteUser(callback) ?: Unit

    /**
     * Forwards to the repo. With no resolver set, the call is dropped and the callback is never
     * invoked.
     */
    override fun init(
        login: Startup.Login?,
        homeActivityClassProvider: () -> Class<*>?,
        launchHomeBehaviourProvider: () -> Unit,
        callback: AuthCallback<Boolean>
    ) {
        loginResolver?.loginRepo?.init(login, homeActivityClassProvider, launchHomeBehaviourProvider, callback)
    }

    /**
     * Without a repo, every read returns a new, empty MutableLiveData, so observers attached to it never
     * receive updates.
     */
    val loggedInObs: MutableLiveData<Boolean>
        get() = loginResolver?.loginRepo?.loggedIn ?: MutableLiveData()

    override val loginConfig: Startup.Login?
        get() = loginResolver?.loginRepo?.loginConfig

    override val loginSignupActivityClass: Class<*>
        get() = loginResolver?.loginRepo?.loginSignupActivityClass ?: LoginFacade::class.java

    override val passwordActivityClass: Class<*>
        get() = loginResolver?.loginRepo?.passwordActivityClass ?: LoginFacade::class.java

    /**
     * Each read without a repo builds a new RejectAllPasswordValidator.
     */
    override val passwordValidator: PasswordValidator
        get() = loginResolver?.loginRepo?.passwordValidator ?: RejectAllPasswordValidator()

    override val userID: String?
        get() = loginResolver?.loginRepo?.userID

    /**
     * Both login checks report false when the resolver or its repo is missing.
     */
    override fun isLoggedIn(): Boolean = loginResolver?.loginRepo?.isLoggedIn() ?: false

    override fun isLoggedInAndVerified(): Boolean = loginResolver?.loginRepo?.isLoggedInAndVerified() ?: false

    override fun launchPrivacyCenter() = loginResolver?.loginRepo?.launchPrivacyCenter() ?: Unit

    override fun logout() = loginResolver?.loginRepo?.logout() ?: Unit

    override fun onTermsAgreed() = loginResolver?.loginRepo?.onTermsAgreed() ?: Unit

    override fun startLoginProcess(isStartup: Boolean) = loginResolver?.loginRepo?.startLoginProcess(isStartup) ?: Unit
}
