/*
 * Runs a single-sign-on login against an OIDC-style server by opening a web login screen,
 * exchanging the returned code for tokens, fetching the profile, refreshing tokens and logging
 * out. Each network call builds an HttpFeedProvider request, wraps it in a feed, and reads results
 * from a channel in a main-thread coroutine, passing the outcome to a callback. Tokens and the
 * user id live in the SharedPreferences from the config, while isLoggedIn holds only in-memory
 * state. init must run before any other call, because every network method does nothing, and never
 * calls its callback, while config is null.
 */
package ssologin

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.renvolia.framework.gson.InterfaceAdapter
import com.renvolia.templateapp.ninessologin.view.activity.loginwebview.LoginWebViewActivity
import feed.http.HttpFeedProvider
import feed.http.HttpHeaderBuilder
import feed.http.RequestConfig
import feed.CachePolicy
import feed.FeedConfig
import feed.HttpMethod
import logging.Logger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.feed.PassthroughFeedHandler
import login.LoginFeed
import login.LoginFeedData
import login.ProfileFeed
import login.ProfileFeedData
import login.SsoConfig
import app.account.UserProfile

object WebSSOLogin : UserProfile {

    /**
     * Set by init and cleared by clearDown; every other method reads the base URL, client id,
     * redirect URL and preferences from it.
     */
    private var config: SsoConfig? = null

    /**
     * In-memory only: set true when tokens are saved, and false on logout or when a refresh is
     * rejected with 401; it stays unset until one of these happens.
     */
    var isLoggedIn: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Keeps the most recent feed of each kind so clearDown and logout can stop it; starting a new
     * request replaces the reference without stopping the earlier feed.
     */
    internal var loginFeed: LoginFeed? = null
    internal var profileFeed: ProfileFeed? = null
    internal var logoutFeed: PassthroughFeedHandler? = null

    fun init(config: SsoConfig) {
        Logger.d(this, "init")
        this.config = config
    }

    /**
     * Stops all three feeds and drops config, after which every config-guarded method becomes a
     * no-op until init is called again.
     */
    fun clearDown() {
        Logger.d(this, "cleanUp")
        loginFeed?.stopFeed()
        loginFeed = null
        logoutFeed?.stopFeed()
        logoutFeed = null
        profileFeed?.stopFeed()
        profileFeed = null
        config = null
    }

    // Launch the login webview for the user to log in
    fun startLoginProcess(context: Activity, bundle: Bundle? = null) {
        // The new activity starts in a fresh task, and finishAffinity then closes the calling
        // activity and those below it with the same affinity, so no back stack remains behind the
        // login screen.
        Logger.d(this, "startLoginProcess")
        val intent = Intent(context, LoginWebViewActivity::class.java)
        intent.addFlags(
            // Clears the existing task
            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    // Starts the activity in a new task
                    Intent.FLAG_ACTIVITY_NEW_TASK
        )
        context.startActivity(intent, bundle)
        context.finishAffinity()
    }

    // Open the url in an external browser
    fun launchExternal(url: String) {
        // Does nothing when config, its tracker or its current activity is null; the result comes
        // back to that activity under request code 2.
        config?.lifecycleTracker?.currentActivity?.startActivityForResult(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            2
        )
    }

