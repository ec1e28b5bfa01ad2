/*
 * Works out one URL, loads it through a WebViewController and sends tel: links to the view as
 * phone calls. A stationId that resolves to a feature with at least one link wins: the first
 * link's url is used. Otherwise the url argument is used. This class registers itself as the
 * controller's listener, so each URL load asks shouldOverrideUrlLoading first. share builds a
 * share dialog from the stored text and url.
 */
package com.renvolia.templateapp.viewmodel.fragment.webview

import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.di.PrimaryColor
import app.navigation.PageNavigator2
import app.navigation.shareWebsite
import app.share.PhoneIntent
import app.share.ShareDialogManager
import app.viewmodel.BindableViewModel
import app.webview.WebViewController
import app.webview.WebViewController.WebViewListener

import com.renvolia.templateapp.core.styles.Styles

class WebViewFragmentVM : BindableViewModel<WebViewFragmentVM.WebViewView>(), WebViewListener {

    interface WebViewView : BindableViewModel.Binder2<WebViewFragmentVM> {
        fun call(intent: PhoneIntent)
        fun share(sdm: ShareDialogManager)
    }

    /**
     * The controller is created only on first read of webViewVM, which happens in init.
     */
    private val webViewVMLazy: Lazy<WebViewController> = ParentViewModelLazy(this, WebViewController::class)
    val webViewVM: WebViewController
        get() = webViewVMLazy.value

    private var url: String? = null
    private var shareText: String? = null

    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style

    fun init(url: String?, stationId: String?, pageManager: PageNavigator2?, shareText: String?) {
        // The feature's first link wins over the given url
        this.url = stationId?.let {
            // The WEB page is reported only when the feature is found. A found feature with no
            // links or a null first url still falls back to the url argument.
            StationRepo.getCurrentStationFeatureById(it)?.also {
                pageManager?.setPageAndNotifyListeners(PageNavigator2.Page.WEB, it)
            }?.links?.firstOrNull()?.url
        } ?: url
        this.shareText = shareText
        // When both sources are null, the controller is given "".
        this.webViewVM.initWithUrl(this.url ?: "", this)
        getView()?.bindData(this)
    }

    fun share() {
        // Called before init, this shares two empty strings.
        getView()?.share(shareWebsite(shareText ?: "", url ?: ""))
    }

    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        // Returns true only for tel: links it hands to the view. Null and all other URLs return
        // false. For example, "tel:0123" reaches the view as PhoneIntent("0123").
        when {
            url == null -> return false
            url.startsWith("tel:") -> {
                getView()?.call(PhoneIntent(url.replace("tel:",
                        "")))
                return true
            }
            else -> return false
        }
    }
}
