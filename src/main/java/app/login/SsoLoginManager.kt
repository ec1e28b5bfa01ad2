package app.login

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.account.UserProfile
import app.lifecycle3.ActivityLifecycleTracker
import logging.Logger
import app.sso.SsoConfig
import app.ssologin.SsoLoginClient
import com.renvolia.templateapp.core.startup.Startup

/**
 * Thin wrapper over SsoLoginClient.
 */
object SsoLoginManager : UserProfile {

    /**
     * Callback that discards the logout result; the shared IGNORE instance avoids a new allocation
     * per call.
     */
    private class NoOpBooleanCallback() : (Boolean) -> Unit {
        override operator fun invoke(p1: Boolean) = onResult(p1)

        fun onResult(result: Boolean) = Unit

        companion object {
            val IGNORE = NoOpBooleanCallback()
        }
    }

    override val userID: String?
        get() = SsoLoginClient.getUserID()

    fun init(login: Startup.NineGroupSSOLogin?, appSettings: SharedPreferences, launchHomeBehaviourProvider: () -> Unit) {
        Logger.d(this, "init")
        // A null login leaves SsoLoginClient uninitialised. Missing fields are passed as empty
        // strings.
        login?.let {
            val baseUrl = it.baseUrl ?: ""
            // The "#PLATFORM#" placeholder in the client id is replaced with "android".
            val clientId = it.clientId?.replace("#PLATFORM#", "android") ?: ""
            val callbackUri = it.callbackUri ?: ""
            SsoLoginClient.init(
                SsoConfig(
                    baseUrl = baseUrl,
                    clientId = clientId,
                    callbackUri = callbackUri,
                    lifecycleTracker = ActivityLifecycleTracker,
                    appSettings = appSettings,
                    launchHomeBehaviourProvider = launchHomeBehaviourProvider
                )
            )
        }
    }


    fun clearDown() {
        Logger.d(this, "cleanUp")
        SsoLoginClient.clearDown()
    }

    fun isLoggedInForCurrentSession() = SsoLoginClient.isLoggedInForCurrentSession()

    fun startLoginProcess(context: Activity, bundle: Bundle? = null) = run {
        Logger.d(this, "startLoginProcess")
        SsoLoginClient.startLoginProcess(context, bundle)
    }

    fun logout() = SsoLoginClient.logout(NoOpBooleanCallback.IGNORE)

    /**
     * Falls back to a fresh, empty MutableLiveData when the client returns null.
     */
    val loggedInObs: MutableLiveData<Boolean> get() = SsoLoginClient.isLoggedIn() ?: MutableLiveData()
}
