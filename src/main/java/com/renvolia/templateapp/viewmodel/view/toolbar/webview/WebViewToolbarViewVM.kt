/*
 * A view model that connects the shared toolbar view model to the web-view pages. Its callback
 * sends media-router and back events to this view model's own view and ignores the downloads and
 * recording actions. init registers it as a page-change listener on the router it is given, and
 * onCleared removes it again.
 */
package com.renvolia.templateapp.viewmodel.view.toolbar.webview

import app.core.feeds.ParentViewModelLazy
import app.navigation.PageNavigator2.PageChangeListener
import app.navigation.PageNavigator2.Page
import app.navigation.PageRouterAlt as WebViewPageRouter
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM

class WebViewToolbarViewVM : BindableViewModel<WebViewToolbarViewVM.WebViewToolbarView>(), PageChangeListener {

    interface WebViewToolbarView : BindableViewModel.Binder2<WebViewToolbarViewVM> {
        fun initMediaRouter()
        fun onBackPressed()
        override fun bindData(vm: WebViewToolbarViewVM) {}
    }

    private var webViewPageIndexer: WebViewPageRouter? = null

    val tbViewVM: ToolbarViewVM by ParentViewModelLazy(this, ToolbarViewVM::class)

    /**
     * Set as the toolbar's view in init; if this view model's view is not bound, the forwarded
     * events are dropped.
     */
    var toolbarVMCallback: ToolbarViewVM.View2 = object : ToolbarViewVM.View2 {
        override fun initMediaRouter() {
            view?.let { v -> v.initMediaRouter() }
        }

        override fun onBackPressed() {
            view?.let { v -> v.onBackPressed() }
        }

        override fun onDownloadsSelected() {
        }

        override fun onSendRecordingSelected() {
        }
    }

    /**
     * The callback is set before tbViewVM.init, so calls that init makes on its view reach this
     * view model.
     */
    fun init(toolbarTitle: String?, webViewPageIndexer: WebViewPageRouter) {
        tbViewVM.view = toolbarVMCallback
        tbViewVM.init(toolbarTitle)
        this.webViewPageIndexer = webViewPageIndexer
        webViewPageIndexer.addPageChangeListener(this)
        view?.bindData(this)
    }

    /**
     * Removing the listener stops the router from holding on to this view model after it is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        webViewPageIndexer?.removePageChangeListener(this)
    }

    private fun handlePageChanged(page: Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
    }

    lateinit var strings: Languages.Language.Strings

    override fun onPageChanged(page: Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        handlePageChanged(page, feature, feed)
    }

}
