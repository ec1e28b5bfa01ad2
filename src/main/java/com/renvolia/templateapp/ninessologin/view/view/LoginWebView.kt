/*
 * Runs an in-app web login that uses a code challenge and verifier pair, generated once when the
 * view is built. A LoginCallback given to setCallback receives the controls that start the flow:
 * an existing user first tries a token refresh, and on failure or with no user the view clears
 * cookies and loads the login URL built from the challenge. Finished pages are watched for a
 * /callback path carrying a code parameter, that code is exchanged once with the verifier, and
 * each stage is reported through the callback's login states.
 */
package com.renvolia.templateapp.ninessologin.view.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.webkit.CookieManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.renvolia.framework.mvvvm.view.AIMWebView
import app.resources6.Releasable
import logging.Logger
import login.LoginCallback
import login.LoginControls
import login.LoginState
import ssologin.WebSSOLogin as NineSSOLogin
import ninessologin.R
import app.ui.WebViewCallback
import app.ui.WebViewControls

class LoginWebView : FrameLayout, WebViewCallback {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var callback: LoginCallback? = null
    /**
     * Set only by onAttached, so loadUrl calls made before the web view attaches do nothing.
     */
    private var controls: WebViewControls? = null
    private var progressBar: ProgressBar? = null
    private var webView: AIMWebView? = null

    /**
     * Filled once in initView, so every retry through showLogin reuses the same challenge and the
     * exchange uses the matching verifier.
     */
    private var codeVerifier: String? = null
    private var codeChallenge: String? = null

    /**
     * Keeps repeated finished-page events for the callback URL from exchanging the same code
     * twice; showLogin clears it for the next attempt.
     */
    private var exchangeAttempted = false

    init {
        initView()
    }

    /**
     * Registers a release hook whose dispose runs cleanDown, then hands the callback the controls
     * through which it starts the login.
     */
    fun setCallback(callback: LoginCallback) {
        this.callback = callback
        callback.acquire(object : Releasable {
            override fun dispose() {
                cleanDown()
            }
        })
        callback.setControls(startLoginListener)
    }

    private val startLoginListener = object : LoginControls {
        override fun startLoginProcess() {
            startLogin()
        }
    }

    private fun startLogin() {
        if (NineSSOLogin.hasExistingUser()) {
            Logger.i(this, "User exists, attempt to refresh token...")
            callback?.onLoginStateChange(LoginState.TOKEN_REFRESH)
            // A true result reports LOGIN_COMPLETE; false falls back to the full web login.
            NineSSOLogin.refreshToken { result ->
                if (result)
                    callback?.onLoginStateChange(LoginState.LOGIN_COMPLETE)
                else
                    showLogin()
            }
        } else
            showLogin()
    }

    /**
     * Once the callback is cleared, results of a refresh or exchange still in flight report to
     * nobody.
     */
    private fun cleanDown() {
        Logger.d(this, "cleanDown")
        this.callback = null
        controls?.clearDown()
        controls = null
    }

    private fun initView() {
        Logger.d(this, "init")
        inflate(context, R.layout.login_web_view, this)
        progressBar = findViewById(R.id.prgWebView)
        // Registers this view for the web view's page and URL events.
        webView = findViewById<AIMWebView?>(R.id.webView)?.also { it.setCallback(this) }
        NineSSOLogin.generateCodeChallengeAndVerifier().also { p ->
            codeVerifier = p.first
            codeChallenge = p.second
        }
    }

    override fun onAttached(controls: WebViewControls) {
        this.controls = controls
    }

    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        when {
            // URLs with an http or https scheme load in the web view, and other non-empty URLs go to
            // `launchExternal`. It always returns true, so the WebView never loads a URL on its
            // own.
            url?.contains(Regex("^(?i)https?:")) == true -> controls?.loadUrl(url)
            url.isNullOrEmpty() -> {}
            else -> {
                // A failed external launch is only logged; the current page stays shown.
                try {
                    NineSSOLogin.launchExternal(url)
                } catch (e: Exception) {
                    Logger.e(this, "shouldOverrideUrlLoading: ${e.message}")
                }
            }
        }
        return true
    }

    override fun onLoadError() {}

    override fun onLoaded() {
        progressBar?.visibility = View.GONE
    }

    override fun onLoading() {
        progressBar?.visibility = View.VISIBLE
    }

    override fun onPageFinished(url: String?) {
        url?.let {
            Uri.parse(it)
        }?.also { u ->
            u.path?.also { p ->
                u.getQueryParameter("code")?.also { code ->
                    val isUserHome = p == "/callback"
                    if (isUserHome && !exchangeAttempted) {
                        // only attempt to exchange once
                        exchangeAttempted = true
                        // The flag is set before this check, so a missing verifier also blocks
                        // later tries until showLogin resets it.
                        codeVerifier?.also { verifier ->
                            // we have the code now attempt to exchange for a user session etc ...
                            Logger.i(this, "attempt auth code exchange...")
                            callback?.onLoginStateChange(LoginState.AUTH_CODE_EXCHANGE)
                            NineSSOLogin.performAuthCodeExchange(
                                authCode = code,
                                verifier = verifier
                            ) { exchangeSuccess ->
                                when (exchangeSuccess) {
                                    true -> {
                                        // we've completed the login process and now have an access token etc
                                        callback?.onLoginStateChange(LoginState.LOGIN_COMPLETE)
                                        Logger.i(
                                            this,
                                            "Attempt to refresh token for subsequent launch"
                                        )
                                        // The refresh result is ignored because login has already
                                        // been reported complete.
                                        NineSSOLogin.refreshToken {}
                                    }

                                    else -> {
                                        // A failed exchange restarts the web login, which resets
                                        // the flag and clears cookies.
                                        showLogin()
                                    }
                                }
                            }
                        } ?: kotlin.run {
                            Logger.w(this, "verifier is null, cannot exchange auth code")
                        }
                    }
                }
            }
        }
    }

    override fun onPageStarted(url: String?) {}

    private fun showLogin() {
        Logger.d(this, "showLogin")
        exchangeAttempted = false

        // Clearing every cookie before loading the login page keeps an earlier web session from
        // being reused; flush writes the change to storage.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        callback?.onLoginStateChange(LoginState.LOGIN_PROMPT)
        codeChallenge?.also { code ->
            loadLoginUrl(code)
        }
    }

    private fun loadLoginUrl(codeChallenge: String) {
        controls?.loadUrl(NineSSOLogin.generateWebLoginUrl(codeChallenge))
    }
}
