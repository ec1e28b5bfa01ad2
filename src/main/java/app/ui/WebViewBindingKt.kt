@file:JvmName("WebViewBindingKt")

package app.ui

import androidx.databinding.BindingAdapter
import com.renvolia.framework.mvvvm.view.AIMWebView

/**
 * Used to bind an Android WebView to a url.
 *
 * @param webUrl
 * The url to set.
 */
@BindingAdapter(value = ["webUri", "webCallback"], requireAll = false)
fun AIMWebView.initWithUrl(webUrl: String, callback: WebViewCallback?) {
    // A URL is loaded only when a callback is bound; without one the callback is cleared and
    // nothing loads.
    if (callback == null)
        setCallback(null)
    else {
        setCallback(callback)
        loadUrl(webUrl)
    }
}

/**
 * Used to bind an Android WebView to a html.
 *
 * @param html
 * The html that should be loaded.
 */
@BindingAdapter(value = ["webHtml", "webCallback"], requireAll = false)
fun AIMWebView.initWithHtml(html: String, callback: WebViewCallback?) {
    // Same rule as initWithUrl: no callback, no load.
    if (callback == null)
        setCallback(null)
    else {
        setCallback(callback)
        loadHtml(html)
    }
}
