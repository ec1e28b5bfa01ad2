package app.account

import androidx.lifecycle.MutableLiveData
import app.auth4.AuthCallback
import com.renvolia.templateapp.core.startup.Startup

/**
 * A login service: its screens, its user and its session. LoginFacade forwards to the one the app
 * supplies; an app built without login supplies NoLoginManager.
 */
abstract class AccountManager : UserProfile {

    /**
     * Posts the login state as it changes.
     */
    val loggedIn = MutableLiveData<Boolean>()

    open val loginConfig: Startup.Login? = null

    abstract val accountCreateActivityClass: Class<*>
    abstract val almostDoneActivityClass: Class<*>
    abstract val emailVerificationActivityClass: Class<*>
    abstract val forgotPasswordActivityClass: Class<*>
    abstract val loginSignupActivityClass: Class<*>
    abstract val passwordActivityClass: Class<*>

    abstract val passwordValidator: PasswordValidator

    /**
     * The callback gets true once login is set up and usable.
     */
    abstract fun init(
        login: Startup.Login?,
        homeActivityClassProvider: () -> Class<*>?,
        launchHomeBehaviourProvider: () -> Unit,
        callback: AuthCallback<Boolean>
    )

    abstract fun clearDown()

    abstract fun deleteUser(callback: AuthCallback<Pair<Boolean, Exception>>)

    abstract fun isLoggedIn(): Boolean

    abstract fun isLoggedInAndVerified(): Boolean

    abstract fun launchPrivacyCenter()

    abstract fun logout()

    abstract fun onTermsAgreed()

    abstract fun startLoginProcess(value: Boolean)
}