    fun performAuthCodeExchange(authCode: String, verifier: String, callback: (Boolean) -> Unit) {
        Logger.i(this, "performAuthCodeExchange")
        // The holder lets the callback be nulled after its first call, so later channel emissions
        // cannot report twice.
        val callbackRef: Ref.ObjectRef<((Boolean) -> Unit)?> = Ref.ObjectRef()
        callbackRef.element = callback
        config?.let { config ->
            val map: HashMap<String, String> = HashMap()
            map["grant_type"] = "authorization_code"
            map["code"] = authCode
            map["client_id"] = config.clientId
            map["code_verifier"] = verifier
            map["redirect_uri"] = config.redirectUrl
            val requestProvider = HttpFeedProvider()
            val url = "${config.baseUrl}/oidc/token"

            // Gson turns the map into a flat JSON object such as
            // {"grant_type":"authorization_code","code":"..."} that is sent as the POST body.
            val json = if (HashMap::class.java.isInterface) {
                GsonBuilder()
                    .registerTypeAdapter(HashMap::class.java, InterfaceAdapter())
                    .create().toJson(map, HashMap::class.java)
            } else {
                GsonBuilder().create().toJson(map, HashMap::class.java)
            }
            val headerBuilder = HttpHeaderBuilder().apply {
                contentType = "application/json"
                addHeader("Accept", "application/json")
            }
            requestProvider.config = RequestConfig(
                feedName = "NINE_WEB_LOGIN_FEED",
                url = url,
                headerBuilder = headerBuilder,
                method = HttpMethod.POST,
                followRedirects = false,
                postData = json
            )
            val feedConfig = FeedConfig(cachePolicy = CachePolicy.NETWORK_ONLY, feedProvider = requestProvider)
            val feed = LoginFeed(feedConfig)
            loginFeed = feed
            // Runs on the main dispatcher so saveTokens can set isLoggedIn.value, which LiveData
            // only accepts on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                feed.startFeedAsync()?.openSubscription()?.let { channel ->
                    channel.run {
                        try {
                            // Loops until the feed closes its channel; the finally block cancels
                            // the subscription whether the loop ends normally or the coroutine is
                            // cancelled.
                            for (r in this) {
                                val data = r.data as LoginFeedData?
                                if (r.successful == true && data != null) {
                                    Logger.i(this@WebSSOLogin, "Example login feed loaded successfully")
                                    // Tokens are stored and isLoggedIn is set true before the
                                    // profile call, so the user counts as logged in even if the
                                    // profile request then fails.
                                    saveTokens(config.appSettings, data.accessToken, data.refreshToken)
                                    data.accessToken?.let { accessToken ->
                                        fetchProfile(accessToken) {
                                            callbackRef.element?.invoke(true)
                                            callbackRef.element = null
                                        }
                                    } ?: run {
                                        // A success response without an access token skips the
                                        // profile call and reports true straight away.
                                        callbackRef.element?.invoke(true)
                                        callbackRef.element = null
                                    }
                                } else {
                                    r.exception?.let { e ->
                                        Logger.e(this@WebSSOLogin, e, "Problem loading example login feed")
                                    } ?: run {
                                        Logger.e(this@WebSSOLogin, "Problem loading example login feed")
                                    }
                                    // Any unsuccessful result, or a successful one with no data,
                                    // reports false and leaves stored tokens unchanged.
                                    callbackRef.element?.invoke(false)
                                    callbackRef.element = null
                                }
                            }
                        } finally {
                            cancel()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only invokes the home-screen provider from config; no state is changed here.
     */
    fun loginComplete() {
        Logger.i(this, "loginComplete")
        config?.launchHomeBehaviourProvider?.invoke()
    }

    fun refreshToken(callback: (Boolean) -> Unit) {
        val callbackRef: Ref.ObjectRef<((Boolean) -> Unit)?> = Ref.ObjectRef()
        callbackRef.element = callback
        Logger.i(this, "refreshToken")
        config?.let { config ->
            val refreshToken = config.appSettings.getString("web_sso_refresh_token", "") ?: ""
            val map: HashMap<String, String> = HashMap()
            map["grant_type"] = "refresh_token"
            map["refresh_token"] = refreshToken
            map["client_id"] = config.clientId
            val requestProvider = HttpFeedProvider()
            val url = "${config.baseUrl}/oidc/token"

            val json = if (HashMap::class.java.isInterface) {
                GsonBuilder()
                    .registerTypeAdapter(HashMap::class.java, InterfaceAdapter())
                    .create().toJson(map, HashMap::class.java)
            } else {
                GsonBuilder().create().toJson(map, HashMap::class.java)
            }
            val headerBuilder = HttpHeaderBuilder().apply {
                contentType = "application/json"
                addHeader("Accept", "application/json")
            }
            requestProvider.config = RequestConfig(
                feedName = "NINE_WEB_LOGIN_REFRESH_TOKEN_FEED",
                url = url,
                headerBuilder = headerBuilder,
                method = HttpMethod.POST,
                followRedirects = false,
                postData = json
            )
            val feedConfig = FeedConfig(cachePolicy = CachePolicy.NETWORK_ONLY, feedProvider = requestProvider)
            val feed = LoginFeed(feedConfig)
            loginFeed = feed
            CoroutineScope(Dispatchers.Main).launch {
                feed.startFeedAsync()?.openSubscription()?.let { channel ->
                    channel.run {
                        try {
                            for (r in this) {
                                val data = r.data as LoginFeedData?
                                if (r.successful == true && data != null) {
                                    Logger.i(this@WebSSOLogin, "Example login refresh token feed loaded successfully")
                                    // A successful refresh overwrites both stored tokens and then
                                    // reloads the profile exactly as the code exchange does.
                                    saveTokens(config.appSettings, data.accessToken, data.refreshToken)
                                    data.accessToken?.let { accessToken ->
                                        fetchProfile(accessToken) {
                                            callbackRef.element?.invoke(true)
                                            callbackRef.element = null
                                        }
                                    } ?: run {
                                        callbackRef.element?.invoke(true)
                                        callbackRef.element = null
                                    }
                                } else {
                                    r.exception?.let { e ->
                                        Logger.e(this@WebSSOLogin, e, "Problem loading example login refresh token feed")
                                    } ?: run {
                                        Logger.e(this@WebSSOLogin, "Problem loading example login refresh token feed")
                                    }
                                    // Only a 401 counts as a rejected refresh: it wipes the stored
                                    // user and reports false. Any other failure, for example a 500
                                    // or a network error with no code, reports true and keeps the
                                    // old tokens.
                                    if (r.responseCode == 401) {
                                        // Refresh token rejected: clear the stored user
                                        Logger.i(this@WebSSOLogin, "Response code 401 : deleting user..")
                                        clearStoredUser(config)
                                        isLoggedIn.value = false
                                        callbackRef.element?.invoke(false)
                                    } else {
                                        callbackRef.element?.invoke(true)
                                    }
                                    callbackRef.element = null
                                }
                            }
                        } finally {
                            cancel()
                        }
                    }
                }
            }
        }
    }

    internal fun fetchProfile(accessToken: String, callback: (Boolean) -> Unit) {
        Logger.i(this, "refreshProfile")
        val callbackRef: Ref.ObjectRef<((Boolean) -> Unit)?> = Ref.ObjectRef()
        callbackRef.element = callback
        config?.let { config ->
            val requestProvider = HttpFeedProvider()
            // The access token and client id go in the query string of a GET, so no body or
            // content type is set.
            val url = "${config.baseUrl}/oidc/me?client_id=${config.clientId}&token=$accessToken"
            val headerBuilder = HttpHeaderBuilder().apply {
                addHeader("Accept", "application/json")
            }
            requestProvider.config = RequestConfig(
                feedName = "NINE_WEB_LOGIN_PROFILE_FEED",
                url = url,
                headerBuilder = headerBuilder,
                method = HttpMethod.GET,
                followRedirects = false
            )
            val feedConfig = FeedConfig(cachePolicy = CachePolicy.NETWORK_ONLY, feedProvider = requestProvider)
            val feed = ProfileFeed(feedConfig)
            profileFeed = feed
            CoroutineScope(Dispatchers.Main).launch {
                feed.startFeedAsync()?.openSubscription()?.let { channel ->

                    channel.run {
                        try {
                            for (r in this) {
                                val data = r.data as ProfileFeedData?
                                if (r.successful == true && data != null) {
                                    Logger.i(this@WebSSOLogin, "Example login profile feed loaded successfully")
                                    // The nuid field from the profile response becomes the stored
                                    // user id that userID reads back.
                                    saveUserId(config.appSettings, data.nuid)
                                    // Reports true only on a successful response carrying data;
                                    // the callers above ignore this value.
                                    callbackRef.element?.invoke(true)
                                    callbackRef.element = null
                                } else {
                                    r.exception?.let { e ->
                                        Logger.e(this@WebSSOLogin, e, "Problem loading example profile feed")
                                    } ?: run {
                                        Logger.e(this@WebSSOLogin, "Problem loading example profile feed")
                                    }
                                    callbackRef.element?.invoke(false)
                                    callbackRef.element = null
                                }
                            }
                        } finally {
                            cancel()
                        }
                    }
                }
            }
        }
    }

    fun logout(callback: (Boolean) -> Unit) {
        Logger.i(this, "logout")
        val callbackRef: Ref.ObjectRef<((Boolean) -> Unit)?> = Ref.ObjectRef()
        callbackRef.element = callback
        config?.let { config ->
            // A code exchange or refresh still running would store its tokens again after this.
            loginFeed?.stopFeed()
            profileFeed?.stopFeed()
            // isLoggedIn turns false at once, before the server replies, so observers update even
            // if the logout request fails.
            isLoggedIn.value = false
            // Read here because clearStoredUser at the end of this block removes the key; the
            // cookie header has already captured the value by then.
            val accessToken = config.appSettings.getString("web_sso_access_token", "") ?: ""

            val requestProvider = HttpFeedProvider()
            val url = "${config.baseUrl}/api/logout?client_id=${config.clientId}"
            val headerBuilder = HttpHeaderBuilder().apply {
                addHeader("Cookie", "_nine_login=$accessToken")
            }
            requestProvider.config = RequestConfig(
                feedName = "NINE_WEB_LOGOUT_FEED",
                url = url,
                headerBuilder = headerBuilder,
                followRedirects = false
            )
            val feedConfig = FeedConfig(cachePolicy = CachePolicy.NETWORK_ONLY, feedProvider = requestProvider)
            // Unlike the other requests, this one sets no HttpMethod, so it uses whatever
            // RequestConfig defaults to.
            logoutFeed = PassthroughFeedHandler(feedConfig)
            CoroutineScope(Dispatchers.Main).launch {
                logoutFeed?.startFeedAsync()?.openSubscription()?.let { channel ->
                    channel.run {
                        try {
                            for (r in this) {
                                val data = r.data
                                if (r.successful == true && data != null) {
                                    Logger.i(this@WebSSOLogin, "Example logout feed successful")
                                    // The callback reports only the server outcome; local
                                    // credentials are cleared regardless of what it says.
                                    callbackRef.element?.invoke(true)
                                    callbackRef.element = null
                                } else {
                                    r.exception?.let { e ->
                                        Logger.e(this@WebSSOLogin, e, "Problem loading example logout feed")
                                    } ?: run {
                                        Logger.e(this@WebSSOLogin, "Problem loading example logout feed")
                                    }
                                    callbackRef.element?.invoke(false)
                                    callbackRef.element = null
                                }
                            }
                        } finally {
                            cancel()
                        }
                    }
                }
            }
            // Runs right after the coroutine is launched, without waiting for the response, so
            // stored tokens and user id are gone before the callback fires.
            clearStoredUser(config)
        }
    }

    /**
     * Checks only that the refresh-token key exists; SharedPreferences treats putString with null
     * as removal, so a response without a refresh token leaves no key and this returns false.
     */
    fun hasExistingUser(): Boolean = config?.let { config ->
        config.appSettings.contains("web_sso_refresh_token")
    } ?: false

    /**
     * Reflects only this process; a user with stored tokens still reads false here until a login
     * or refresh sets it.
     */
    fun isLoggedInForCurrentSession() = isLoggedIn.value ?: false

    /**
     * Null when config is unset or no profile has been saved.
     */
    override val userID: String? get() = config?.appSettings?.getString("web_sso_user_id", null)

    /**
     * The challenge must come from generateCodeChallengeAndVerifier, with the matching verifier
     * kept for performAuthCodeExchange. If config is null, each template inserts the text null.
     */
    fun generateWebLoginUrl(codeChallenge: String) =
        "${config?.baseUrl}/oidc/auth" +
                "?client_id=${config?.clientId}" +
                "&scope=openid+userinfo:all+offline_access" +
                "&response_type=code" +
                "&response_mode=custom" +
                "&code_challenge=$codeChallenge" +
                "&code_challenge_method=S256" +
                "&redirect_uri=${config?.redirectUrl}"

    /**
     * The Pair holds the verifier first and the challenge second. Thirty-two random bytes encode
     * to a 43-character URL-safe verifier without padding. Its SHA-256 digest, also 32 bytes,
     * encodes to a 43-character challenge, matching the S256 method named in the login URL.
     */
    fun generateCodeChallengeAndVerifier(): Pair<String, String?> {
        val verifierBytes = ByteArray(32)
        SecureRandom().nextBytes(verifierBytes)
        val verifier = Base64.encodeToString(verifierBytes, Base64.URL_SAFE.or(Base64.NO_PADDING).or(Base64.NO_WRAP))
        var challenge: String? = null
        try {
            // The verifier is hashed as its ASCII text, not as the raw random bytes, which is the
            // form the server recomputes from the code_verifier field.
            val bytes = verifier.toByteArray(StandardCharsets.US_ASCII)
            with(MessageDigest.getInstance("SHA-256")) {
                update(bytes, 0, bytes.size)
                challenge = Base64.encodeToString(digest(), Base64.URL_SAFE.or(Base64.NO_PADDING).or(Base64.NO_WRAP))
            }
        } catch (e: Exception) {
            // If hashing throws, the exception is only printed and the challenge stays null while
            // the verifier is still returned.
            e.printStackTrace()
        }
        return Pair(verifier, challenge)
    }

    /**
     * Also marks the session logged in, so it must be called on the main thread, which all its
     * callers in this object are.
     */
    private fun saveTokens(sharedPreferences: SharedPreferences, accessToken: String?, refreshToken: String?) {
        isLoggedIn.value = true
        // apply writes to memory at once and to disk in the background.
        with(sharedPreferences.edit()) {
            putString("web_sso_access_token", accessToken)
            putString("web_sso_refresh_token", refreshToken)
            apply()
        }
    }

    private fun saveUserId(sharedPreferences: SharedPreferences, userId: String?) {
        with(sharedPreferences.edit()) {
            putString("web_sso_user_id", userId)
            apply()
        }
    }

    private fun clearStoredUser(config: SsoConfig) {
        // commit writes synchronously, unlike the apply calls above, so the removal has reached
        // disk when logout or a rejected refresh continues.
        with(config.appSettings.edit()) {
            remove("web_sso_user_id")
            remove("web_sso_access_token")
            remove("web_sso_refresh_token")
            commit()
        }
    }

}
