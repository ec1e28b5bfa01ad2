package app.ui

/**
 * Page and load events of a web view, and the choice of where a URL loads.
 */
interface WebViewCallback {
    fun onAttached(controls: WebViewControls)
    fun onPageStarted(url: String?)
    fun onPageFinished(url: String?)
    fun onLoading()
    fun onLoaded()
    fun onLoadError()
    fun shouldOverrideUrlLoading(url: String?): Boolean
}
