package app.ui

/**
 * Drives a web view: handed to its [WebViewCallback] when the callback is attached.
 */
interface WebViewControls {
    fun init()
    fun loadUrl(url: String)
    fun reload()
    fun goBack()
    fun goForward()
    fun clearDown()
}
