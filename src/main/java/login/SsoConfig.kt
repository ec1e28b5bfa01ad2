package login

import android.content.SharedPreferences
import app.lifecycle.AppLifecycleManager

/**
 * Settings of the web SSO login: the service's base URL, the app's client id and redirect URI,
 * where tokens are kept, and what runs once the login completes.
 */
class SsoConfig(
    val baseUrl: String,
    val clientId: String,
    val redirectUrl: String,
    val lifecycleTracker: AppLifecycleManager,
    val appSettings: SharedPreferences,
    val launchHomeBehaviourProvider: () -> Unit
)
