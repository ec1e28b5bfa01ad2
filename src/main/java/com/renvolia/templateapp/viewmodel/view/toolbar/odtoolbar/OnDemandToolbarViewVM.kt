/*
 * A view model that drives a shared toolbar view model for the on-demand pages. It installs a
 * callback on that toolbar: media-router and back events go to this view model's own view, and the
 * downloads action goes to the router. It listens for page changes from the OnDemandPageRouter
 * given to init and sets the title, the downloads button and the elevation for each page. It also
 * observes login state to refresh the downloads button. The router listener and the login observer
 * are registered in init and removed again in onCleared.
 */
package com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.login.LoginFacade
import app.navigation.OnDemandPageRouter
import app.navigation.PageNavigator2.PageChangeListener
import app.navigation.PageNavigator2.Page
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM

class OnDemandToolbarViewVM : BindableViewModel<OnDemandToolbarViewVM.OnDemandToolbarView>(), PageChangeListener {

    interface OnDemandToolbarView : BindableViewModel.Binder2<OnDemandToolbarViewVM> {
        fun initMediaRouter()
        fun onBackPressed()
        override fun bindData(vm: OnDemandToolbarViewVM) {}
    }

    /**
     * Set in init, so until then the downloads callback does nothing and the login observer leaves
     * the toolbar unchanged.
     */
    private var pageIndexer: OnDemandPageRouter? = null

    val tbViewVM: ToolbarViewVM by ParentViewModelLazy(this, ToolbarViewVM::class)

    val elevateToolbar = MutableLiveData<Boolean>()

    /**
     * Installed as the toolbar's view in init; while this view model's own view is null,
     * media-router and back events are dropped.
     */
    var toolbarVMCallback: ToolbarViewVM.View2 = object : ToolbarViewVM.View2 {
        override fun initMediaRouter() {
            view?.let { v -> v.initMediaRouter() }
        }

        override fun onBackPressed() {
            view?.let { v -> v.onBackPressed() }
        }

        override fun onDownloadsSelected() {
            pageIndexer?.showPageFor(Page.ON_DEMAND_DOWNLOADS)
        }

        override fun onSendRecordingSelected() {
        }
    }

    /**
     * The callback is set before tbViewVM.init, so any call that init makes on its view already
     * reaches this view model.
     */
    fun init(toolbarTitle: String?, onDemandPageIndexer: OnDemandPageRouter) {
        tbViewVM.view = toolbarVMCallback
        tbViewVM.init(toolbarTitle)
        pageIndexer = onDemandPageIndexer
        pageIndexer?.addPageChangeListener(this)
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it from the same LiveData instance stored here.
        LoginFacade.let { loginFacade ->
            loginFacade.loggedInObs.observeForever(loggedInObserver)
            loggedInLiveData = loginFacade.loggedInObs
        }
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Both removals are needed because the router and the login LiveData each keep a reference
        // to this view model.
        pageIndexer?.removePageChangeListener(this)
        loggedInLiveData?.removeObserver(loggedInObserver)
    }

    private fun applyPage(page: Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        // For example, ON_DEMAND gives false and ON_DEMAND_CHANNELS gives true, while
        // ON_DEMAND_DETAIL is set true here and then false below.
        elevateToolbar.value = page != Page.ON_DEMAND
        when (page) {
            Page.ON_DEMAND -> {
                tbViewVM.setTitle(feed?.title)
                tbViewVM.showDownloadsActionButton(StationRepo.shouldShowDownloadOptions())
            }
            Page.ON_DEMAND_CHANNELS -> {
                tbViewVM.setTitle(feature?.title)
                tbViewVM.showDownloadsActionButton(StationRepo.shouldShowDownloadOptions())
            }
            Page.ON_DEMAND_DOWNLOADS -> {
                // strings is lateinit, so it must be assigned before a downloads page is applied
                // or this read throws.
                tbViewVM.setTitle(strings.podcasts_downloads)
                tbViewVM.showDownloadsActionButton(false)
            }
            Page.ON_DEMAND_SEARCH -> {
                tbViewVM.setTitle(feature?.title)
                tbViewVM.showDownloadsActionButton(false)
            }
            Page.ON_DEMAND_DETAIL -> {
                elevateToolbar.value = false
                tbViewVM.showDownloadsActionButton(true)
                // The feed title wins over the feature title
                when {
                    feed?.title != null -> {
                        tbViewVM.setTitle(feed.title)
                    }
                    (feature != null) -> {
                        feature.title?.let { title ->
                            tbViewVM.setTitle(title)
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    lateinit var strings: Languages.Language.Strings

    override fun onPageChanged(page: Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        applyPage(page, feature, feed)
    }

    private var loggedInLiveData: MutableLiveData<Boolean>? = null

    /**
     * Kept as one field so the same instance is passed to observeForever and to removeObserver.
     */
    private val loggedInObserver = Observer<Boolean> { loggedIn -> onLoggedInChanged(this, loggedIn) }

    // Login state decides whether the downloads button is shown on the listing pages
    private fun onLoggedInChanged(viewModel: OnDemandToolbarViewVM, loggedIn: Boolean) {
        // Only ON_DEMAND and ON_DEMAND_CHANNELS are refreshed, using StationRepo rather than the
        // loggedIn value; the other pages keep what applyPage set, and nothing happens before
        // init.
        when (viewModel.pageIndexer?.currentPage) {
            Page.ON_DEMAND,
            Page.ON_DEMAND_CHANNELS -> {
                viewModel.tbViewVM.showDownloadsActionButton(StationRepo.shouldShowDownloadOptions())
            }
            else -> {
            }
        }
    }

}
