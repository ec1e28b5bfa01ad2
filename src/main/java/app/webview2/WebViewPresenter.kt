/*
 * Owns a WebViewController, starts it with a URL and itself as listener, then binds itself to the
 * attached view.
 */
package app.webview2

import androidx.lifecycle.ViewModel
import app.viewmodel.BindableViewModel
import app.webview.WebViewController
import app.webview.WebViewController.WebViewListener

class WebViewPresenter : BindableViewModel<WebViewPresenter.WebViewView>(), WebViewListener {

    private val vm = WebViewController()
    val webViewVM get() = vm

    interface WebViewView : BindableViewModel.Binder2<WebViewPresenter> {
    }

    fun init(url: String?) {
        // A null URL is passed on as an empty string.
        vm.initWithUrl(url ?: "", this)
        view?.bindData(this)
    }
}
