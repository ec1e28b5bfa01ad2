/*
 * A view model that holds a web view's content, as a URL or as HTML, and its load state as
 * LiveData, and that relays web view events. The view side drives it through callback: onAttached
 * stores the controls, which reload, the navigation functions and loadUrl then forward to, and the
 * load events update loading and error before passing on to the optional listener. One of the init
 * functions sets the content and resets both flags. clearDown calls clearDown on the controls and
 * nulls callback and listener.
 */
package app.webview

import androidx.lifecycle.MutableLiveData
import app.ui.WebViewCallback
import app.ui.WebViewControls
import app.viewmodel.BaseViewModel

class WebViewController : BaseViewModel() {

    val html = MutableLiveData<String>()
    val webUrl = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    private var listener: WebViewListener? = null
    var controls: WebViewControls? = null
    var callback: WebViewCallback? = object: WebViewCallback {
        override fun onPageStarted(url: String?) {}
        override fun onPageFinished(url: String?) {}
        override fun onLoading() {
            // A new load clears any earlier error.
            error.value = false
            loading.value = true
            listener?.onLoading()
        }
        override fun onLoaded() {
            // error is left as it is, so a failed load can end with loading false and error true.
            loading.value = false
            listener?.onLoaded()
        }
        override fun onLoadError() {
            error.value = true
            listener?.onLoadError()
        }
        override fun onAttached(controls: WebViewControls) {
            // The controls are kept so the forwarding functions below work; until this runs they
            // do nothing.
            this@WebViewController.controls = controls
            controls.init()
            listener?.onAttached(controls)
        }
        override fun shouldOverrideUrlLoading(url: String?): Boolean {
            // Without a listener, only the initial URL is loaded in place
            listener?.let { return it.shouldOverrideUrlLoading(url) }
            // Returns false, which loads the page in place, only for a URL equal to webUrl; every
            // other URL is reported as overridden.
            return url != webUrl.value
        }
    }

    /**
     * Setting LiveData value needs the main thread, so the init functions must be called there.
     */
    fun init(webUrl: String, listener: WebViewListener? = null) {
        this.webUrl.value = webUrl
        attachListener(listener)
    }

    fun initWithUrl(webUrl: String, listener: WebViewListener? = null) {
        this.webUrl.value = webUrl
        attachListener(listener)
    }

    fun initWithHtml(html: String, listener: WebViewListener? = null) {
        this.html.value = html
        attachListener(listener)
    }

    fun reload() { controls?.reload() }
    fun goBack() { controls?.goBack() }
    fun goForward() { controls?.goForward() }
    fun loadUrl(url: String) { controls?.loadUrl(url) }
    fun clearDown() {
        controls?.clearDown()
        callback = null
        listener = null
    }

    /**
     * Does nothing until a URL has been set and the controls are attached.
     */
    fun home() {
        webUrl.value?.let { controls?.loadUrl(it) }
    }

    private fun attachListener(listener: WebViewListener?) {
        // Resets both flags, so a view model that is used again starts with no stale error or
        // loading state.
        error.value = false
        loading.value = false
        this.listener = listener
    }

    interface WebViewListener {
        fun onLoading(): Unit = Unit
        fun onLoaded(): Unit = Unit
        fun onLoadError(): Unit = Unit
        fun onAttached(controls: WebViewControls): Unit = Unit
        /**
         * By default no URL is overridden, so a listener that keeps this default lets the web view
         * load every link.
         */
        fun shouldOverrideUrlLoading(url: String?): Boolean = false
    }
}
