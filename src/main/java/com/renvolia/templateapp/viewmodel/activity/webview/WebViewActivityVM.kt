/*
 * Sets up a web page screen from three view models obtained through ParentViewModelLazy: wearable,
 * web toolbar and play bar. init gives the wearable view model the view and initialises the shared
 * PageRouterAlt for the WEB page. It then hands the toolbar the url, the router and a callback
 * that forwards back and media-router requests to this view, starts the play bar on the given host
 * and binds. onCleared cleans up PageRouterAlt, so router state lasts as long as this view model
 * does.
 */
package com.renvolia.templateapp.viewmodel.activity.webview

import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import com.renvolia.templateapp.viewmodel.view.toolbar.webview.WebViewToolbarViewVM
import app.core.feeds.ParentViewModelLazy
import app.navigation.PageIndex
import app.navigation.PageNavigator2
import app.navigation.PageRouterAlt
import app.station.StationSelector
import app.di.PrimaryColor
import app.viewmodel.BindableViewModel
import wearable.WearableVM

class WebViewActivityVM: BindableViewModel<WebViewActivityVM.WebViewActivityView>() {

    val wearableVM: WearableVM by ParentViewModelLazy(this, WearableVM::class)
    val webViewTBViewVM: WebViewToolbarViewVM by ParentViewModelLazy(this, WebViewToolbarViewVM::class)
    val phoneAndTabletPlayBarVM: PhoneAndTabletPlayBarVM by ParentViewModelLazy(this, PhoneAndTabletPlayBarVM::class)

    /**
     * The toolbar calls this object rather than the activity view directly, so its requests reach
     * the view only while one is attached and are dropped otherwise.
     */
    var toolbarVMCallback: WebViewToolbarViewVM.WebViewToolbarView = object: WebViewToolbarViewVM.WebViewToolbarView {
        override fun initMediaRouter() {
            view?.initMediaRouter()
        }
        override fun onBackPressed() {
            view?.onBackPressed()
        }
    }

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor

    /** PRIVATE METHODS */
    private fun initPlayBar(playBarHost: PhoneAndTabletPlayBarVM.PlayBarHost) {
        phoneAndTabletPlayBarVM.init(playBarHost)
    }

    private fun initToolbar(url: String?, pageRouter: PageRouterAlt) {
        webViewTBViewVM.setView(toolbarVMCallback)
        webViewTBViewVM.init(url, pageRouter)
    }
    /** END OF PRIVATE METHODS */

    fun init(pageIndex: PageIndex?, url: String?, playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost) {

        wearableVM.init(view)
        // Must run before initToolbar, which passes the already initialised PageRouterAlt to the
        // toolbar.
        PageRouterAlt.init(pageIndex, PageNavigator2.Page.WEB)

        initToolbar(url, PageRouterAlt)
        initPlayBar(playBarHostView)
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Undoes the PageRouterAlt setup done in init.
        PageRouterAlt.cleanUp()
    }

    interface WebViewActivityView: BindableViewModel.Binder2<WebViewActivityVM>, StationSelector {
        fun onBackPressed()
        fun initMediaRouter()
    }

}
