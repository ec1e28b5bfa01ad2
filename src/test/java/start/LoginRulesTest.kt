/*
 * Runs the web SSO login against a local OIDC server on port 8090, with tokens kept in a private
 * "sso-rules" preferences file. Each test starts the server and re-initialises WebSSOLogin before
 * it runs, and stops the server afterwards. authorize fetches the login URL without following
 * redirects and takes the code from the callback redirect. await turns the callback-style calls
 * into a Boolean by pumping the main looper. The tests cover the PKCE code exchange, token refresh
 * and the wipe of a rejected refresh token. They also cover which feature visibility values lock
 * or hide a feature by login state.
 */
package start

import android.os.Looper
import app.lifecycle3.ActivityLifecycleTracker
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.LoginFeatureVisibility
import login.SsoConfig
import oidcserver.OidcServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ssologin.WebSSOLogin
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.time.Duration
import java.util.Base64

/** The rules the logins rest on: the web SSO's PKCE code exchange, token refresh and its 401 wipe; lock and visibility by login state. */
@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {
    /**
     * Mode 0 is MODE_PRIVATE. The tests read and write token keys here directly.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sso-rules", 0)
    private lateinit var server: OidcServer

    @Before
    fun setUp() {
        // The port matches the base URL and callback passed to SsoConfig below.
        server = OidcServer(8090).start()
        WebSSOLogin.init(SsoConfig("http://127.0.0.1:8090", "radio-android", "http://127.0.0.1:8090/callback",
            ActivityLifecycleTracker, prefs) {})
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The call's callback stores the result. The loop pumps the main looper in 50 ms steps plus a
     * 10 ms real sleep, for up to 5 s of real time, and result!! throws if no answer arrived by
     * then.
     */
    private fun await(call: ((Boolean) -> Unit) -> Unit): Boolean {
        var result: Boolean? = null
        call { result = it }
        val end = System.nanoTime() + Duration.ofSeconds(5).toNanos()
        while (result == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return result!!
    }

    /** The sign-in page's answer to the login URL: the code in its redirect to the callback. */
    private fun authorize(challenge: String): String {
        val connection = URL(WebSSOLogin.generateWebLoginUrl(challenge)).openConnection() as HttpURLConnection
        // Without this, the connection would follow the redirect and the Location header holding
        // the code could not be read.
        connection.instanceFollowRedirects = false
        val location = connection.getHeaderField("Location")
        assertTrue(location, location.startsWith("http://127.0.0.1:8090/callback?code="))
        // Takes everything after the first "code=", so any later query parameters would stay
        // attached to the code.
        return location.substringAfter("code=")
    }

    private fun signIn(): String {
        val (verifier, challenge) = WebSSOLogin.generateCodeChallengeAndVerifier()
        // A fresh challenge and code per sign-in; a false exchange fails here before the access
        // token is read.
        assertTrue(await { WebSSOLogin.performAuthCodeExchange(authorize(challenge!!), verifier, it) })
        return prefs.getString("web_sso_access_token", null)!!
    }

    @Test
    fun theCodeIsExchangedOnlyWithTheVerifierOfItsChallenge() {
        val (verifier, challenge) = WebSSOLogin.generateCodeChallengeAndVerifier()
        val digest = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())
        // S256 rule: the challenge is the unpadded base64url SHA-256 digest of the verifier.
        assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(digest), challenge)
        // A fresh code is fetched for each exchange. The reversed verifier must be refused and
        // must leave no user behind.
        assertFalse(await { WebSSOLogin.performAuthCodeExchange(authorize(challenge!!), verifier.reversed(), it) })
        assertFalse(WebSSOLogin.hasExistingUser())
        assertTrue(await { WebSSOLogin.performAuthCodeExchange(authorize(challenge!!), verifier, it) })
        assertTrue(WebSSOLogin.hasExistingUser())
        assertNotNull(WebSSOLogin.userID)
    }

    @Test
    fun aRefreshRenewsTheTokensAndARejectedOneWipesTheUser() {
        val first = signIn()
        assertTrue(await { WebSSOLogin.refreshToken(it) })
        assertNotEquals(first, prefs.getString("web_sso_access_token", null))
        // commit writes synchronously, so the next refresh already sends the rejected token.
        prefs.edit().putString("web_sso_refresh_token", "revoked").commit()
        assertFalse(await { WebSSOLogin.refreshToken(it) })
        assertFalse(WebSSOLogin.hasExistingUser())
        // A rejected refresh removes the stored access token as well as the user.
        assertEquals(null, prefs.getString("web_sso_access_token", null))
    }

    @Test
    fun featuresLockOrHideByLoginState() {
        fun feature(visibility: LoginFeatureVisibility?) =
            Startup.Station.Feature().apply { loginFeatureVisibility = visibility }
        val locked = feature(LoginFeatureVisibility.LOCKED)
        // LOCKED still shows the feature while logged out, but locked; logging in lifts the lock.
        assertTrue(locked.shouldLockForLoginState(false) && locked.shouldShowForLoginState(false))
        assertFalse(locked.shouldLockForLoginState(true))
        assertFalse(feature(LoginFeatureVisibility.WHEN_LOGGED_IN).shouldShowForLoginState(false))
        assertTrue(feature(LoginFeatureVisibility.WHEN_LOGGED_IN).shouldShowForLoginState(true))
        assertFalse(feature(LoginFeatureVisibility.WHEN_LOGGED_OUT).shouldShowForLoginState(true))
        // With no visibility set, the feature is not locked while logged out.
        assertFalse(feature(null).shouldLockForLoginState(false))
    }
}
