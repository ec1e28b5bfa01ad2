/*
 * A WebView with JavaScript, wide viewport, overview mode and zoom turned on, which forwards page
 * and loading events to a single WebViewCallback. setupWebView runs from every constructor and
 * from the controller's init; it builds a new page client and chrome client and gives each the
 * current callback. setCallback first hands the callback a controller for navigation and teardown,
 * then stores it and pushes it into both clients. JavaScript alerts, confirms and prompts are
 * shown as short toasts.
 */
package com.renvolia.framework.mvvvm.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import app.ui.WebViewCallback
import app.ui.WebViewControls as WebViewController
import logging.Logger

/**
 * AIM Web View
 *
 * @param context [Context]
 */
open class AIMWebView : WebView {

    /**
     * Constructor
     *
     * @param context [Context]
     */
    constructor(context: Context) : super(context) {
        setupWebView()
    }

    /**
     * Constructor
     *
     * @param context [Context]
     * @param attrs [AttributeSet]
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupWebView()
    }

    /**
     * Constructor
     *
     * @param context [Context]
     * @param attrs [AttributeSet]
     * @param defStyleAttr Int
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupWebView()
    }

    /**
     * Kept here so that a later setupWebView copies it into the new clients.
     */
    private var callback: WebViewCallback? = null

    /**
     * Given to each callback on attach, so the callback can drive navigation and reload without
     * holding the view. clearDown unhooks the callback from this view and from both clients.
     */
    private val callbackAdapter: WebViewController = object : WebViewController {
        override fun clearDown() {
            setCallback(null)
            clearCallbacks()
        }

        override fun goBack() {
            this@AIMWebView.goBack()
        }

        override fun goForward() {
            this@AIMWebView.goForward()
        }

        override fun init() {
            this@AIMWebView.setupWebView()
        }

        override fun loadUrl(url: String) {
            this@AIMWebView.loadUrl(url)
        }

        override fun reload() {
            this@AIMWebView.reload()
        }
    }

    /**
     * Held so that setCallback and clearDown can reach the installed clients; every constructor
     * fills them.
     */
    private var webViewClient: CallbackWebViewClient? = null
    private var chromeClient: CallbackChromeClient? = null

    private fun clearCallbacks() {
        webViewClient?.clearCallback()
        chromeClient?.clearCallback()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)

        // Each run replaces both clients. The stored callback is passed in so that running init
        // again through the controller keeps the attached callback.
        webViewClient = CallbackWebViewClient()
        webViewClient?.setCallback(callback)

        chromeClient = CallbackChromeClient()
        chromeClient?.setCallback(callback)

        webViewClient?.let { setWebViewClient(it) }
        webChromeClient = chromeClient
    }

    /**
     * Load HTML
     *
     * @param html
     *
     */
    fun loadHtml(html: String) {
        // No base URL and no history URL; the string is loaded as HTML decoded as UTF-8.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    /**
     * Relays page-load events to the callback. With none set, the events are dropped and no URL
     * loading is overridden.
     */
    private class CallbackWebViewClient : WebViewClient() {
        private var callback: WebViewCallback? = null

        fun clearCallback() {
            callback = null
        }

        fun setCallback(callback: WebViewCallback?) {
            this.callback = callback
        }

        override fun onPageFinished(view: WebView, url: String?) {
            callback?.onPageFinished(url)
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            callback?.onPageStarted(url)
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
            callback?.onLoadError()
        }

        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail?): Boolean {
            Logger.e(this@CallbackWebViewClient, "The WebView rendering process crashed!")
            // Returning true reports the lost renderer as handled, so the app process is not ended
            // with it.
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            // With no callback, false lets the WebView load the URL itself.
            return callback?.shouldOverrideUrlLoading(url) ?: false
        }

    }

    private class CallbackChromeClient : WebChromeClient() {
        private var callback: WebViewCallback? = null

        fun clearCallback() {
            callback = null
        }

        fun setCallback(callback: WebViewCallback?) {
            this.callback = callback
        }

        override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult?): Boolean {
            // A null message shows an empty toast. The alert is then confirmed at once, so the
            // page script goes on without a dialog.
            Toast.makeText(view.context, message ?: "", Toast.LENGTH_SHORT).show()
            result?.confirm()
            return true
        }

        override fun onJsConfirm(view: WebView, url: String?, message: String?, result: JsResult?): Boolean {
            Toast.makeText(view.context, message ?: "", Toast.LENGTH_SHORT).show()
            // Returning false leaves the confirm to WebView's default handling; the toast is shown
            // either way.
            return false
        }

        override fun onJsPrompt(
            view: WebView,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult?
        ): Boolean {
            Toast.makeText(view.context, message ?: "", Toast.LENGTH_SHORT).show()
            return false
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            Logger.d(this, "Loading: $newProgress%")
            // Any report of 80 or more counts as loaded, so onLoaded can fire more than once per
            // page, and onLoading fires for each lower report.
            if (newProgress >= 80) callback?.onLoaded()
            else callback?.onLoading()
        }
    }

    /**
     * Set Callback
     *
     * @param callback [WebViewCallback]
     */
    fun setCallback(callback: WebViewCallback?) {
        // The controller is handed over before the callback is stored. A null callback skips this
        // and simply detaches both clients.
        callback?.onAttached(callbackAdapter)

        this.callback = callback

        webViewClient?.setCallback(callback)
        chromeClient?.setCallback(callback)
    }

}
